/*
 * A horizontal, snapping RecyclerView of related articles that loads its items itself. Calling
 * loadRelated asks HomeApi.getHotInformation for the given id, on the io scheduler, and handles
 * the result on the main thread. A non-empty list replaces the adapter's items and reports
 * onSuccess. A null or empty list, or an error, reports onFailure. The subscription is disposed
 * when the view leaves the window. Tapping an item opens InformationDetailActivity for it.
 */
package com.ralrora.v6.component.comment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.GlideHelper;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.information.InformationDetailActivity;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.InformationBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.databinding.RelatedItemBinding;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;
import com.ralrora.v6.view.SpacingDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关文章推送视图
 */
public class RelatedRecommendationListView extends RecyclerView {

    private RecommendAdapter adapter;

    public RelatedRecommendationListView(Context context) {
        this(context, null);
    }

    public RelatedRecommendationListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so setup runs however the view is created, in code or from
     * XML.
     */
    public RelatedRecommendationListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        setLayoutManager(manager);
        // Fixed size and disabled nested scrolling keep the horizontal strip from taking part in
        // the parent's vertical scrolling.
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
        addItemDecoration(new SpacingDecoration(getContext(), 10));
        // The snap helper settles scrolling with the item nearest the centre aligned.
        LinearSnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(this);
        adapter = new RecommendAdapter();
        setAdapter(adapter);
    }

    private Disposable disposable;

    /**
     * Each call replaces disposable, so only the most recent request is disposed on detach.
     */
    public void loadRelated(String informationId, LoadCallback loadCallback) {
        disposable = NetworkManager.getInstance().createService(HomeApi.class)
                .getHotInformation(informationId, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleResponse(loadCallback, response), e -> handleError(loadCallback, e));
    }

    private void handleResponse(LoadCallback loadCallback, BaseResponse<List<InformationBean>> response) {
        // A null or empty data list counts as failure, and the adapter keeps its previous items.
        if (response.data != null && response.data.size() > 0) {
            adapter.setItems(response.data);
            loadCallback.onSuccess();
        } else {
            loadCallback.onFailure();
        }
    }

    /**
     * The throwable is not examined; every error becomes a plain onFailure.
     */
    private static void handleError(LoadCallback loadCallback, Throwable e) {
        loadCallback.onFailure();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    class RecommendAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private List<InformationBean> items = new ArrayList<>();

        RecommendAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        public void setItems(List<InformationBean> items) {
            // Keeps the caller's list by reference and redraws everything.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public SingleBindingViewHolder<RelatedItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            SingleBindingViewHolder<RelatedItemBinding> holder = new SingleBindingViewHolder<>(DataBindingUtil.inflate(
                    inflater, R.layout.item_related_recommend, parent, false));
            // The listener is set once per holder and resolves the item at click time, so it stays
            // correct when the holder is rebound to another position.
            holder.itemView.setOnClickListener(v -> {
                openDetail(holder, v);
            });
            return holder;
        }

        private void openDetail(SingleBindingViewHolder<RelatedItemBinding> holder, View v) {
            InformationBean item = items.get(holder.getAdapterPosition());
            InformationDetailActivity.start(getContext(), item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((SingleBindingViewHolder<RelatedItemBinding>)holder, position);
        }

        public void bindItem(SingleBindingViewHolder<RelatedItemBinding> holder, int position) {
            InformationBean item = items.get(position);
            // Loads only the first cover; with no covers the icon is left as it was.
            if (item.informationCover != null && item.informationCover.size() > 0) {
                GlideHelper.getRequestManager(holder.itemView)
                        .load(item.informationCover.get(0))
                        .into(holder.binding.icon);
            }
            holder.binding.title.setText(item.informationTitle);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Reported once per loadRelated call, on the main thread.
     */
    public interface LoadCallback {
        void onSuccess();
        void onFailure();
    }

}
