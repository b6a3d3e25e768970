/*
 * Dialog that sends friend requests with a typed message to the user ids passed in its arguments.
 * newInstance stores the ids in the argument bundle. onCreateView creates the presenter with this
 * dialog as its view and gets the activity-scoped MessageViewModel, and the button reads the ids
 * and calls presenter.addFriend. The presenter's onAddFriend callback hands the ids to the view
 * model and dismisses the dialog for every status except the self-blacklist one. While the view
 * exists, a soft-keyboard listener shifts the window's root view up when the keyboard is open.
 */
package com.ralrora.v6.view.friend;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrora.v6.R;
import com.ralrora.v6.fragment.message.vm.MessageViewModel;
import com.ralrora.v6.style.utils.ToastHelper;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.util.ArrayList;

public class AddFriendDialog extends DialogFragment implements FriendshipManageView {

    private FriendshipManagerPresenter presenter;
    private Context context;
    private MessageViewModel viewModel;
    private ArrayList<String> ids;

    public static AddFriendDialog newInstance(ArrayList<String> ids) {
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("ids", ids);

        AddFriendDialog addFriendDialog = new AddFriendDialog();
        addFriendDialog.setArguments(bundle);

        return addFriendDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for registering and unregistering the keyboard listener, both of which cast it to
        // Activity.
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_friends_fragment, container, false);

        presenter = new FriendshipManagerPresenter(this);

        MessageViewModel.MessageViewModelFactory factory = new MessageViewModel.MessageViewModelFactory(getActivity().getApplication());
        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and see the ids set in onAddFriend.
        viewModel = ViewModelProviders.of(getActivity(), factory).get(MessageViewModel.class);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText reqContent = view.findViewById(R.id.req_content);

        view.findViewById(R.id.btn_add_all_bottom).setOnClickListener(v -> submitFriendRequest(reqContent, v));

        KeyboardUtils.registerSoftInputChangedListener((Activity) context, height -> adjustForKeyboard(view, height));

    }

    private void submitFriendRequest(EditText reqContent, View v) {

        // A dialog created without newInstance has no arguments and gets the same toast as an
        // empty id list.
        if (getArguments() == null) {
            ToastHelper.showToast("添加的好友不能为空");
            return;
        }

        // Stored in the field so onAddFriend can pass the same ids to the view model when the
        // result arrives.
        ids = getArguments().getStringArrayList("ids");

        if (ids != null && ids.size() > 0) {
            // All ids go in one call, with the current text of the request field as the message.
            presenter.addFriend(reqContent.getEditableText().toString(), ids.toArray(new String[ids.size()]));

        } else {
            ToastHelper.showToast("添加的好友不能为空");
        }
    }

    private static void adjustForKeyboard(@NonNull View view, int keyboardHeight) {
        // A height of 200 or more is treated as the keyboard being shown; smaller values,
        // including 0 when it hides, reset the shift.
        if (keyboardHeight >= 200) {
            View buttonContainer = view.findViewById(R.id.btn_add_all_bottom);
            // The root view is raised by the button's minimum height, not by the keyboard height.
            view.getRootView().setTranslationY(-buttonContainer.getMinimumHeight());
        } else {
            view.getRootView().setTranslationY(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters through the activity window, undoing the registration made in onViewCreated.
        KeyboardUtils.unregisterSoftInputChangedListener(((Activity) context).getWindow());
    }

    private void dismissDialog(int succeed) {
        dismiss();
    }

    @Override
    public void onAddFriend(TIMFriendStatus status) {

        // Runs before the status check, so the view model receives the ids for every result,
        // including failures.
        viewModel.setMessages(ids);

        switch (status) {
            case TIM_ADD_FRIEND_STATUS_PENDING:
                dismissDialog(R.string.add_friend_succeed);
                break;
            case TIM_FRIEND_STATUS_SUCC:
                dismissDialog(R.string.add_friend_added);
                break;
            case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                dismissDialog(R.string.add_friend_refuse_all);
                break;
            case TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST:
                dismissDialog(R.string.add_friend_to_blacklist);
                break;
            case TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST:
                // Leaves the dialog open for this status.
                break;
            case TIM_RESPONSE_FRIEND_STATUS_FRIEND_EXIST:

                dismissDialog(R.string.add_friend_error);
                break;
            default:
                dismissDialog(R.string.add_friend_error);
                break;
        }

    }

    @Override
    public void onChangeGroup(TIMFriendStatus status, String groupName) {

    }

    @Override
    public void onDelFriend(TIMFriendStatus status) {

    }
}
