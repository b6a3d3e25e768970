/*
 * Text view that, on click, calls one of two endpoints chosen by likeType and sets its selected
 * state from the reply. The listener supplies the item id and is told the resulting state. A
 * request goes out only when openLike is true and both the listener and the api service are set.
 * Replies are handled on the main thread, and the latest request is disposed when the view
 * detaches.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.endpoints.HomeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LikeButton extends android.support.v7.widget.AppCompatTextView implements View.OnClickListener {
    private OnSelectListener selectListener;
    private HomeApi apiService;
    /**
     * 1 calls praiseCircle and 2 calls praiseComment. Any other value sends nothing.
     */
    private int likeType = 1;
    /**
     * False by default, so clicks send nothing until it is enabled.
     */
    private boolean openLike = false;
    private Disposable disposable;
    /**
     * Target state captured at click time. Only the like reply reads it.
     */
    private boolean newSelectedState;

    public LikeButton(Context context) {
        super(context);
        setupClickListener();
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    private void setupClickListener() {
        setOnClickListener(this);
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setApiService(HomeApi apiService) {
        this.apiService = apiService;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setOpenLike(boolean openLike) {
        this.openLike = openLike;
    }

    @Override
    public void onClick(View view) {
        // Computed before the openLike check, so even ignored clicks overwrite it.
        newSelectedState = !isSelected();
        if (!openLike) return;

        if (likeType == 1) {
            sendLike(view);
        }

        if (likeType == 2) {
            sendUnlike(view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The latest praiseCircle or praiseComment request is stored here. Disposing it stops its reply from touching
        // a detached view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void sendLike(View view) {
        if (selectListener != null && apiService != null) {
            // Only the newest subscription is kept. One started earlier keeps running, and its
            // reply still reaches updateSelected.
            disposable = apiService.praiseCircle(selectListener.getItemId())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onLikeResponse(view, response),
                            error -> onLikeError(view, error));
        }
    }

    private void onLikeResponse(View view, BaseResponse response) {
        // Needs both code 0 and the click-time target. Clicking an already selected button gives a
        // target of false, so even a successful reply deselects it.
        boolean newSelected = response != null && response.code == 0 && newSelectedState;
        updateSelected(view, newSelected);
    }

    private void onLikeError(View view, Throwable error) {
        // Any failure deselects, whatever the previous state.
        updateSelected(view, false);
    }

    private void sendUnlike(View view) {
        if (selectListener != null && apiService != null) {
            disposable = apiService.praiseComment(selectListener.getItemId())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onUnlikeResponse(view, response),
                            error -> onUnlikeError(view, error));
        }
    }

    private void onUnlikeResponse(View view, BaseResponse response) {
        // Here success alone means selected. newSelectedState is not consulted.
        boolean newSelected = response != null && response.code == 0;
        updateSelected(view, newSelected);
    }

    private void onUnlikeError(View view, Throwable error) {
        updateSelected(view, false);
    }

    private void updateSelected(View view, boolean newSelected) {
        if (selectListener != null) {
            // Without a listener the visual state does not change either.
            setSelected(newSelected);
            selectListener.onSelectChanged(view, newSelected);
        }
    }

    /**
     * getItemId is read each time a request starts, and onSelectChanged receives the state after
     * each reply.
     */
    public interface OnSelectListener {
        void onSelectChanged(View view, boolean selected);

        String getItemId();
    }
}
