/*
 * Bottom sheet that lists the skills of the provider whose id is passed as vid, and opens a
 * skill's detail screen when a row is tapped. showSkillSheet packs the id into the arguments and
 * shows the sheet. onCreateDialog defers sizing until the show event, when the sheet container is
 * in the layout. onViewCreated wires the adapter and starts a request bound to this fragment's
 * lifecycle provider. The request's data callback sets the title with the skill count and hands
 * the list to the adapter.
 */
package com.ralrora.v6.component.skill;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrora.app.router.Router;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.yay.YAYServiceProviderSkillBean;
import com.ralrora.v6.api.bean.yay.YAYSkillDetailBean;
import com.ralrora.v6.api.endpoints.YayApi;
import com.ralrora.v6.databinding.SkillListBaseBinding;
import com.ralrora.v6.style.utils.ScreenUtils2;
import com.ralrora.yaymodule.adapter.SkillAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Locale;

public class SkillSheetDialog extends BottomSheetDialogFragment {


    protected final LifecycleProvider<Lifecycle.Event> lifecycle = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * The id is read back in onViewCreated under the key vid. The fragment tag is fixed, so each
     * call adds another sheet under the same tag.
     */
    public static void showSkillSheet(FragmentManager fragmentManager, String vid) {
        SkillSheetDialog service = new SkillSheetDialog();
        Bundle arg = new Bundle();
        arg.putString("vid", vid);

        service.setArguments(arg);
        service.show(fragmentManager, "BottomSheetCommentFragment");
    }


    private SkillListBaseBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's container can only be looked up once the dialog has built its layout, so
        // setup waits for the show event.
        dialog.setOnShowListener(it -> setupBottomSheet(dialog, it));

        return dialog;
    }

    private BottomSheetBehavior behavior;

    private void setupBottomSheet(BottomSheetDialog dialog, DialogInterface it) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        //弹窗高度为屏幕的一半
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // The container height and the peek height are both half the screen height, e.g. 1920 px
        // gives 960 px, so the collapsed sheet already shows its full height.
        layoutParams.height = ScreenUtils2.getScreenHeight()/2;
        // A transparent container lets the inflated layout's own background show through.
        bottomSheet.setBackgroundResource(R.color.transparent);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(ScreenUtils2.getScreenHeight()/2);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.yay_service_provider_skill_bottom_sheet_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String vid = getArguments().getString("vid");

        SkillAdapter adapter = new SkillAdapter(getContext());
        binding.rcvSkillList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvSkillList.setAdapter(adapter);

        adapter.setItemClickListener((View itemView, int position, YAYSkillDetailBean data) -> {
            onSkillClick(itemView, position, data);
        });

        // Built on the YayApi service and tied to the lifecycle provider created for this
        // fragment; results arrive through the callbacks set below.
        ApiRequests.newRxLifecycleRequest(NetworkManager.getInstance().createService(YayApi.class)
                .getServerSkills(vid), lifecycle)
                .setDataCallback((YAYServiceProviderSkillBean data) -> bindSkillList(adapter, data))
                .setResponseCallback((int code, String message) -> onStatus(code, message))
                .execute((Throwable e) -> onError(e));
    }

    private void onSkillClick(View itemView, int position, YAYSkillDetailBean data) {
        Bundle bundle = new Bundle();
        // Only the skill id is forwarded, under the key skillId; the view and position are not
        // used.
        bundle.putString("skillId",data.id);
        Router.openSkillDetail(getContext(), bundle);
    }

    private void bindSkillList(SkillAdapter adapter, YAYServiceProviderSkillBean data) {
        // Locale.CHINESE fixes how %d formats the count, e.g. a skillNum of 3 yields the label
        // followed by a space and 3.
        String title = String.format(Locale.CHINESE, "陪玩技能 %d", data.skillNum);
        binding.title.setText(title);
        adapter.updateSkills(data.skillList, true);
    }


    private static void onStatus(int code, String message) {
    }

    private static void onError(Throwable e) {
    }
}
