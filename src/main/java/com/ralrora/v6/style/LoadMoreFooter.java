/*
 * Watches a RecyclerView's scroll events, and when the end of the list becomes visible it marks
 * loading and calls the listener one second later. The end is the last item, or the second-to-last
 * in the directional constructor. The state field drives the footer's visibility and blocks new
 * triggers while it is 1. The listener's owner must therefore call setState with another value
 * when its load finishes, or no further load starts. Only the first constructor creates a footer
 * view.
 */
package com.ralrora.v6.style;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrora.v6.R;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadMoreFooter {

  public interface OnLoadMoreListener {
    void onLoadMore();
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface State {
  }

  // 0: 空闲, 1: 加载中, 2: 结束, 3/4: 不改变底部视图
  @State
  private int state = 0;

  private OnLoadMoreListener loadMoreListener;
  /**
   * Overwritten with the triggering position each time a load starts.
   */
  private int lastPosition;

  private View footerView;

  public LoadMoreFooter(@NonNull Context context, @NonNull HeaderAndFooterRecyclerView recyclerView) {
    // Inflated against the footer container for its layout params but not attached by inflate,
    // then kept invisible until a load starts.
    footerView = LayoutInflater.from(context).inflate(R.layout.list_foot_loading,
        recyclerView.getFooterContainer(), false);
    footerView.setVisibility(View.INVISIBLE);
    recyclerView.a(footerView);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        // Only downward scrolls count, and scrolls while state is 1 are ignored, so one load is
        // not started twice.
        if (dy > 0 && state != 1) {
          int lastVisibleItem = findLastVisiblePosition(view.getLayoutManager());
          if(loadMoreListener != null && lastVisibleItem == recyclerView.getAdapter().getItemCount() - 1) {
            lastPosition = lastVisibleItem;
            startLoadMore(view);
          }
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      }
    });

  }

  public LoadMoreFooter(@NonNull RecyclerView recyclerView) {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        if (dy > 0 && state != 1) {
          int lastVisibleItem = findLastVisiblePosition(view.getLayoutManager());
          if(loadMoreListener != null && lastVisibleItem == view.getAdapter().getItemCount() - 1) {
            lastPosition = lastVisibleItem;
            startLoadMore(view);
          }
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      }
    });
  }

  public LoadMoreFooter(@NonNull RecyclerView recyclerView, int direction) {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        // For VERTICAL only downward drags count; for any other value only negative dx does. The
        // trigger is the second-to-last position, so with 20 items it fires when position 18 is
        // the last one visible.
        if (direction == RecyclerView.VERTICAL ? (dy > 0) : (dx < 0)) {
          if (state != 1) {
            int lastVisibleItem = findLastVisiblePosition(view.getLayoutManager());
            if(loadMoreListener != null && lastVisibleItem == view.getAdapter().getItemCount() - 2) {
              lastPosition = lastVisibleItem;
              startLoadMore(view);
            }
          }
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      }
    });
  }

  private int findMaxPosition(int[] array) {
    int max = Integer.MIN_VALUE;
    for (int anArray : array) {
      max = Math.max(max, anArray);
    }
    return max;
  }

  private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    // GridLayoutManager extends LinearLayoutManager, so grids are handled by this first branch.
    if (layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      // Staggered grids report one last position per span, and the highest wins; for example, {7,
      // 9} gives 9.
      StaggeredGridLayoutManager sgLayoutManager = (StaggeredGridLayoutManager) layoutManager;
      int[] lastPositions = new int[sgLayoutManager.getSpanCount()];
      sgLayoutManager.findLastVisibleItemPositions(lastPositions);
      return findMaxPosition(lastPositions);
    } else {
      // Other managers report their last index, so any qualifying scroll counts as reaching the
      // end.
      return layoutManager.getItemCount() - 1;
    }
  }

  public void setLoadMoreListener(OnLoadMoreListener listener) {
    this.loadMoreListener = listener;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    setLoadMoreListener(listener);
  }

  @State
  public void setState(int state) {
    // Repeating the current state does nothing. State 0 hides the footer but keeps its space, and
    // 2 removes it from layout; without a footer view, only the field changes. The value is stored
    // before the switch, so an unknown one stays stored when AssertionError is thrown.
    if (this.state != state) {
      this.state = state;
      switch (state) {
        case 0:
          if(footerView != null)
            footerView.setVisibility(View.INVISIBLE);
          break;
        case 1:
          if(footerView != null)
            footerView.setVisibility(View.VISIBLE);
          break;
        case 2:
          if(footerView != null)
            footerView.setVisibility(View.GONE);
          break;
        case 3:
        case 4:
          break;
        default:
          throw new AssertionError("Unknown load more state.");
      }
    }
  }

  private void startLoadMore(RecyclerView view) {
    // Setting state 1 first blocks further triggers during the 1000 ms before the listener runs on
    // the view's handler thread.
    setState(1);
    view.postDelayed(this::notifyLoadMore, 1000);
  }

  private void notifyLoadMore() {
    loadMoreListener.onLoadMore();
  }

}
