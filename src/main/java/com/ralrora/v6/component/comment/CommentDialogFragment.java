/*
 * Bottom-sheet dialog for writing a comment with text, emoji, topic tags and mentioned friends,
 * which then posts it through AppCommentViewModel. Callers must open it with showComment or
 * showCommentDefaultHint. Those store the feed, parent comment, reply target, hint and callback
 * before showing, because onCreateDialog reads the hint and the send path reads the rest.
 * onCreateDialog builds the window, wires the controls and routes send taps through
 * ClickLoginGuard. onInterceptResult then checks the text, and submitComment can repost the feed
 * before the comment goes out. The emojiPanelOpen flag, shared by onEmojiClick and
 * onSoftInputChanged, opens the emoji panel only after the keyboard has gone, so the two never
 * show together.
 */
package com.ralrora.v6.component.comment;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.third.emoji.EmojiGridView;
import com.ralrora.third.emoji.EmojiMap;
import com.ralrora.third.emoji.EmojiSpan;
import com.ralrora.third.emoji.emoji.Emojicon;
import com.ralrora.third.emoji.emoji.TextEmojiconList;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.home.FriendsActivity;
import com.ralrora.v6.activity.home.SelectFriendBean;
import com.ralrora.v6.activity.home.TopicListActivity;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.FeedInfoBean;
import com.ralrora.v6.api.bean.TopicBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.component.vm.AppCommentViewModel;
import com.ralrora.v6.interceptor.ClickLoginGuard;
import com.ralrora.v6.style.utils.TextLinkifier;
import com.ralrora.v6.style.utils.ToastHelper;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CommentDialogFragment extends DialogFragment {
    private AppCompatEditText inputEdit;
    private AppCompatTextView sendView;
    private InputMethodManager inputMethodManager;
    private EmojiGridView emojiPanel;
    private CheckBox transpondCheckBox;
    private View subjectImage;

    private CharSequence hintText;
    private AppCommentViewModel.CommentCallback commentCallback;
    private String feedId;
    private String parentCommentId;
    private String replyUserId;
    /**
     * Set only when the emoji button is pressed while the keyboard is visible; onSoftInputChanged
     * clears it and opens the panel on the next keyboard change.
     */
    private boolean emojiPanelOpen;
    private io.reactivex.disposables.Disposable submitSubscription;
    private AppCommentViewModel commentViewModel;
    /**
     * Root view height minus the input's height, recorded once the keyboard is first shown in
     * focusAndShowInput.
     */
    private int keyboardHeight;
    /**
     * Ties the repost request in submitComment to this fragment's lifecycle through RxLifecycle.
     */
    protected final LifecycleProvider<Lifecycle.Event> lifecycleProvider
            = AndroidLifecycle.createLifecycleProvider(this);
    private Disposable pendingRequest = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Casts the host to AppCompatActivity, so the dialog must be shown from one; the chosen topic
     * comes back through onTopicResult.
     */
    private void openTopicPicker() {
        TopicListActivity.start((AppCompatActivity) getActivity(), this::onTopicResult);
    }

    private void onTopicResult(int requestCode, int resultCode, Intent intent) {
        // Only this exact request and result code pair is handled, so a picker closed without a
        // choice changes nothing. The topic is appended as #name#, the whole input is relinkified
        // so the new tag gets the link colour, and the cursor is put back at the end.
        if (requestCode == 10001 && resultCode == 100002) {
            TopicBean topicBean = intent.getParcelableExtra("select_topic");
            inputEdit.getEditableText().append("#" + topicBean.name + "#");
            TextLinkifier.setLinkifiedText(inputEdit, R.color.text_blue1,
                    CommentDialogFragment::onHashtagClick);
            inputEdit.setSelection(inputEdit.getEditableText().length());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fetched before focusAndShowInput runs, because its layout listener and the focus and
        // dismiss handlers all use it.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_comment_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Pins the dialog to the bottom edge at full width with a transparent window background,
        // so only the layout's own panel is visible.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        inputEdit = dialog.findViewById(R.id.input_edit);
        sendView = dialog.findViewById(R.id.send);
        emojiPanel = dialog.findViewById(R.id.emoticonPanel);
        subjectImage = dialog.findViewById(R.id.img_subject);
        transpondCheckBox = dialog.findViewById(R.id.check_transpond_content);
        // Runs after the views are looked up, because setupEmojiPanel and focusAndShowInput use
        // emojiPanel and inputEdit.
        setupEmojiPanel();
        focusAndShowInput();
        subjectImage.setOnClickListener(this::onSubjectClick);
        dialog.findViewById(R.id.img_at).setOnClickListener(this::onAtClick);
        dialog.findViewById(R.id.img_emoji).setOnClickListener(this::onEmojiClick);
        // Registered against the activity and removed in onDestroyView.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this::onSoftInputChanged);
        inputEdit.setOnTouchListener(this::onEditTouch);
        // Send taps pass through the throttled login guard, and each Boolean it emits reaches
        // onInterceptResult.
        submitSubscription = ClickLoginGuard.throttledLoginCheck(sendView)
                .subscribe((Consumer<Boolean>) this::onInterceptResult);
        dialog.setOnDismissListener(this::onDismissHideKeyboard);
        inputEdit.setOnFocusChangeListener(this::onFocusChanged);
        // An empty hint, as passed by showCommentDefaultHint, leaves the hint set in the layout.
        if (!TextUtils.isEmpty(hintText)) {
            inputEdit.setHint(hintText);
        }
        return dialog;
    }

    /**
     * Closes the emoji panel before leaving for the topic picker; onAtClick does the same for the
     * friend picker.
     */
    private void onSubjectClick(View v) {
        emojiPanel.hidePanel();
        openTopicPicker();
    }

    private void onAtClick(View v) {
        emojiPanel.hidePanel();
        FriendsActivity.start((AppCompatActivity) getActivity(), this::onFriendResult);
    }

    private void onFriendResult(int requestCode, int resultCode, Intent intent) {
        // Each selected friend's trimmed nickname is appended with a trailing space, so picking "a
        // " and "b" adds "a b ". The input is then relinkified so the names show as mentions, and
        // the cursor goes back to the end.
        if (requestCode == 20001 && resultCode == 200002) {
            List<SelectFriendBean> beans = intent.getParcelableArrayListExtra("select_user");
            for (SelectFriendBean selectFriendBean : beans) {
                inputEdit.getEditableText().append(selectFriendBean.nickname.trim() + " ");
            }
            TextLinkifier.setLinkifiedText(inputEdit, R.color.text_blue1,
                    CommentDialogFragment::onMentionClick);
            inputEdit.setSelection(inputEdit.getEditableText().length());
        }
    }

    /**
     * With the keyboard up, it only hides the keyboard (or re-shows it if the panel is already
     * open) and sets emojiPanelOpen. The panel then opens in onSoftInputChanged once the keyboard
     * has gone. With the keyboard down, it simply toggles the panel.
     */
    private void onEmojiClick(View v) {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            emojiPanelOpen = true;
            if (emojiPanel.isPanelShowing()) {
                inputMethodManager.showSoftInput(inputEdit, 0);
            } else {
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
        } else {
            if (emojiPanel.isPanelShowing()) {
                emojiPanel.hidePanel();
            } else {
                emojiPanel.showPanel();
            }
        }
    }

    /**
     * The height argument is not used; the callback acts only when onEmojiClick has just set the
     * flag, and it opens the panel at most once.
     */
    private void onSoftInputChanged(int height) {
        if (emojiPanelOpen) {
            emojiPanelOpen = false;
            if (!emojiPanel.isPanelShowing()) {
                emojiPanel.showPanel();
            }
        }
    }

    /**
     * performClick keeps accessibility click handling working for this touch listener. Returning
     * false lets the EditText handle the touch as usual, and on release an open emoji panel is
     * closed so the keyboard can take its place.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        v.performClick();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (emojiPanel.isPanelShowing()) {
                emojiPanel.hidePanel();
            }
        }
        return false;
    }

    /**
     * The checks run in order: a false guard result stops silently, empty text shows a toast, and
     * text over 140 chars shows another toast. For example, a 141-char comment is rejected, while
     * exactly 140 is sent.
     */
    private void onInterceptResult(Boolean result) {
        String content = inputEdit.getEditableText().toString();
        if (!result) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请输入评论内容!");
            return;
        }
        if (content.length() > 140) {
            ToastHelper.showToast("内容最多140字!");
            return;
        }
        submitComment(content);
    }

    private void onDismissHideKeyboard(DialogInterface dialog) {
        KeyboardUtils.hideSoftInput(inputEdit);
    }

    /**
     * Losing focus, including through the clearFocus in dismiss, hides the keyboard.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the soft-input listener registered in onCreateDialog.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
    }

    /**
     * The global layout listener retries showSoftInput on each layout pass until it succeeds,
     * because the window may not be ready for input on the first pass. It then removes itself so
     * the keyboard is not forced open again.
     */
    private void focusAndShowInput() {
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        inputEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (inputMethodManager != null) {
                    if (inputMethodManager.showSoftInput(inputEdit, 0)) {
                        keyboardHeight = inputEdit.getRootView().getHeight() - inputEdit.getHeight();
                        inputEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }


    /**
     * The fields are set before super.show because the dialog is built later in onCreateDialog,
     * which reads hintText; the send path reads the other fields.
     */
    public void showComment(FragmentManager manager, AppCommentViewModel commentViewModel,
                            String tag, String feedId, String parentCommentId, String replyUserId,
                            String hintText, AppCommentViewModel.CommentCallback commentCallback) {
        this.commentViewModel = commentViewModel;
        this.parentCommentId = parentCommentId;
        this.replyUserId = replyUserId;
        this.feedId = feedId;
        this.hintText = hintText;
        this.commentCallback = commentCallback;
        super.show(manager, tag);
    }

    public void showCommentDefaultHint(FragmentManager manager, AppCommentViewModel commentViewModel,
                                       String tag, String feedId, String parentCommentId, String replyUserId,
                                       AppCommentViewModel.CommentCallback commentCallback) {
        showComment(manager, commentViewModel, tag, feedId, parentCommentId, replyUserId, "", commentCallback);
    }

    private void submitComment(String content) {
        // Without a view model nothing can be posted, so the dialog just closes.
        if (commentViewModel == null) {
            dismiss();
            return;
        }
        // When the repost box is ticked, the feed is first reposted with the same text. The
        // comment is posted after the server answers, whether with data or with an error response.
        if (transpondCheckBox.isChecked()) {
            ApiRequests.newRxLifecycleRequest(NetworkManager.getInstance()
                    .createService(HomeApi.class)
                    .retransmitCircle(feedId, content), lifecycleProvider)
                    .setDataCallback(bean -> onCommentSent(content, bean))
                    .setResponseCallback((code, message) -> onCommentError(content, code, message))
                    .execute(CommentDialogFragment::onError);
        } else {
            finishComment(content);
        }
    }

    private void onCommentSent(String content, FeedInfoBean bean) {
        finishComment(content);
    }

    /**
     * A failed repost response still leads to posting the comment, exactly as a successful one
     * does.
     */
    private void onCommentError(String content, int code, String message) {
        finishComment(content);
    }

    /**
     * Every posting path ends here: the comment is posted through the view model, and the dialog
     * is dismissed right after.
     */
    private void finishComment(String content) {
        commentViewModel.postComment(feedId, content, parentCommentId, replyUserId, pendingRequest, commentCallback);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing focus and hiding the keyboard after dismissal keeps the keyboard from staying
        // on screen over the host. The null check covers a dismiss before onCreateDialog has set
        // the manager.
        inputEdit.clearFocus();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    private void setupEmojiPanel() {
        if (emojiPanel == null) {
            return;
        }
        emojiPanel.setEmojicons(TextEmojiconList.textEmojis);
        emojiPanel.setEmojiClickListener(this::insertEmoji);
    }

    private void insertEmoji(Emojicon emojicon, int count) {
        // Within the map's size, the emoji text is wrapped in an EmojiSpan sized to the input's
        // text size. The editable therefore still holds the emoji's text, which is what gets sent,
        // while a drawable is shown over it. Otherwise the plain text is appended.
        if (count <= EmojiMap.emojis.size()) {
            int id = EmojiMap.emojis.get(emojicon.getText());
            SpannableString mSpan = new SpannableString(emojicon.getText());
            EmojiSpan es = new EmojiSpan(getContext(), id, (int) inputEdit.getTextSize(),
                    DynamicDrawableSpan.ALIGN_BASELINE, (int) inputEdit.getTextSize());
            mSpan.setSpan(es, 0, emojicon.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputEdit.append(mSpan);
        } else {
            inputEdit.append(emojicon.getText());
        }
    }

    private static void onError(Throwable e) {
    }

    private static void onHashtagClick(String hashtag) {
    }

    private static void onMentionClick(String mention) {
    }
}
