/*
 * Shows one user taken from the launching intent (uid, avatar and name), lets the user type a
 * request message and sends a friend request through the presenter. loadData reads the extras and
 * routes throttled send-button clicks to addFriend. The presenter answers through onAddFriend,
 * which sets the activity result to the status ordinal and, for every status but one, shows a
 * toast and closes the activity. When the target is on the user's own blacklist, a dialog offers
 * to remove them. The removal in confirmRemoveBlack ends with a toast and finish whether it
 * succeeds or fails.
 */
package com.ralrora.v6.fragment.message;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.view.View;

import com.base.GlideHelper;
import com.ralrora.core.base.app.BaseDataFragment;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.ChatInputBinding;
import com.ralrora.v6.fragment.message.vm.MessageViewModel;
import com.ralrora.v6.style.utils.ToastHelper;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;
import com.tencent.qcloud.ui.NotifyDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 点击添加好友
 */
public class AddFriendFragment extends BaseDataFragment<ChatInputBinding> implements FriendshipManageView {
    /**
     * Set from the "uid" extra in loadData and read later by both addFriend and
     * confirmRemoveBlack, so it is null until loadData has run.
     */
    private String uid;
    private FriendshipManagerPresenter presenter;
    private MessageViewModel viewModel;
    /**
     * Holds the send-button click subscription so onDestroyView can stop clicks from reaching a
     * binding whose view is gone.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_req_add_new_friend;
    }

    @Override
    public void initComponents() {
        presenter = new FriendshipManagerPresenter(this);
        // Scoped with this fragment as owner, so the instance lives and dies with this fragment
        // rather than being shared through the activity.
        viewModel = ViewModelProviders.of(this, new MessageViewModel.MessageViewModelFactory(getActivity()
                      .getApplication()))
                      .get(MessageViewModel.class);
    }

    private void onNavigationClick(View v) {
        getActivity().finish();
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void loadData() {
        // Intent extras are read here rather than in initComponents; the name and avatar are only
        // displayed, while uid drives the requests.
        uid = getActivity().getIntent().getStringExtra("uid");
        String imgHead = getActivity().getIntent().getStringExtra("headImgUrl");
        String nickName = getActivity().getIntent().getStringExtra("name");
        getBinding().nameText.setText(nickName);

        GlideHelper.getRequestManager(getContext())
                  .load(imgHead)
                  .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                  .into(getBinding().headImage);

        // clicks on the send button, throttled to one per second
        disposable = com.jakewharton.rxbinding2.view.RxView.clicks(getBinding().sendButton)
                                      .throttleFirst(1, TimeUnit.SECONDS)
                                      .subscribe(this::addFriend);
    }

    private void addFriend(Object o) {
        // The message is read at click time; an empty box sends an empty string rather than
        // blocking the request.
        String thisContent = getBinding().contentInput.getEditableText().toString();
        presenter.addFriend(thisContent, uid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isDisposed check makes a repeated onDestroyView harmless; a null check covers a view
        // destroyed before loadData subscribed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The string is resolved before finish() so getResources() is still called on an attached
     * fragment.
     */
    private void showToastAndFinish(int msgResId) {
        ToastHelper.showToast(getResources().getString(msgResId));
        getActivity().finish();
    }

    @Override
    public void onAddFriend(TIMFriendStatus status) {
        // The result code is the enum ordinal, so a caller can compare it with TIMFriendStatus
        // ordinals, as onAddResult in the search screen does with PENDING and SUCC.
        getActivity().setResult(status.ordinal());

        switch (status) {
            case TIM_FRIEND_STATUS_SUCC:
                showToastAndFinish(R.string.add_friend_added);
                break;
            case TIM_ADD_FRIEND_STATUS_PENDING:
                showToastAndFinish(R.string.add_friend_succeed);
                break;
            case TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST:
                showToastAndFinish(R.string.add_friend_to_blacklist);
                break;
            case TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST:
                // Unlike the other branches this one does not finish; the screen stays open until
                // the user confirms in the dialog and the removal completes.
                new NotifyDialog().show(getString(R.string.add_friend_del_black_list),
                        getChildFragmentManager(),
                        this::confirmRemoveBlack);
                break;
            case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                showToastAndFinish(R.string.add_friend_refuse_all);
                break;
            case TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND:
                showToastAndFinish(R.string.add_friend_already_error);
                break;
            // Reports the same generic error message as the default branch.
            case TIM_RESPONSE_FRIEND_STATUS_FRIEND_EXIST:
                showToastAndFinish(R.string.add_friend_error);
                break;
            default:
                showToastAndFinish(R.string.add_friend_error);
                break;
        }
    }

    private void confirmRemoveBlack(DialogInterface dialogInterface, int i) {
        // Removes only this uid from the blacklist; the result list passed to onSuccess is not
        // inspected, so any reported success shows the success toast.
        FriendshipManagerPresenter.delBlackList(Collections.singletonList(uid),
                new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                showToastAndFinish(R.string.add_friend_del_black_err);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                onBlackListRemoved(timFriendResults);
            }

            public void onBlackListRemoved(List<TIMFriendResult> results) {
                showToastAndFinish(R.string.add_friend_del_black_succ);
            }
        });
    }

    /**
     * Required by FriendshipManageView; this screen ignores group-change and delete-friend
     * callbacks.
     */
    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {
    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {
    }
}
