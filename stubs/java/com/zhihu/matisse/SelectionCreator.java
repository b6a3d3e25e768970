// Stand-in for the picker settings builder of Matisse (com.zhihu.matisse), an outside media picker no
// registry serves. Written from its callers: collects the settings and starts PickerActivity.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectionCreator {
    /** The settings of the picker started last; PickerActivity reads them. */
    static SelectionCreator current;

    private final Activity activity;
    final Set<MimeType> mimeTypes;
    boolean showSingleMediaType;
    int themeId;
    boolean countable;
    boolean capture;
    CaptureStrategy captureStrategy;
    int maxSelectable = 1;
    final List<Filter> filters = new ArrayList<>();
    int gridExpectedSize;
    int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    float thumbnailScale = 0.5f;
    com.zhihu.matisse.a.a.a_2 imageEngine = new com.zhihu.matisse.a.a.a_2();

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    /** true: list only the chosen kinds; false: list all images and videos, the chosen kinds selectable. */
    public SelectionCreator a(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** The theme of the picker screen. */
    public SelectionCreator a(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /** Selected items show their order number instead of a tick. */
    public SelectionCreator b(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** The first cell takes a new photo (or video, when only videos are chosen) with the camera app. */
    public SelectionCreator c(boolean capture) {
        this.capture = capture;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** At most this many items can be selected. */
    public SelectionCreator b(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    /** The wanted cell width in pixels; the grid gets as many columns as fit. */
    public SelectionCreator d(int gridExpectedSize) {
        this.gridExpectedSize = gridExpectedSize;
        return this;
    }

    /** The screen orientation of the picker (an ActivityInfo.SCREEN_ORIENTATION_ value). */
    public SelectionCreator c(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Thumbnails are loaded at this fraction of the cell size. */
    public SelectionCreator thumbnailScale(float thumbnailScale) {
        this.thumbnailScale = thumbnailScale;
        return this;
    }

    public SelectionCreator imageEngine(com.zhihu.matisse.a.a.a_2 imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** Starts the picker; its result comes to the activity's onActivityResult with requestCode. */
    public void e(int requestCode) {
        current = this;
        activity.startActivityForResult(new Intent(activity, PickerActivity.class), requestCode);
    }
}
