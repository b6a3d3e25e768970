/*
 * Horizontal RecyclerView of tag labels in which one tag at a time is shown as selected.
 * onFinishInflate installs a linear layout manager and the inner adapter, setTagList swaps the
 * backing list and refreshes it, and the adapter reads tagList directly from the outer view. A tap
 * records the tapped position as selected, reports it to the optional ViewItemClickListener and
 * rebinds all items so only that item carries the selected state.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.databinding.TextViewLayoutBinding;
import com.ralrora.v6.feedaction.ViewItemClickListener;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import java.util.List;

public class TagsListView extends RecyclerView {

    private  List<TagBean> tagList;

    private TagAdapter adapter;

    public TagsListView(Context context) {
        super(context);
    }

    public TagsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter exists only after this runs, so setTagList must not be called before the
        // view has been inflated.
        setLayoutManager(new LinearLayoutManager(getContext(),HORIZONTAL,false));
        adapter = new TagAdapter();

        setAdapter(adapter);
    }

    public void setTagList(List<TagBean> list){
        // The list is held by reference, and selectedPosition is kept as is, so with a shorter
        // list it may point past the end and leave nothing selected.
        tagList = list;
        adapter.notifyDataSetChanged();
    }

    public List<TagBean> getmTagList() {
        return tagList;
    }

    private ViewItemClickListener itemClickListener;

    public void setOnItemViewClickListener(ViewItemClickListener listener) {
        itemClickListener = listener;
    }

    class TagAdapter extends RecyclerView.Adapter{

        /**
         * Starts at 0, so the first tag shows as selected before any tap.
         */
        private  int selectedPosition = 0;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createTagHolder(parent, viewType);
        }

        @NonNull
        public SingleBindingViewHolder<TextViewLayoutBinding> createTagHolder(@NonNull ViewGroup parent, int viewType) {
            SingleBindingViewHolder<TextViewLayoutBinding> holder = new SingleBindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tag_item, parent, false));
            holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
            return holder;
        }

        private void handleItemClick(SingleBindingViewHolder<TextViewLayoutBinding> holder, View v) {

            // Read at tap time rather than captured at creation, because holders are recycled
            // across positions.
            selectedPosition = holder.getAdapterPosition();

            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, selectedPosition);
            }

            // Rebinding every item clears the selected state from the previously selected one.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            bindTag((SingleBindingViewHolder<TextViewLayoutBinding>) holder, position);
        }

        public void bindTag(@NonNull SingleBindingViewHolder<TextViewLayoutBinding> holder, int position) {
            TagBean bean = tagList.get(position);
            holder.binding.textView.setText(bean.value);

            // Both branches are needed because recycled views keep the selected state from their
            // previous position.
            if (position == selectedPosition) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }

        }

        @Override
        public int getItemCount() {
            return tagList ==null?0:tagList.size();
        }
    }
}
