/*
 * A horizontal strip that shows one rounded image per URL in a list. onFinishInflate sets up the
 * layout manager, the spacing and the inner adapter, so the view is ready only once it has been
 * inflated from XML; the constructors' init does nothing. For that reason setData must come after
 * inflation. setData swaps in the caller's list and redraws every item, and the adapter reads that
 * list on each bind and each count.
 */
package com.ralrora.v6.component.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.ImageItemBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.view.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class HorizontalGalleryViewComponet extends RecyclerView {
    private GalleryAdapter adapter;
    private List<String> urls;

    public HorizontalGalleryViewComponet(Context context) {
        super(context);
        init();
    }

    public HorizontalGalleryViewComponet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalGalleryViewComponet(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starts empty, so getItemCount returns 0 until setData is called.
        urls = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(layoutManager);
        // A fixed size tells RecyclerView that item changes never resize the strip itself. With
        // nested scrolling off, its scrolls are not passed to a nested-scrolling parent.
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
        addItemDecoration(new SpacingDecoration(getContext(), 8));
        adapter = new GalleryAdapter();
        setAdapter(adapter);
    }

    public void setData(List<String> res) {
        // The caller's list is kept as the same reference, so later changes to it show on the next
        // redraw. A null list would fail in getItemCount.
        urls = res;
        adapter.notifyDataSetChanged();
    }

    private void init() {
    }

    /**
     * Reads the outer urls field directly, so each bind and count uses whatever list setData
     * stored last.
     */
    class GalleryAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;

        GalleryAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            // Every holder comes from createHolder, so the cast to the image-binding holder always
            // matches.
            bindHolder((SingleBindingViewHolder<ImageItemBinding>) viewHolder, pos);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            return createHolder(viewGroup, type);
        }

        @NonNull
        public SingleBindingViewHolder<ImageItemBinding> createHolder(ViewGroup viewGroup, int type) {
            ImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gallery, viewGroup, false);
            return new SingleBindingViewHolder<>(binding);
        }

        public void bindHolder(SingleBindingViewHolder<ImageItemBinding> holder, int pos) {
            // Loads the URL at this position and rounds its corners with Glide's RoundedCorners,
            // whose radius of 4 is in pixels.
            GlideHelper.getRequestManager(holder.itemView.getContext())
                    .load(urls.get(pos))
                    .transform(new RoundedCorners(4))
                    .into(holder.binding.image);
        }


        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
