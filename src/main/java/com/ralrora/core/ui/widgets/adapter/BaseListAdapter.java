/*
 * Drives a RecyclerView from a list of rows. A delegate class is registered per view type, and one
 * new delegate instance is created for each row view. Rows appear only after a notification: an
 * observer copies items.size() into shownCount, and getItemCount and the footer position are based
 * on that count. Scrolling calls checkLoadMore, and the caller reports back through setLoadState,
 * which appends rows added meanwhile and rebinds the footer. The three subclasses differ only in
 * their builders and starting state.
 */
package com.ralrora.core.ui.widgets.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LoadMoreHelper;
import com.ralrora.v6.style.holder.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@link ResponseHolder} rows of several view types, each bound by its own
 * {@link ItemDelegate}.
 * It shows the list it was given (read live, so a caller may change it and notify), compares a
 * newly given list with DiffUtil, asks for the next page once the row {@code threshold} places
 * before the last becomes visible, and may show a footer row with the load-more state.
 */
public class BaseListAdapter<T> extends RecyclerView.Adapter<ViewHolder<T>> {
    /**
     * The footer's view type; a delegate registered under this same value would be shadowed by the
     * footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnReloadListener {
        void onReload();
    }

    /** The settings the builders collect. */
    static class Settings<T> {
        /**
         * The builder hands this SparseArray over by reference, so the adapter keeps using the
         * builder's map.
         */
        final SparseArray<Class<? extends ItemDelegate>> delegates = new SparseArray<>();
        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;
        RecyclerView.ItemDecoration itemDecoration;
        LoadMoreHelper loadMoreHelper;
        int threshold;
        long delay;
        int startPage;
    }

    private final SparseArray<Class<? extends ItemDelegate>> delegates;
    private final DiffUtil.ItemCallback<T> diffCallback;
    private final RecyclerView recyclerView;
    private final RecyclerView.LayoutManager layoutManager;
    private final LoadMoreHelper loadMoreHelper;
    private final boolean hasFooter;
    private final int threshold;
    private final long delay;
    private List<T> items = new ArrayList<>();
    /**
     * The number of item rows the RecyclerView has been told about; the footer, when present, sits
     * at this position.
     */
    private int shownCount;
    private int loadState;
    private OnItemClickListener<T> itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private OnReloadListener reloadListener;
    private final OnItemClickListener<T> clickForwarder = (view, position, data) -> {
        if (itemClickListener != null) {
            itemClickListener.onItemClickView(view, position, data);
        }
    };

    BaseListAdapter(Settings<T> settings, DiffUtil.ItemCallback<T> diffCallback, int initialState) {
        this.delegates = settings.delegates;
        this.diffCallback = diffCallback;
        this.recyclerView = settings.recyclerView;
        this.layoutManager = settings.layoutManager;
        this.loadMoreHelper = settings.loadMoreHelper;
        // This calls createView once just to test for a footer, and the view it returns is
        // discarded; without a RecyclerView there is never a footer.
        this.hasFooter = loadMoreHelper != null && recyclerView != null && loadMoreHelper.createView(recyclerView) != null;
        this.threshold = settings.threshold;
        this.delay = settings.delay;
        this.loadState = initialState;
        // Every structural notification resets shownCount to the live list size, so a notify
        // always brings the count in line, including the ones DiffUtil dispatches. Range changes
        // keep the size and need no override.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shownCount = items.size();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                shownCount = items.size();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                shownCount = items.size();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                shownCount = items.size();
            }
        });
        if (recyclerView != null) {
            if (settings.itemDecoration != null) {
                recyclerView.addItemDecoration(settings.itemDecoration);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // The check runs on every scroll callback; the guards in checkLoadMore keep it
                    // cheap when nothing needs loading.
                    checkLoadMore();
                }
            });
        }
    }

    /** Shows the given list; a different list is compared with the shown one, null shows none. */
    void submit(List<T> list) {
        // A new list can page again after the end was reached.
        if (loadState == LoadMoreHelper.STATE_END) {
            loadState = LoadMoreHelper.STATE_IDLE;
        }
        if (list == null) {
            items = new ArrayList<>();
            notifyDataSetChanged();
        } else if (list == items || items.isEmpty() || diffCallback == null) {
            items = list;
            notifyDataSetChanged();
        } else {
            // A snapshot keeps the old rows fixed while the diff runs, even though items may be
            // the caller's live list.
            List<T> old = new ArrayList<>(items);
            // calculateDiff runs synchronously on the calling thread, so large lists block it.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return old.size();
                }

                @Override
                public int getNewListSize() {
                    return list.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    return diffCallback.areItemsTheSame(old.get(oldPosition), list.get(newPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    return diffCallback.areContentsTheSame(old.get(oldPosition), list.get(newPosition));
                }

                @Override
                public Object getChangePayload(int oldPosition, int newPosition) {
                    return diffCallback.getChangePayload(old.get(oldPosition), list.get(newPosition));
                }
            });
            // items must be replaced before dispatching, because the observer reads items.size();
            // an old list of 10 and a new list of 12 dispatch inserts that set shownCount to 12.
            items = list;
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * Ends the load-more state. Rows the caller adds to the shown list right after this call are
     * shown too.
     */
    void setLoadState(int state) {
        loadState = state;
        if (recyclerView != null) {
            // Posting defers the sync until the caller's current code finishes, which is why rows
            // appended right after this call are included.
            recyclerView.post(this::syncAndBindFooter);
        } else {
            syncAndBindFooter();
        }
    }

    private void syncAndBindFooter() {
        int count = items.size();
        // Rows appended to the live list without a notify are announced here: with shownCount 20
        // and 30 items, rows 20 to 29 are inserted and the observer sets shownCount to 30.
        if (count > shownCount) {
            notifyItemRangeInserted(shownCount, count - shownCount);
        } else if (count < shownCount) {
            notifyDataSetChanged();
        }
        if (hasFooter) {
            // Runs after the observer updated shownCount, so this rebinds the footer at its new
            // position with the current loadState.
            notifyItemChanged(shownCount);
        }
    }

    void setItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    void setReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    private void checkLoadMore() {
        // Only the IDLE state may start a load, so LOADING, FAIL and END all suppress it.
        if (loadMoreListener == null || loadState != LoadMoreHelper.STATE_IDLE || items.isEmpty()) {
            return;
        }
        int last = lastVisiblePosition();
        // With 20 items, a threshold of 0 triggers when row 19 is visible, and a threshold of 3
        // triggers from row 16 on; a visible footer also counts.
        if (last != RecyclerView.NO_POSITION && last >= items.size() - 1 - threshold) {
            // Switching to LOADING at once stops further scroll events from firing again before
            // the caller answers.
            loadState = LoadMoreHelper.STATE_LOADING;
            // The footer update is posted because a RecyclerView rejects adapter notifications
            // made while it is scrolling or laying out.
            recyclerView.post(this::syncAndBindFooter);
            recyclerView.postDelayed(() -> {
                // The listener is read again when the delay ends, so a listener cleared meanwhile
                // is not called.
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }, delay);
        }
    }

    private int lastVisiblePosition() {
        // The builder's manager wins; otherwise the RecyclerView's current manager is used.
        RecyclerView.LayoutManager manager = layoutManager != null ? layoutManager : recyclerView.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager, so grids take this branch too.
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // Each span reports its own last position, and the largest one is taken.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other layout manager gives no position, so load-more never starts.
        return RecyclerView.NO_POSITION;
    }

    private void retry() {
        loadState = LoadMoreHelper.STATE_LOADING;
        // Called from a footer click rather than during layout, so the sync can run directly.
        syncAndBindFooter();
        if (reloadListener != null) {
            reloadListener.onReload();
        } else if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return shownCount + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Each row must be a ResponseHolder; the cast throws otherwise. Without a footer, position
        // never equals shownCount.
        return position == shownCount ? TYPE_FOOTER : ((ResponseHolder<?>) items.get(position)).getItemViewType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = loadMoreHelper.createView(parent);
            // Clicking the footer retries only in the FAIL state; clicks in any other state do
            // nothing.
            footer.setOnClickListener(v -> {
                if (loadState == LoadMoreHelper.STATE_FAIL) {
                    retry();
                }
            });
            return new ViewHolder<>(footer);
        }
        Class<? extends ItemDelegate> type = delegates.get(viewType);
        if (type == null) {
            throw new IllegalStateException("No item delegate registered for view type " + viewType);
        }
        ItemDelegate<T> delegate;
        try {
            // Each row view gets its own delegate, so the class needs an accessible no-argument
            // constructor.
            delegate = type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        // Inflating with the parent but without attaching gives the row its parent's layout
        // params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(delegate.getLayoutId(), parent, false);
        ViewHolder<T> holder = delegate.createViewHolder(itemView);
        // A non-null delegate is how the bind methods tell item rows from the footer.
        holder.delegate = delegate;
        delegate.attach(this, holder, itemView, clickForwarder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        if (holder.delegate == null) {
            loadMoreHelper.bind(holder.itemView, loadState);
        } else {
            holder.delegate.onBind(items.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list or the footer gets a full bind.
        if (payloads.isEmpty() || holder.delegate == null) {
            onBindViewHolder(holder, position);
        } else {
            holder.delegate.bindItemWithPayloads(items.get(position), position, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        // The lookup wraps the manager present at attach time, so a grid set afterwards does not
        // get the full-width footer.
        if (hasFooter && manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans every column, and other positions keep the previous span
                    // sizes.
                    return position == shownCount ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }
}
