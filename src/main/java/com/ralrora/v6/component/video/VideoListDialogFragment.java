/*
 * Shows a media-picking list in a bottom sheet that opens straight to an expanded state at screen
 * height minus the status bar. When items are selected, their paths, duration and size are put
 * into an Intent, passed to the host if it implements ResultListener, and the sheet is then
 * dismissed. The close view dismisses only the sheet, while the cancel view finishes the host
 * activity.
 */
package com.ralrora.v6.component.video;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ralrora.v6.R;
import com.ralrora.v6.component.media.MediaListView;

import java.util.ArrayList;

public class VideoListDialogFragment extends BottomSheetDialogFragment {

    private ResultListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, the listener stays null, so selections are
        // dropped but the sheet still dismisses.
        if (context instanceof ResultListener) {
            this.listener = (ResultListener) context;
        }
    }

    public interface ResultListener {
        void onResult(Intent intent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet is configured in the show listener because the design bottom sheet view is
        // looked up only once the dialog is shown.
        dialog.setOnShowListener((dialogInterface) -> {
            configureSheet(dialog ,dialogInterface);
        });
        return dialog;
    }

      private static void configureSheet(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

        // ★重点- 跳过折叠状态
        behavior.setSkipCollapsed(true);
        // Skipping collapse and setting peek height to 0 leave no partly open state between
        // expanded and hidden.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(0);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // For example, a 1920-pixel screen with a 72-pixel status bar gives a 1848-pixel sheet.
        layoutParams.height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();

        bottomSheet.setLayoutParams(layoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_list_bottom_sheet_dialog,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View cancel = view.findViewById(R.id.cancel);
        View close = view.findViewById(R.id.close);

        MediaListView mediaListView = view.findViewById(R.id.MediaListView);

        cancel.setOnClickListener((v)-> onCancelClick(v));
        close.setOnClickListener((v)-> onCloseClick(v));
        mediaListView.setOnSelectItemsListener((paths, duration, size)-> returnSelection(paths,duration,size));
    }

    private void onCancelClick(View v){
        // This finishes the host activity, which closes this sheet together with its host.
        getActivity().finish();
    }

    private void onCloseClick(View v){
        dismiss();
    }

    private void returnSelection(ArrayList paths , long duration , long size) {
        Intent intent = new Intent();
        // The duration and size extras come with the paths so the receiver can read all three from
        // the one Intent.
        intent.putStringArrayListExtra("extra_result_selection_path",paths);
        // 返回视频选择参数
        intent.putExtra("extra_result_selection_video_duration",duration);
        intent.putExtra("extra_result_selection_video_size",size);

        if (listener != null) {
            listener.onResult(intent);
        }
        // The sheet dismisses after every selection, whether or not a listener got the result.
        dismiss();
    }
}
