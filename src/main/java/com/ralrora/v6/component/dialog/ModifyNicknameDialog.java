/*
 * Dialog fragment that shows the current nickname and avatar, lets the user edit the name, and
 * hands a valid new name to a listener before dismissing. newInstance stores both values in the
 * arguments, which onViewCreated reads back to fill the field and to load the avatar with a circle
 * crop. A text watcher enables the submit button only while the field is non-empty. submit checks
 * for empty text and for LoginSession.isValidName before notifying. No request is sent here, so
 * what happens to the name is left to the listener.
 */
package com.ralrora.v6.component.dialog;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.databinding.ProfileEditBaseBinding;
import com.ralrora.v6.style.utils.ToastHelper;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 修改昵称的弹窗
 */
public class ModifyNicknameDialog extends DialogFragment {

    protected final LifecycleProvider<Lifecycle.Event> lifecycle = AndroidLifecycle.createLifecycleProvider(this);

    private OnModifySucceedListener listener;

    private HomeApi apiService;

    private ProfileEditBaseBinding binding;

    public interface OnModifySucceedListener {
        void onModifySucceed(String newNickname);
    }

    /**
     * Values travel in the arguments bundle under the keys name and img, so they survive the
     * fragment being recreated. Create the dialog through this method, because onViewCreated reads
     * these arguments directly.
     */
    public static ModifyNicknameDialog newInstance(String oldNames, String avatar) {
        Bundle args = new Bundle();
        args.putString("name", oldNames);
        args.putString("img", avatar);
        ModifyNicknameDialog modifyNicknameDialog = new ModifyNicknameDialog();
        modifyNicknameDialog.setArguments(args);
        return modifyNicknameDialog;
    }

    public void setListener(OnModifySucceedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        apiService = NetworkManager.getInstance().createService(HomeApi.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The title feature is requested before super, because the superclass call sets the
        // dialog's content view and a window feature must be requested before that happens.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        //空背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点击外侧不消失
        getDialog().setCanceledOnTouchOutside(false);

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is changed, so the dialog spans the screen horizontally and keeps its
            // own height.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.modify_user_name_dialog_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String oldName = getArguments().getString("name");
        String avatar = getArguments().getString("img");

        // An empty or missing old name leaves the field blank; otherwise the cursor goes to the
        // end, e.g. a 4-character name gives selection 4.
        if(!TextUtils.isEmpty(oldName)){
            binding.userNameEdit.setText(oldName);
            binding.userNameEdit.setSelection(oldName.length());
        }

        //绑定头像
        GlideHelper.getRequestManager(this).load(avatar).transform(new CircleCrop()).into(binding.avatarImage);

        // Added after the initial setText, so it does not run for the prefilled name, and the
        // button's state on open comes from the layout until the first edit.
        binding.userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.submitButton.setEnabled(!TextUtils.isEmpty(s));
                binding.userNameEdit.setTextColor(Color.parseColor(!TextUtils.isEmpty(s) ? "#222222" : "#cccccc"));
            }
        });

        binding.submitButton.setOnClickListener(v -> submit(v));

    }

    private void submit(View v) {
        String newName = binding.userNameEdit.getEditableText().toString();
        // Empty text shows a toast and keeps the dialog open.
        if (TextUtils.isEmpty(newName)) {
            ToastHelper.showToast("请输入昵称");
            return;
        }
        if(!LoginSession.getInstance().isValidName(newName)){
            ToastHelper.showToast("昵称仅支持汉子，英文，数字");
            return;
        }
        // The listener, if any, gets the name before dismiss; without one the dialog simply closes
        // and the new name goes nowhere.
        if (listener != null) {
            listener.onModifySucceed(newName);
        }

        dismiss();
    }

}
