/*
 * Implements a bottom comment bar: a horizontal row inflated from a two-button binding. Tapping
 * its left label opens a CommentDialogFragment. setup has to be called before that tap, because
 * showCommentDialog reads the stored hint, view model and callback, as well as the
 * CommentListView's current reply target ids. expand and collapse switch between a row given over
 * to the input while the keyboard is up and the normal row with the action and share buttons.
 */
package com.ralrora.v6.component.comment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrora.v6.R;
import com.ralrora.v6.component.button.ScalabilityTextView;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.databinding.ScalableButtonPairBinding;

public class ComInputBoxView extends android.support.v7.widget.LinearLayoutCompat {

    private ScalableButtonPairBinding binding;
    private String replyHint;
    private CommentListView commentList;
    private AppCommentViewModel.CommentCallback callback;
    private AppCommentViewModel viewModel;

    public ComInputBoxView(Context context) {
        super(context);
        initView();
    }

    public ComInputBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ComInputBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setClickable(true);
        // Passing true as the attach flag adds the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.input_box_layout, ComInputBoxView.this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The tap listener is attached only here, so the dialog opens only when this view was
        // inflated from a layout.
        binding.leftLabel.setOnClickListener(this::showCommentDialog);
    }

    /**
     * The context must be an AppCompatActivity, since it is cast to get the fragment manager. The
     * reply target ids are read at tap time, so a row selected in the list just before the tap is
     * the one replied to.
     */
    private void showCommentDialog(View view) {
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.showCommentDefaultHint(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                viewModel, "CommentDialogFragment", replyHint,
                commentList.getReplyThemeUserID(), commentList.getReplyUserID(), callback);
    }

    /**
     * setup basic info for the input box
     */
    public void setup(String replyHint, AppCommentViewModel viewModel, CommentListView commentList, AppCommentViewModel.CommentCallback callback) {
        this.replyHint = replyHint;
        this.viewModel = viewModel;
        this.commentList = commentList;
        this.callback = callback;
    }

    /**
     * Changes only the visible hint. The replyHint field passed to the dialog keeps the value
     * given to setup.
     */
    public void setReplyHint(String replyHint) {
        binding.leftLabel.setHint(replyHint);
    }

    public String getInputContent() {
        return binding.leftLabel.getEditableText().toString();
    }

    public ScalableButtonPairBinding getBoxLayoutBinding() {
        return binding;
    }

    /**
     * Brings back both buttons, hides rightLabel and sets both buttons to the same params object
     * with WRAP_CONTENT width.
     */
    public void collapse() {
        binding.rightLabel.setVisibility(GONE);
        showInput();
        showShareButton();
        LayoutParams params = (LayoutParams) binding.leftButton.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        binding.leftButton.setLayoutParams(params);
        binding.rightButton.setLayoutParams(params);
    }

    public void expand() {
        binding.rightLabel.setVisibility(VISIBLE);
        hideInput();
        hideShareButton();
        // Width 0 goes onto the params shared by both buttons, which hideInput and hideShareButton
        // have just hidden.
        LayoutParams params = (LayoutParams) binding.leftButton.getLayoutParams();
        params.width = 0;
        binding.leftButton.setLayoutParams(params);
        binding.rightButton.setLayoutParams(params);
    }

    public void showInput() {
        binding.leftButton.setVisibility(VISIBLE);
    }

    public void showShareButton() {
        binding.rightButton.setVisibility(VISIBLE);
    }

    public void hideInput() {
        binding.leftButton.setVisibility(GONE);
    }

    public void hideShareButton() {
        binding.rightButton.setVisibility(GONE);
    }

    public View getShareBtn(){
        return binding.rightButton;
    }

    public void setShareButton(@DrawableRes int icon, ScalabilityTextView.ComponentListener listener) {
        binding.rightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        binding.rightButton.setComponent(listener);
    }

    /**
     * The left button as an action (like or favourite) button: icon, text (may be empty) and
     * listener, shown.
     */
    public void setActionButton(@DrawableRes int icon, String text, ScalabilityTextView.ComponentListener listener) {
        // Unlike setInputButton, this always makes the left button visible, even when text is
        // empty.
        binding.leftButton.setText(text);
        binding.leftButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        binding.leftButton.setComponent(listener);
        binding.leftButton.setVisibility(VISIBLE);
    }

    /** While the keyboard is up the input takes the row. */
    public void onKeyboardShown() {
        // Both keyboard hooks only delegate, so the layout while the keyboard is up is defined
        // entirely by expand and collapse.
        expand();
    }

    public void onKeyboardHidden() {
        collapse();
    }

    public void setInputButton(@DrawableRes int icon, String text, ScalabilityTextView.ComponentListener listener) {
        // An empty or null text hides the left button. A non-empty text updates it but does not
        // make it visible again if it was hidden before.
        if (TextUtils.isEmpty(text)){
            binding.leftButton.setVisibility(GONE);
        }else {
            binding.leftButton.setText(text);
            binding.leftButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
            binding.leftButton.setComponent(listener);
        }

    }
}
