// Stand-in for the picker screen of Matisse (com.zhihu.matisse), an outside media picker no registry
// serves. Written from its callers: lists the device's images and videos from the media store,
// lets the user select some and returns their paths the way Matisse.obtainPathResult and Matisse.b
// read them.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A bar with cancel and OK buttons over a grid of the media, newest first. Tapping an item selects
 * or unselects it (within the maximum; with a maximum of 1 a tap moves the selection); an item a
 * filter turns down shows the filter's message. OK returns the selection: the paths, and the
 * duration and size of the first selected video. With capture on, the first cell opens the camera
 * app and its photo or video is returned at once.
 */
public class PickerActivity extends Activity {
    private static final int CAPTURE_REQUEST = 1;

    private SelectionCreator spec;
    private final List<Item> items = new ArrayList<>();
    private final ArrayList<Item> selected = new ArrayList<>();
    private Button applyButton;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int cellSize;
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionCreator.current;
        if (spec != null && spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (spec == null) {
            finish();
            return;
        }
        if (spec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(spec.orientation);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button cancelButton = new Button(this);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> finish());
        applyButton = new Button(this);
        applyButton.setOnClickListener(v -> returnSelection());
        bar.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(applyButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int spanCount = spec.gridExpectedSize > 0 ? Math.max(1, screenWidth / spec.gridExpectedSize) : 3;
        cellSize = screenWidth / spanCount;
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, spanCount));
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // The media store is read here, on the main thread, into one grid of every album. Matisse
        // reads it through loaders off the main thread and offers an album list.
        loadItems();
        updateApplyButton();
    }

    /** Images and videos of the media store, newest first; with a single media type only the chosen kinds. */
    private void loadItems() {
        boolean images = !spec.showSingleMediaType;
        boolean videos = !spec.showSingleMediaType;
        for (MimeType type : spec.mimeTypes) {
            videos |= type.isVideo();
            images |= !type.isVideo();
        }
        Map<Item, Long> added = new HashMap<>();
        if (images) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, added);
        }
        if (videos) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, added);
        }
        Collections.sort(items, (a, b) -> Long.compare(added.get(b), added.get(a)));
    }

    private void query(Uri uri, Map<Item, Long> added) {
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null) {
                return;
            }
            int dateColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
            while (cursor.moveToNext()) {
                Item item = Item.valueOf(cursor);
                if (spec.showSingleMediaType && !chosenKind(item)) {
                    continue;
                }
                items.add(item);
                added.put(item, dateColumn < 0 ? 0L : cursor.getLong(dateColumn));
            }
        } catch (SecurityException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean chosenKind(Item item) {
        for (MimeType type : spec.mimeTypes) {
            if (type.matches(item.mimeType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Here a tap anywhere on a cell selects or unselects the item. In Matisse, a tap on the
     * thumbnail opens a full-size preview, and only the check mark selects.
     */
    private void onItemClick(Item item) {
        if (selected.remove(item)) {
            refresh();
            return;
        }
        if (!chosenKind(item)) {
            return;
        }
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.a(this, item);
            if (cause != null) {
                if (!TextUtils.isEmpty(cause.message)) {
                    Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        if (selected.size() >= spec.maxSelectable) {
            if (spec.maxSelectable != 1) {
                return;
            }
            selected.clear();
        }
        selected.add(item);
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        updateApplyButton();
    }

    private void updateApplyButton() {
        applyButton.setText(getString(android.R.string.ok) + " (" + selected.size() + "/" + spec.maxSelectable + ")");
        applyButton.setEnabled(!selected.isEmpty());
    }

    private void returnSelection() {
        ArrayList<String> paths = new ArrayList<>();
        Item video = null;
        for (Item item : selected) {
            String path = PathUtils.getPath(this, item.a());
            if (path != null) {
                paths.add(path);
            }
            if (video == null && item.isVideo()) {
                video = item;
            }
        }
        finishWith(paths, video == null ? 0 : video.e, video == null ? 0 : video.d);
    }

    private void finishWith(ArrayList<String> paths, long videoDuration, long videoSize) {
        Intent result = new Intent();
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        result.putExtra(Matisse.EXTRA_RESULT_SELECTION_VIDEO_DURATION, videoDuration);
        result.putExtra(Matisse.EXTRA_RESULT_SELECTION_VIDEO_SIZE, videoSize);
        setResult(RESULT_OK, result);
        finish();
    }

    private boolean videosOnly() {
        for (MimeType type : spec.mimeTypes) {
            if (!type.isVideo()) {
                return false;
            }
        }
        return true;
    }

    private void capture() {
        boolean video = videosOnly();
        String folder = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        File dir = spec.captureStrategy != null && spec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(folder) : getExternalFilesDir(folder);
        // When every offered kind is video, this opens the video camera. Matisse's capture always
        // takes a photo.
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a capture strategy, the camera cell does nothing here. Matisse instead throws
        // when capture is on and no strategy was set.
        if (dir == null || spec.captureStrategy == null || intent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        dir.mkdirs();
        captureFile = new File(dir, "capture_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Uri uri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAPTURE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAPTURE_REQUEST || resultCode != RESULT_OK || captureFile == null || !captureFile.isFile()) {
            return;
        }
        long duration = 0;
        if (videosOnly()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(captureFile.getAbsolutePath());
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = value == null ? 0 : Long.parseLong(value);
            } catch (RuntimeException e) {
                duration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing was opened
                }
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(captureFile.getAbsolutePath());
        finishWith(paths, duration, videosOnly() ? captureFile.length() : 0);
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int offset() {
            return spec.capture ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return offset() + items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
            int margin = (int) getResources().getDisplayMetrics().density;
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageParams.setMargins(margin, margin, margin, margin);
            cell.addView(image, imageParams);
            if (viewType == 1) {
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_menu_camera);
                image.setBackgroundColor(Color.DKGRAY);
                cell.setOnClickListener(v -> capture());
            } else {
                TextView badge = new TextView(parent.getContext());
                badge.setTextColor(Color.WHITE);
                badge.setGravity(Gravity.CENTER);
                badge.setPadding(margin * 6, margin * 2, margin * 6, margin * 2);
                badge.setBackgroundColor(0xCC1E88E5);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                TextView duration = new TextView(parent.getContext());
                duration.setTextColor(Color.WHITE);
                duration.setShadowLayer(2, 0, 0, Color.BLACK);
                duration.setPadding(margin * 4, 0, margin * 4, margin * 2);
                cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                return;
            }
            Item item = items.get(position - offset());
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            TextView duration = (TextView) cell.getChildAt(2);
            spec.imageEngine.loadThumbnail(PickerActivity.this, (int) (cellSize * spec.thumbnailScale), image, item.a());
            int index = selected.indexOf(item);
            badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            badge.setText(spec.countable ? String.valueOf(index + 1) : "\u2713");
            image.setAlpha(!chosenKind(item) ? 0.3f : index < 0 ? 1f : 0.6f);
            duration.setText(item.isVideo() ? DateUtils.formatElapsedTime(item.e / 1000) : "");
            cell.setOnClickListener(v -> onItemClick(item));
        }
    }
}
