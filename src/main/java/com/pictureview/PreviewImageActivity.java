/*
 * Shows a list of image URLs full screen in a ViewPager, loading each page's picture with Glide. A
 * "position/total" label at the bottom follows the selected page. The URLs and the start index
 * travel as intent extras: start writes them and onCreate reads them back. The layout is built in
 * code as a black FrameLayout, with the pager filling it and the label above its bottom edge.
 */
package com.pictureview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: the given pictures side by side in a pager, opened at the given index,
 * with "n/total" below. A tap on a picture closes the viewer.
 */
public class PreviewImageActivity extends AppCompatActivity {

    /**
     * These are the intent extra keys. start writes them and onCreate reads them back, so both
     * sides must use the same names.
     */
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";

    private TextView indexText;

    /**
     * Opens the viewer on the given URLs at the given index. onCreate later clamps the index into
     * range.
     */
    public static void start(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_INDEX, index);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Opens a single picture: a one-element list at index 0. With a total of 1, the label stays
     * blank.
     */
    public static void start(Context context, String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        start(context, urls, 0);
    }

    public static void startPreview(Context context, ArrayList<String> urls, int index) {
        start(context, urls, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // A missing extra becomes an empty list, so the pager has no pages and the label is blank.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        textParams.bottomMargin = SizeUtils.dp2px(24);
        root.addView(indexText, textParams);
        setContentView(root);

        // total is captured as a final local for the listener, so the label uses this count rather
        // than re-reading the list.
        final int total = urls.size();
        pager.setAdapter(new ImagePagerAdapter(urls));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, total);
            }
        });
        // Clamps the requested index into 0..total-1. With 3 URLs, index 7 gives 2 and -1 gives 0.
        // With no URLs, min gives -1 and max lifts it to 0.
        int start = Math.max(0, Math.min(index, total - 1));
        pager.setCurrentItem(start, false);
        // showIndex is called directly, so the label is set even if no page-change callback
        // arrives for the starting page.
        showIndex(start, total);
    }

    private void showIndex(int position, int total) {
        // Builds the one-based label: position 0 of 4 reads "1/4". With one picture or none, the
        // label is empty.
        indexText.setText(total > 1 ? (position + 1) + "/" + total : "");
    }

    /**
     * Each page is a new ImageView added to the container, and that view is also the page's key
     * object. isViewFromObject compares the two by identity, and destroyItem removes the same
     * view.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private final List<String> urls;

        ImagePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap on any page closes the viewer.
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide loads the URL asynchronously into this page. FIT_CENTER, set above, scales the
            // picture to fit the page without cropping.
            Glide.with(imageView).load(urls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
