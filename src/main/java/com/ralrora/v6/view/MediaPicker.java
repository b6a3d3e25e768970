/*
 * Shows picked images or a video as a three-column grid of square cells, with an add tile (type 1)
 * at the end while more may be added. Tapping the add tile passes three permission names to
 * permissionRequest; a granted result opens the Matisse picker, limited to itemHeight minus count
 * items. Picked results come back through addPickedPaths, and prefilled entries come in through
 * addMediaItem. The adapter's items list is the shared state: appends insert before its last
 * entry, count is recomputed after each change, and updateAddButton then drops or restores the add
 * tile according to mediaType. Images can be reordered by dragging, and setActivity must be called
 * before the picker can open.
 */
package com.ralrora.v6.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.GlideHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.v6.R;
import com.ralrora.v6.style.utils.ToastHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MediaPicker extends RecyclerView {
    private Activity activity;
    private PickerAdapter adapter;

    /**
     * Used as the maximum number of media entries: openPicker allows itemHeight - count more, and
     * updateAddButton keeps or restores the add tile only while count is below it.
     */
    private int itemHeight;
    /**
     * Number of media entries, not counting a trailing add tile; countMediaItems recomputes it
     * after every change to the list.
     */
    private int count;
    /**
     * Grid mode: 1 when only the add tile is shown, 2 after images are picked, 3 after a single
     * video is picked, 4 after addMediaItem; updateAddButton branches on it.
     */
    private int mediaType;
    private int spanCount;
    /**
     * Side length in pixels of each square cell, computed once in initialize and applied to every
     * holder in bindItemView.
     */
    private int itemHeight2;

    public MediaPicker(Context context) {
        this(context, null);
    }

    public MediaPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private OnDeleteItemListener deleteListener;

    public void setOnDeleteItemListener(OnDeleteItemListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private void initialize(Context context) {
        mediaType = 1;

        /**
         * all media items included type & length
         * type =1 for add special , =2 for getImageFiles,=3 for video
         */

        itemHeight = 9; //itemMaxCount
        count = 0;
        spanCount = 3;
        // Padding is read here, during construction, so padding changed later does not resize the
        // cells.
        final int canvasWidth = ScreenUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight();
        final int spacing = SizeUtils.dp2px(1);
        // Width left after the two gaps between three columns, split three ways. On a 1080 px
        // screen with no padding and 3 px per dp, (1080 - 2 * 3) / 3 = 358.
        itemHeight2 = (canvasWidth - (spanCount - 1) * spacing) / spanCount;
        //GirdLayout
        //bind list to adapter

        setLayoutManager(new GridLayoutManager(context, spanCount));
        // Uses the same 1 dp value that itemHeight2 subtracts for the gaps.
        addItemDecoration(new SpacingDecoration(context, SizeUtils.dp2px(1)));
        adapter = new PickerAdapter();
        setAdapter(adapter);
        // 重排序
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            /**
             * 可拖动的方向
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                // Dragging is allowed in all four directions; the swipe flags are 0, so no swipe
                // gesture is recognised.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.START | ItemTouchHelper.END, 0);
            }



            /**
             * 长按选中Item的时候开始调用
             */
            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 正在拖动
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                // Only images (type 2) move. For the add tile or a video, the method still returns
                // true but leaves the list unchanged.
                int fromPosition = viewHolder.getAdapterPosition();
                List<MediaItem> items = adapter.getItems();
                if (items.get(fromPosition).getType() != 2) return true;

                int toPosition ;
                // A drop onto the last cell, where the add tile sits, is clamped to the cell
                // before it so the add tile stays last. With 4 entries, a target at 3 becomes 2.
                if(target.getAdapterPosition() == adapter.getItemCount() - 1){
                    toPosition = adapter.getItemCount() - 2;
                }else {
                    toPosition = target.getAdapterPosition();
                }
                MediaItem item = items.get(fromPosition);
                // Removing and then reinserting shifts the entries between the two positions by
                // one, which matches what notifyItemMoved tells the grid.
                items.remove(fromPosition);
                items.add(toPosition, item);
                adapter.notifyItemMoved(fromPosition,toPosition);
                return true;
            }

            /**
             * 拖动后松手的时候回调
             */
            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            /**
             * 不支持滑动删除
             */
            @Override
            public void onSwiped(ViewHolder viewHolder, int i) {

            }
        }).attachToRecyclerView(this);


        // The list starts with only the add tile; insertItem sees mediaType 1, so its
        // updateAddButton(false) removes nothing.
        MediaItem addItem = new MediaItem();
        addItem.setType(1);
        adapter.insertItem(addItem, 0);
    }

    /**
     * Passed to choose() and also returned by the filter's constraintTypes, so replacing it
     * through setMediaType changes both.
     */
    private Set<MimeType> mediaTypes = MimeType.a();

    /* matisse set*/
    public void setMediaType(Set<MimeType> mediaTypes) {
        this.mediaTypes = mediaTypes;
    }


    private boolean countable = true;

    public int getMediaType() {
        return mediaType;
    }

    /* matisse set*/
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void addMediaItem(int type, String name, String media, String thumb, long duration, boolean deleteable) {
        // Mode 4 is set before appending, so the updateAddButton(false) inside appendItem drops
        // the last entry of the list.
        mediaType = 4;
        MediaItem mediaItem = new MediaItem();
        mediaItem.setType(type);
        mediaItem.setName(name);
        mediaItem.setPath(media);
        mediaItem.setCover(thumb);
        mediaItem.setDuration(duration);
        mediaItem.setDeletable(deleteable);
        adapter.appendItem(mediaItem);
    }

    public boolean isVideoPath(String path) {
        // Case-sensitive suffix match, so ".MP4" is not counted as a video; a null path throws
        // NullPointerException.
        return path.endsWith(".mp4")
                || path.endsWith(".avi")
                || path.endsWith(".3gp")
                || path.endsWith(".flash")
                || path.endsWith(".wma");
    }

    public boolean addPickedPaths(List<String> pickPaths, long duration) {
        // Returns false without adding anything when the list is null or empty, or when a single
        // video arrives while mediaType is 2.
        if (pickPaths == null || pickPaths.isEmpty()) return false;

        // A lone video path switches to mode 3; any other list, including several paths with
        // videos among them, switches to mode 2.
        if (pickPaths.size() == 1
                && (pickPaths.get(0).endsWith(".mp4")
                || pickPaths.get(0).endsWith(".avi")
                || pickPaths.get(0).endsWith(".3gp")
                || pickPaths.get(0).endsWith(".flash")
                || pickPaths.get(0).endsWith(".wma"))) {

            // A video is refused once images have been picked (mode 2).
            if (adapter != null
                    && adapter.getItemCount() > 0
                    && mediaType == 2) {
                return false;
            }

            mediaType = 3;
        } else {
            mediaType = 2;
        }

        boolean result = true;
        List<MediaItem> items = new ArrayList<>();
        for (String path : pickPaths) {
            // result is reset for every path, so the return value only says whether the last path
            // was a video.
            result = false;
            MediaItem item = new MediaItem();
            if (path.endsWith(".mp4")
                    || path.endsWith(".avi")
                    || path.endsWith(".3gp")
                    || path.endsWith(".flash")
                    || path.endsWith(".wma")) {
                result = true;
                item.setType(3);
                item.setPath(path);
                // The incoming duration is divided by 1000 to get the seconds MediaItem keeps:
                // 15300 becomes 15.
                item.setDuration(duration / 1000);
            } else {
                item.setType(2);
                item.setPath(path);
            }
            items.add(item);
        }

        //need type
        adapter.appendItems(items);
        return result;
    }

    public List<String> getPickerList() {
        // Paths of every entry except the add tile, in grid order.
        return adapter.getPaths();
    }

    public MediaItem getVideoPath() {
        return adapter.getVideoItem();
    }

    private com.d.a.b_2 permissionRequest;

    public void openPicker() {
        // setActivity must run first; the same activity is also used to build permissionRequest.
        if (activity == null)
            throw new IllegalStateException("mActivity can not be null ! please setActivity() first");
        // The selection limit is itemHeight - count: with 4 entries already shown, 9 - 4 = 5 more.
        Matisse.from(activity)
                .choose(mediaTypes)
                .a(true)
                .a(R.style.Matisse_V6)//theme
                .b(true)
                .c(countable)
                .captureStrategy(new CaptureStrategy(true, "com.ralrora.v6.app.fileprovider")) //contentvider,path
                .b(itemHeight - count)//max select item
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return mediaTypes;
                    }

                    @Override
                    public IncapableCause a(Context context, Item item) {
                        if (!b(context, item)) {
                            return null;
                        }
                        Point size = PhotoMetadataUtils.a(context.getContentResolver(), item.a());
                        String path = PathUtils.getPath(context, item.c);
                        // A non-null cause is returned only when PathUtils resolves no path and
                        // either side of size is under 320 or item.d exceeds 5 * 1024 * 1024;
                        // every other case returns null.
                        if (TextUtils.isEmpty(path) &&
                                (size.x < 320 || size.y < 320 || item.d > 5 * 1024 * 1024)) {
                            return new IncapableCause(2, "");
                        }
                        return null;
                    }

                })
                .d(ScreenUtils.getScreenWidth() / 3)
                .c(1)
                .thumbnailScale(0.6f)
                .imageEngine(new com.zhihu.matisse.a.a.a_2())
                .e(666);//request code
    }

    /**
     * length is in seconds, and anything at or below zero gives "0". For 3725, sec is 5 and min is
     * 62; since 62 > 60, this becomes 1 hour 2 minutes, "01:02:05". Exactly 60 minutes stays as
     * "60:00".
     */
    private String formatDuration(long length) {
        if (length > 0) {
            long sec = length % 60;
            long min = length / 60;
            if (min > 60) {
                long hour = min / 60;
                min = min % 60;
                return String.format(Locale.CHINESE, "%02d:%02d:%02d", hour, min, sec);
            } else {
                return String.format(Locale.CHINESE, "%02d:%02d", min, sec);
            }
        }
        return "0";
    }

    /**
     * Called with the adapter position taken before the entry is removed from the list.
     */
    public interface OnDeleteItemListener {
        void onDeleteItem(int position);
    }

    /**
     * One grid entry. type selects the holder layout, and deletable defaults to true, so entries
     * built in this class stay deletable unless addMediaItem is passed false.
     */
    public class MediaItem {
        private int type;   //add=1, image=2, video=3
        private String path;
        private String cover;
        private String name;
        private long duration; //second
        private boolean deletable = true;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public boolean isDeletable() {
            return deletable;
        }

        public void setDeletable(boolean deletable) {
            this.deletable = deletable;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Owns items, the list the drag callback also edits. Every mutator recounts count and calls
     * updateAddButton before notifyDataSetChanged.
     */
    public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.BaseItemHolder> {

        private List<MediaItem> items = new ArrayList<>(0);

        public PickerAdapter() {
        }

        public class AddItemHolder extends BaseItemHolder {


            public AddItemHolder(View itemView) {
                super(itemView);
            }

            @Override
            void bind(MediaItem item) {
                itemView.setOnClickListener(this::onAddClick);
            }


            private void onAddClick(View v) {
                // permissionRequest is created once from activity and then reused; the three
                // permission names go to its b method, and the Boolean result is handed to
                // onPermissionResult.
                if (permissionRequest == null) permissionRequest = new com.d.a.b_2(activity);

                permissionRequest.b("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .subscribe(this::onPermissionResult);
            }

            private void onPermissionResult(Boolean granted) {
                // Only a granted result opens the picker; otherwise a toast asks the user to check
                // the camera and album permissions.
                if (granted) {
                    openPicker();
                } else {
                    ToastHelper.showToast("请检查您是否开启了相机和相册权限");
                }
            }
        }

        public class MediaItemHolder extends BaseItemHolder {

            ImageView coverView;
            ImageView deleteView;
            TextView durationView;

            public MediaItemHolder(View itemView) {
                super(itemView);
                coverView = itemView.findViewById(R.id.media_cover);
                deleteView = itemView.findViewById(R.id.media_delete);
                durationView = itemView.findViewById(R.id.media_length);
            }

            @Override
            void bind(MediaItem item) {
                String path = item.getPath();
                // The cover is loaded from the path with 1 px rounded corners; a null path skips
                // loading.
                if (path != null) {
                    GlideHelper.getRequestManager(getContext())
                            .load(item.getPath())
                            .transform(new RoundedCorners(1))
                            .into(coverView);
                }

                // Images hide the duration label; types 3 and 4 show it, formatted from seconds.
                if (item.getType() == 2) { // image
                    durationView.setVisibility(GONE);
                } else {
                    durationView.setVisibility(VISIBLE);
                    durationView.setText(formatDuration(item.getDuration()));
                }

                if (item.isDeletable()) {
                    deleteView.setVisibility(VISIBLE);
                    deleteView.setOnClickListener(this::onDeleteClick);
                } else {
                    deleteView.setVisibility(GONE);
                }
            }

            private void onDeleteClick(View v) {
                // Ignores clicks whose position lies past the end of the list. Otherwise the
                // listener is told the position first, then the entry is removed, count is
                // recomputed and updateAddButton(true) restores the add tile if room remains.
                if (items == null || getAdapterPosition() >= items.size()) return;
                if (deleteListener != null)
                    deleteListener.onDeleteItem(getAdapterPosition());
                items.remove(getAdapterPosition());
                count = countMediaItems();
                updateAddButton(true);
                // Rebinds every cell, since every position after the removed one shifts and the
                // add tile may have come back.
                notifyDataSetChanged();
            }
        }


        public abstract class BaseItemHolder extends RecyclerView.ViewHolder {

            public BaseItemHolder(View itemView) {
                super(itemView);
            }

            abstract void bind(MediaItem item);
        }

        @Override
        public void onBindViewHolder(BaseItemHolder holder, int position) {
            bindItemView(holder, position);
        }

        @Override
        public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the entry's type, so createItemHolder can pick a layout from it.
            return items.get(position).getType();
        }

        public BaseItemHolder createItemHolder(ViewGroup parent, int viewType) {

            // Type 1 gets the add layout, and types 2, 3 and 4 share the media layout; any other
            // type reaches the return of null.
            switch (viewType) {
                case 1: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_add_picker_layout, parent, false);
                    return new AddItemHolder(view);
                }
                case 2: //image
                case 3: //video
                case 4:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_picker_layout, parent, false);
                    return new MediaItemHolder(view);
                }
            }
            return null;
        }

        public void bindItemView(BaseItemHolder holder, int position) {
            // Each cell is forced to the full column width and a height of itemHeight2, which
            // keeps the grid square.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = itemHeight2;

            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * add is true after a delete and false after an insert.
         */
        private void updateAddButton(boolean add) {
            if (add) {
                //add
                if (count < itemHeight) {
                    // An empty list gets a fresh add tile and mode 1. Otherwise a tile is appended
                    // only when the last entry is not already one, so a trailing add tile is not
                    // doubled.
                    if (items.size() == 0) {
                        MediaItem addItem = new MediaItem();
                        addItem.setType(1);
                        items.add(addItem);
                        mediaType = 1;
                    } else if (items.get(items.size() - 1).getType() != 1) {
                        MediaItem addItem = new MediaItem();
                        addItem.setType(1);
                        items.add(addItem);
                    }

                    // A list that holds only the add tile means nothing is picked, so the mode
                    // returns to 1.
                    if (items.size() == 1) {
                        mediaType = 1;
                    }
                }
            } else {
                //remove
                if (mediaType == 2) {
                    // In image mode the last entry is dropped only once count reaches itemHeight,
                    // so adding the ninth image removes the add tile.
                    if (itemHeight <= count) {
                        items.remove(items.size() - 1);
                    }
                } else if (mediaType == 3 || mediaType == 4) {
                    // In modes 3 and 4 the last entry is dropped whatever count is.
                    items.remove(items.size() - 1);
                }
            }
        }

        public void appendItem(MediaItem mediaItem) {
            // Inserts before the last entry, or at index 0 on an empty list.
            items.add((items.size() > 0) ? items.size() - 1 : 0, mediaItem);
            count = countMediaItems();
            updateAddButton(false);
            notifyDataSetChanged();
        }


        public void insertItem(MediaItem mediaItem, int id) {
            // Inserts at the given index and shifts later entries; id must be between 0 and the
            // list size.
            items.add(id, mediaItem);
            count = countMediaItems();
            updateAddButton(false);
            notifyDataSetChanged();
        }

        public void appendItems(List<MediaItem> mediaItems) {
            // Each entry goes in just before the current last entry, so picked entries keep their
            // order ahead of the add tile. The list must not be empty, because index -1 throws.
            for (MediaItem mediaItem : mediaItems) items.add(items.size() - 1, mediaItem);
            count = countMediaItems();
            updateAddButton(false);
            notifyDataSetChanged();
        }

        public List<String> getPaths() {
            List<String> pickerPaths = new ArrayList<>();
            for (MediaItem mediaItem : items)
                if (mediaItem.getType() != 1)
                    pickerPaths.add(mediaItem.getPath());

            return pickerPaths;
        }

        public MediaItem getVideoItem() {
            if (items != null && items.size() > 0) {
                MediaItem mediaItem = items.get(0);
                // Returns the first element only when its type is 3 or 4; otherwise returns null.
                if (mediaItem.getType() == 3 || mediaItem.getType() == 4) return mediaItem;
            }
            return null;
        }

        public int countMediaItems() {
            if (items == null || items.size() == 0) return 0;
            // Counts every entry except a trailing add tile: [image, image, add] gives 2, and
            // [video] gives 1.
            return items.get(items.size() - 1).type == 1 ?
                    items.size() - 1 : items.size();
        }

        public List<MediaItem> getItems() {
            // Returns the live list, not a copy, so the drag callback's remove and add change the
            // adapter's data directly.
            return items;

        }

    }
}
