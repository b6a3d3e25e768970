/*
 * Turns a list of search results into numbered hot-list rows and reports clicks by position.
 * setResults replaces the contents of the adapter's own list and redraws all rows. Each click
 * reads the listener field at the moment it fires, so setOnItemClickListener can be called before
 * or after binding. getResult lets a caller look up the item for a reported position.
 */
package com.ralrora.v6.search.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrora.v6.R;
import com.ralrora.v6.databinding.HotListItemBinding;
import com.ralrora.v6.feedaction.ItemClickListener;
import com.ralrora.v6.search.model.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<SearchResult> results;

    private ItemClickListener itemClickListener;

    public SearchResultAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // The adapter owns this list; setResults copies items into it rather than keeping the
        // caller's list.
        this.results = new ArrayList<>(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public ResultViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        return new ResultViewHolder((HotListItemBinding) DataBindingUtil.inflate(
                inflater, R.layout.item_search_hot_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ResultViewHolder) viewHolder, i);
    }

    public void bindItem(ResultViewHolder holder, int position) {
        SearchResult result = this.results.get(position);
        // The rank shown is 1-based: position 0 shows 1.
        holder.binding.hotNumber.setText(String.valueOf(position + 1));
        // Title and content are joined with no separator; a null part would appear as the text
        // null.
        holder.binding.hotTitle.setText(result.getTitle() + result.getContent());
        // Status 1 hides the icon; any other status shows it.
        holder.binding.hotIcon.setVisibility(result.getStatus() == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position captured at bind time is reported, not the holder's current
                    // adapter position.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    public void setResults(List<SearchResult> items) {
        results.clear();
        this.results.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SearchResult getResult(int position) {
        // Positions past the end give null; a negative position still throws from get.
        return position < this.results.size() ? this.results.get(position) : null;
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {
        HotListItemBinding binding;

        public ResultViewHolder(HotListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
