// Stand-in for HeaderAndFooterRecyclerView (com.takwolf.android.hfrecyclerview), an outside widget no
// registry serves. Written from its callers: a RecyclerView that shows footer views after the rows of
// the adapter it is given.
package com.takwolf.android.hfrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * setAdapter wraps the given adapter in a proxy that adds one last row holding the footer container
 * while the container has views; getAdapter returns the given adapter, getProxyAdapter the proxy
 * (LoadMoreFooter counts the given adapter's rows, FeedsListView asks for the proxy by name).
 */
public class HeaderAndFooterRecyclerView extends RecyclerView {
    private final LinearLayout footerContainer;
    private final ProxyAdapter proxyAdapter = new ProxyAdapter();

    public HeaderAndFooterRecyclerView(Context context) {
        this(context, null);
    }

    public HeaderAndFooterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderAndFooterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ViewGroup getFooterContainer() {
        return footerContainer;
    }

    /** Adds a footer view below the rows. */
    public void a(View footerView) {
        boolean hadFooter = proxyAdapter.hasFooter();
        footerContainer.addView(footerView);
        if (!hadFooter && proxyAdapter.inner != null) {
            proxyAdapter.notifyItemInserted(proxyAdapter.getItemCount() - 1);
        }
    }

    public ProxyAdapter getProxyAdapter() {
        return proxyAdapter;
    }

    @Override
    public Adapter getAdapter() {
        return super.getAdapter() == null ? null : proxyAdapter.inner;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        proxyAdapter.setInner(adapter);
        super.setAdapter(adapter == null ? null : proxyAdapter);
    }

    /** The adapter the view really shows: the given adapter's rows, then the footer row. */
    public class ProxyAdapter extends Adapter<ViewHolder> {
        private static final int FOOTER_VIEW_TYPE = Integer.MIN_VALUE + 1;
        private Adapter inner;
        private final AdapterDataObserver forwarder = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + d(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + d(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + d(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + d(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + d() + i, toPosition + d() + i);
                }
            }
        };

        void setInner(Adapter adapter) {
            if (inner != null) {
                inner.unregisterAdapterDataObserver(forwarder);
            }
            inner = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(forwarder);
            }
        }

        boolean hasFooter() {
            return footerContainer.getChildCount() > 0;
        }

        /** The number of rows placed ahead of the given adapter's rows: none, as only footers are added. */
        public int d() {
            // Always 0 in this stub, which offers no header views, unlike the
            // HeaderAndFooterRecyclerView library, which can also place header rows ahead of the
            // adapter's rows; every position offset here is therefore zero.
            return 0;
        }

        private int innerCount() {
            return inner == null ? 0 : inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return d() + innerCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position - d() >= innerCount() ? FOOTER_VIEW_TYPE : inner.getItemViewType(position - d());
        }

        @Override
        public long getItemId(int position) {
            return position - d() >= innerCount() ? NO_ID : inner.getItemId(position - d());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == FOOTER_VIEW_TYPE) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(frame) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder.getItemViewType() == FOOTER_VIEW_TYPE) {
                bindFooter(holder);
            } else {
                inner.onBindViewHolder(holder, position - d());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull java.util.List<Object> payloads) {
            if (holder.getItemViewType() == FOOTER_VIEW_TYPE) {
                bindFooter(holder);
            } else {
                inner.onBindViewHolder(holder, position - d(), payloads);
            }
        }

        private void bindFooter(ViewHolder holder) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            if (footerContainer.getParent() != frame) {
                if (footerContainer.getParent() != null) {
                    ((ViewGroup) footerContainer.getParent()).removeView(footerContainer);
                }
                frame.addView(footerContainer);
            }
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != FOOTER_VIEW_TYPE) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != FOOTER_VIEW_TYPE) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != FOOTER_VIEW_TYPE) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) == FOOTER_VIEW_TYPE ? grid.getSpanCount() : lookup.getSpanSize(position - d());
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
