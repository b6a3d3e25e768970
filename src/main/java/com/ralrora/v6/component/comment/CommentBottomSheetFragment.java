/*
 * Shows a full-height bottom-sheet dialog that lists the comments for the target in its arguments
 * and lets the user post comments and replies. newInstance stores the share data and a header flag
 * as arguments and shows the fragment at once. onCreateView gets the view model and inflates the
 * binding. onViewCreated then reads the arguments, starts the first comment load and wires up the
 * list, input box and action buttons. The sheet's size and behavior are set up only when the
 * dialog is shown. Both the input box and the reply dialog report through the same
 * commentCallback, which updates the list, the count label and any outside listener.
 */
package com.ralrora.v6.component.comment;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.GlideHelper;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.CommentBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.item.CommentItem;
import com.ralrora.v6.api.utils.Paginator;
import com.ralrora.v6.component.button.FollowHandler;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.databinding.CommentDialogBaseBinding;
import com.ralrora.v6.style.utils.ScreenUtils2;
import com.ralrora.v6.style.utils.ToastHelper;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * 底部评论界面
 */
public class CommentBottomSheetFragment extends BottomSheetDialogFragment {

    private BottomSheetBehavior behavior;
    /**
     * Tied to this fragment's lifecycle and handed to the comment list so its requests follow the
     * fragment's lifecycle.
     */
    protected final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    private OnCommentSucceedListener listener;

    /**
     * Calls show on the given manager before returning, so callers get back a fragment that is
     * already being shown; setOnSucceedListener can still be called on it afterwards.
     */
    public static CommentBottomSheetFragment newInstance(FragmentManager fm, AppCommentViewModel.VMCommentShareData shareData, boolean showHeader) {
        CommentBottomSheetFragment fragment = new CommentBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable("shareData", shareData);
        args.putBoolean("showHeader", showHeader);
        fragment.setArguments(args);
        fragment.show(fm, "BottomSheetCommentFragment");
        return fragment;
    }

    public static CommentBottomSheetFragment newInstance(FragmentManager fm, AppCommentViewModel.VMCommentShareData shareData) {
        return newInstance(fm, shareData, true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        // The design_bottom_sheet container is looked up in the show listener, once the dialog's
        // content is in place; expandSheet and toggleSheet depend on the behavior assigned there.
        dialog.setOnShowListener(di -> setupBottomSheet(dialog, di));
        return dialog;
    }

    private void setupBottomSheet(BottomSheetDialog dialog, DialogInterface di) {
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        // Height and peek height are both screen height minus action-bar height, so the collapsed
        // state already shows the whole sheet; for example a 1920 px screen with a 168 px action
        // bar gives 1752 px.
        bottomSheet.getLayoutParams().height = ScreenUtils2.getScreenHeight() - BarUtils.getActionBarHeight();
        bottomSheet.setBackgroundResource(R.color.transparent);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(ScreenUtils2.getScreenHeight() - BarUtils.getActionBarHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any move to hidden, by swipe or by toggleSheet, resets the count label to 0 and
                // cancels the dialog.
                if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.labelCommentNumText.setText(String.valueOf(0));
                    dialog.cancel();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to this fragment, and the same instance is passed to the input
        // box and the reply dialog.
        viewModel = ViewModelProviders.of(this).get(AppCommentViewModel.class);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.comment_list_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private AppCommentViewModel viewModel;
    private AppCommentViewModel.VMCommentShareData shareData;
    private Paginator loader;
    private CommentDialogBaseBinding binding;
    private CommentDialogFragment commentDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.commentListView.setNestedScrollingEnabled(true);
        binding.closeImage.setOnClickListener(this::toggleSheet);
        // Assumes the arguments were set by newInstance; both keys must match the ones written
        // there.
        shareData = getArguments().getParcelable("shareData");
        boolean showHeader = getArguments().getBoolean("showHeader");
        loader = new Paginator();
        loader.reset();
        binding.commentListView.clearComments();
        binding.commentListView.setProvider(lifecycleProvider);
        loadComments(shareData.targetId);
        // The adapter's reload action repeats the same load for the same target.
        binding.commentListView.getListBaseAdapter().setOnReloadListener(() -> reloadComments());
        if(showHeader){
            binding.profileImage.setVisibility(View.VISIBLE);
            // Whatever shareData.targetName holds is passed to Glide as the image source and
            // circle-cropped.
            GlideHelper.getRequestManager(getContext()).load(shareData.targetName).transform(new CircleCrop()).into(binding.profileImage);
        }
        else {
            binding.profileImage.setVisibility(View.GONE);
        }

        // The label starts from likeCount, and commentCallback increments it after each successful
        // post.
        binding.labelCommentNumText.setText(String.valueOf(shareData.likeCount));
        // Expansion is posted 100 ms later instead of run directly, so it happens after the view
        // is laid out.
        binding.getRoot().postDelayed(CommentBottomSheetFragment.this::expandSheet, 100L);
        // The box posts comments for targetId through the view model and list, and reports through
        // commentCallback.
        binding.inputBox.setup(shareData.targetId, viewModel, binding.commentListView, commentCallback);
        binding.inputBox.getBoxLayoutBinding().rightLabel.setVisibility(View.GONE);
        // Tapping a comment's reply target opens the reply dialog for that user.
        binding.commentListView.setCallBack((replyUserID, replyUserName)-> showReplyDialog(replyUserID, replyUserName));

        binding.inputBox.setShareButton(R.drawable.ic_share, null);
        // shareType 1 gets a like button with no handler. Type 2 gets a favourite button driven by
        // a FollowHandler. Any other type only gets the share button. In both handled cases the
        // left button starts selected when shareData.anonymous is true.
        if(shareData.shareType == 1){
            binding.inputBox.setActionButton(R.drawable.drawable_big_like_button_select, "", null);
            binding.inputBox.getBoxLayoutBinding().leftButton.setSelected(shareData.anonymous);
        }

        if(shareData.shareType == 2){
            FollowHandler followHandler = new FollowHandler(NetworkManager.getInstance().createService(HomeApi.class));
            binding.inputBox.getBoxLayoutBinding().leftButton.setSelected(shareData.anonymous);
            binding.inputBox.setActionButton(R.drawable.drawable_fav_button_select, "", followHandler);
            followHandler.setCallback(new FollowHandler.FollowCallback() {
                @Override
                public void onResult(boolean isLoad) {
                    // After a successful follow request the left button's selected state is
                    // flipped; if isLoad is false nothing changes.
                    if (isLoad) {
                        if (binding.inputBox.getBoxLayoutBinding().leftButton.isSelected()) {
                            binding.inputBox.getBoxLayoutBinding().leftButton.setSelected(false);
                        } else {
                            binding.inputBox.getBoxLayoutBinding().leftButton.setSelected(true);
                        }
                    }
                }

                @Override
                public String getTargetId() {
                    return shareData.targetId;
                }
            });
        }
    }

    /**
     * Acts only when the sheet is expanded. It hides the sheet, which triggers the hidden-state
     * callback that cancels the dialog, and it drops the peek height to 0.
     */
    private void toggleSheet(View v) {
        if(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            behavior.setPeekHeight(0);
        }
    }

    private void reloadComments() {
        loadComments(shareData.targetId);
    }

    private void expandSheet() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void showReplyDialog(String replyUserID, String replyUserName) {
        commentDialog = new CommentDialogFragment();
        // The reply theme and reply user IDs come from the list view's current selection, not from
        // the callback arguments; only the name is used, in the "回复 " title.
        commentDialog.showComment(((AppCompatActivity)getContext()).getSupportFragmentManager(), viewModel, "CommentDialogFragment", shareData.targetId, binding.commentListView.getReplyThemeUserID(), binding.commentListView.getReplyUserID(), "回复 " + replyUserName, commentCallback);
    }

    /**
     * Shared by top-level posts and replies. On success the comment is added, the list scrolls to
     * the top, likeCount goes up by one and is shown, and the listener receives the updated
     * shareData.
     */
    AppCommentViewModel.CommentCallback commentCallback = new AppCommentViewModel.CommentCallback() {
        @Override
        public void onSuccess(CommentBean comment) {
            binding.commentListView.addComment(comment);
            binding.commentListView.scrollToPosition(0);
            shareData.likeCount += 1;
            binding.labelCommentNumText.setText(String.valueOf(shareData.likeCount));
            ToastHelper.showToast("评论成功");
            if(listener != null)
                listener.onSucceed(shareData);
        }

        @Override
        public void onFailure() {
            ToastHelper.showToast("评论失败，请重试");
        }
    };

    public void setOnSucceedListener(OnCommentSucceedListener listener) {
        this.listener = listener;
    }
    /**
     * Items go to showComments, which appends them to the list. A response ends the adapter's
     * loading state, and a failure puts the adapter into its error state, from which reload calls
     * this again.
     */
    private void loadComments(String targetId) {
        viewModel.loadComments(targetId)
                .setDataCallback(this::showComments)
                .setResponseCallback(this::onLoadSucceeded)
                .execute(this::onLoadFailed);
    }

    private void showComments(List<CommentItem> items) {
        binding.commentListView.appendComments(items);
    }

    private void onLoadSucceeded(int resultCount, String message) {
        binding.commentListView.getListBaseAdapter().finishLoading();
    }

    private void onLoadFailed(Throwable e) {
        binding.commentListView.getListBaseAdapter().showError();
    }

    public interface OnCommentSucceedListener {
        void onSucceed(AppCommentViewModel.VMCommentShareData shareData);
    }

}
