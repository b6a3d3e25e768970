/*
 * Turns user search results into rows with a round avatar and a three-part styled text, and opens
 * the user's page when a row is tapped. setResults either replaces or appends to the adapter's own
 * list, depending on isNew, and then redraws all rows. Each row is bound through
 * UserViewHolder.bind, which rebuilds its spans and click listener every time it is bound.
 */
package com.ralrora.v6.search.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.app.router.Router;
import com.ralrora.core.ui.widgets.textview.stv.SpanItem;
import com.base.GlideHelper;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.UserInfoBinding2;
import com.ralrora.v6.search.model.search.SearchResult;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"NullableProblems", "unchecked"})
public class UserResultAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<SearchResult> results;

    // Pixel sizes are read once in the constructor: the name and title spans use titleTextSize,
    // and the content span uses contentTextSize.
    private int titleTextSize;
    private int contentTextSize;
    public UserResultAdapter(Context context) {
        this.results = new ArrayList<>(0);
        this.inflater = LayoutInflater.from(context);

        titleTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_12);
        contentTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_11);
    }

    @NonNull
    @Override
    public SingleBindingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public SingleBindingViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        // createItemHolder always returns a UserViewHolder, which bindItem relies on when it
        // casts.
        return new UserViewHolder((UserInfoBinding2) DataBindingUtil.inflate(
                inflater, R.layout.item_search_user_result_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((SingleBindingViewHolder) viewHolder, position);
    }

    public void bindItem(SingleBindingViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        userViewHolder.bind(this.results.get(position));
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    public void clearResults() {
        // clearResults does not notify the RecyclerView itself; setResults notifies only after
        // adding the new items.
        this.results.clear();
    }

    // Example: with 20 rows shown, isNew false and 10 items gives 30 rows, while isNew true gives
    // 10.
    public void setResults(List<SearchResult> items, boolean isNew) {
        if(isNew) {
            clearResults();
        }
        this.results.addAll(items);
        this.notifyDataSetChanged();
    }

    class UserViewHolder extends SingleBindingViewHolder<UserInfoBinding2> {
        public UserViewHolder(UserInfoBinding2 binding) {
            super(binding);
        }

        public void bind(SearchResult result) {
            Context context = binding.getRoot().getContext();
            // CircleCrop crops the avatar to a circle, and the default header image covers loading
            // and a failed or empty URL.
            GlideHelper
                    .getRequestManager(context)
                    .load(result.getAvatar())
                    .placeholder(R.drawable.ic_v6_default_header)
                    .error(R.drawable.ic_v6_default_header)
                    .transform(new CircleCrop())
                    .into(binding.avatarImage);
            // Spans are cleared first because the row may be reused from another result; the title
            // span ends with a newline, so the user name and title share the first line and the
            // content starts on the second.
            binding.contentText.clearSpans();
            binding.contentText.addSpan(new SpanItem.Builder(result.getUserName())
                    .setTextColor(Color.parseColor("#343434"))
                    .setTextSize(titleTextSize)
                    .build());
            binding.contentText.addSpan(new SpanItem.Builder(result.getTitle()+"\n")
                    .setTextColor(Color.parseColor("#f2a216"))
                    .setTextSize(titleTextSize)
                    .build());
            binding.contentText.addSpan(new SpanItem.Builder(result.getContent())
                    .setTextColor(Color.parseColor("#999999"))
                    .setTextSize(contentTextSize)
                    .build());
            binding.contentText.applySpans();
            // The lambda captures the bound result, so each rebind replaces the listener with one
            // for the new item.
            itemView.setOnClickListener(view -> openResult(result, view));
        }

        private void openResult(SearchResult result, View view) {
            Context context = itemView.getContext();
            // Only the result's id is passed on; the view argument is not used.
            Router.navigateToUser(context,  result.getId());
        }
    }
}
