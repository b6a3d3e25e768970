/*
 * Builds a full-screen, dimmed overlay in code, holding a cover image, a progress bar with its
 * percentage text, and a cancel button. The caller feeds progress through setProgress and may set
 * a cover bitmap and a cancel action. The only dismiss call in this class is the cancel button's
 * fallback when no cancel action is set, so otherwise the caller closes the window.
 */
package com.ralrora.v6.view.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Full-screen overlay shown while a video uploads: the cover, a progress bar with the percentage
 * and a cancel button that runs the cancel listener.
 */
public class PublishVideoPopupWindow extends PopupWindow {

    private final ImageView coverImage;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private Runnable cancelListener;

    public PublishVideoPopupWindow(Activity activity) {
        super(activity);
        int padding = SizeUtils.dp2px(16);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);

        coverImage = new ImageView(activity);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(coverImage, new LinearLayout.LayoutParams(SizeUtils.dp2px(200), SizeUtils.dp2px(120)));

        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // Progress is a percentage of 100. For example, 2.5 MB sent of 10 MB is passed as 25.
        progressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(200),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = padding;
        content.addView(progressBar, barParams);

        progressText = new TextView(activity);
        progressText.setTextColor(Color.WHITE);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(progressText);

        TextView cancelButton = new TextView(activity);
        cancelButton.setText("取消");
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancelButton.setPadding(padding, padding, padding, padding);
        cancelButton.setOnClickListener(v -> {
            // When a cancel action is set, closing the window is left to that action. Without one,
            // the button only dismisses.
            if (cancelListener != null) {
                cancelListener.run();
            } else {
                dismiss();
            }
        });
        content.addView(cancelButton);

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent black fill dims the screen behind the content.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
        // Only the cancel button closes the overlay while the upload runs.
        setOutsideTouchable(false);
        // Not focusable, so key presses, including back, go to the activity underneath.
        setFocusable(false);
        // Starts the text at 0% so it is never blank before the first update.
        setProgress(0);
    }

    public void setCancelListener(Runnable cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setImage(Bitmap bitmap) {
        coverImage.setImageBitmap(bitmap);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The bar and the text show the same value; for example, 25 shows a quarter-filled bar and
        // 25%.
        progressText.setText("正在上传 " + progress + "%");
    }
}
