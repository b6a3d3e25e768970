/*
 * A bottom sheet that lets the user pick one game tag from a wheel and hands it to a
 * TagSelectListener. Tags come from the activity-scoped PublishContentViewModel: it is obtained in
 * onAttach and observed in onViewCreated. The stored list and the wheel entries are kept in the
 * same order, so the wheel's current index picks the tag directly. When shown, the sheet gets a
 * transparent background and is pushed back to expanded whenever a drag starts.
 */
package com.ralrora.v6.component.dialog;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.databinding.WheelDialogBinding;
import com.ralrora.v6.component.vm.PublishContentViewModel;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class BottomGameTagDialog extends BottomSheetDialogFragment {
    private WheelDialogBinding binding;
    private PublishContentViewModel viewModel;
    private TagSelectListener listener;
    /**
     * Lifecycle bound to this fragment, handed to the view model factory.
     */
    protected final LifecycleProvider<Lifecycle.Event> lifecycle = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Starts empty, so a confirm tap before the tags arrive does nothing instead of indexing into
     * nothing.
     */
    private List<TagBean> tags = new ArrayList<>();

    public void setTagSelectListener(TagSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Scoped to the activity, so fragments of that activity that ask for the same class get
        // one instance. The factory receives the application and this fragment's lifecycle.
        viewModel = ViewModelProviders.of(getActivity(), new PublishContentViewModel.PublishContentViewModelFactory(getActivity().getApplication(), lifecycle))
                .get(PublishContentViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet setup waits for the show callback, because the design_bottom_sheet frame is
        // looked up then.
        d.setOnShowListener(dialog -> setupBottomSheet(d, dialog));
        return d;
    }

    private void setupBottomSheet(BottomSheetDialog d, DialogInterface dialog) {
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(R.color.transparent);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // keep the sheet expanded instead of letting it be dragged down
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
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
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_game_tag_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the fragment as owner stops updates once it is destroyed. Each emission
        // replaces the tag list and the wheel entries together.
        viewModel.loadTags().observe(this, this::showTagList);
        binding.selectButton.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void showTagList(List<TagBean> tags) {
        this.tags = tags;
        List<CharSequence> tagNames = new ArrayList<>();
        for (TagBean tag : this.tags) {
            tagNames.add(tag.value);
        }
        binding.wheelView.setEntries(tagNames);
    }

    private void onConfirmClick(View view) {
        // With no listener or no tags, the tap does nothing and the sheet stays open.
        if (listener != null && !tags.isEmpty()) {
            TagBean tagBean = tags.get(binding.wheelView.getCurrentIndex());
            listener.onSelect(tagBean);
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public interface TagSelectListener {
        void onSelect(TagBean tagBean);
    }
}
