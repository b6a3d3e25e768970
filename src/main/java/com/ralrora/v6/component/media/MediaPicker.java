/*
 * Shows a three-column grid where the user builds a list of picked images and videos, with an add
 * tile kept after the media tiles. MediaAdapter owns the list. addPickedPaths turns paths into
 * MediaItem entries and inserts them before the last entry. updateAddButton then drops or restores
 * the add tile from selectedCount, maxCount and mediaType. Tapping the add tile requests
 * permissions through RxPermissions and opens VideoListDialogFragment, and dragging reorders image
 * tiles. setActivity must be called before the add tile is tapped, and setMediaType before the add
 * tile's holder is created.
 */
package com.ralrora.v6.component.media;

import android.Manifest;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.base.GlideHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrora.v6.R;
import com.ralrora.v6.component.video.VideoListDialogFragment;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.view.SpacingDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MediaPicker extends RecyclerView {

    /**
     * Kind of the current selection. It starts at 1 (ITEM_ADD), addPickedPaths sets it to
     * ITEM_MEDIA or ITEM_MEDIA2, and it is reset to ITEM_ADD when a deletion leaves only the add
     * tile. updateAddButton reads it to decide whether the add tile must go.
     */
    private int mediaType;
    /**
     * Defaults to MimeType.a(). It is read only when an AddViewHolder is built, to choose the
     * tile's label.
     */
    private Set<MimeType> mediaTypes = MimeType.a();
    private int maxCount;
    /**
     * Reassigned to items.size() after every add or delete, so it includes the add tile whenever
     * that tile is in the list.
     */
    private int selectedCount;
    private int columnCount;
    /**
     * Pixel height given to every tile in bindItem, so each row's height follows the screen width
     * rather than the image's size.
     */
    private int itemHeight;

    private MediaAdapter adapter;
    private boolean addEnabled = true;
    private RxPermissions rxPermissions;
    private AppCompatActivity activity;

    public MediaPicker(Context context) {
        this(context, null);
    }

    public MediaPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        mediaType = 1;
        maxCount = 9;
        selectedCount = 0;
        columnCount = 3;

        int screenWidth = ScreenUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight();
        int spacing = SizeUtils.dp2px(1);
        // Subtracts the 1dp gaps between columns and splits the rest evenly. With 1080 px of
        // width, no padding and 1dp = 3 px, this gives (1080 - 6) / 3 = 358.
        itemHeight = (screenWidth - spacing * (columnCount - 1)) / columnCount;

        setLayoutManager(new GridLayoutManager(context, columnCount));
        addItemDecoration(new SpacingDecoration(context, SizeUtils.dp2px(1)));

        adapter = new MediaAdapter();
        setAdapter(adapter);

        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                // Drag is allowed in all four directions. Swipe flags are 0, so onSwiped is never
                // triggered.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int type = adapter.getItems().get(fromPosition).getType();
                // Only tiles of type 2 (ITEM_MEDIA, images) are moved. For any other tile it
                // returns true and leaves the list as it is.
                if (type != 2) {
                    return true;
                }
                int toPosition;
                // A drop onto the last slot, where the add tile sits, is redirected one slot
                // earlier so the add tile stays last. With three images and the add tile, a target
                // of 3 becomes 2.
                if (to.getAdapterPosition() == adapter.getItemCount() - 1) {
                    toPosition = adapter.getItemCount() - 2;
                } else {
                    toPosition = to.getAdapterPosition();
                }

                // The list is reordered by removing and reinserting before the move is notified,
                // so getPaths reports the order the user sees.
                MediaItem item = adapter.getItems().get(fromPosition);
                adapter.getItems().remove(fromPosition);
                adapter.getItems().add(toPosition, item);
                adapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }
        }).attachToRecyclerView(this);

        MediaItem addView = new MediaItem();
        addView.setType(MediaItem.ITEM_ADD);
        // Seeds the empty list with the add tile. While mediaType is still 1, the updateAddButton
        // call inside addItem removes nothing.
        adapter.addItem(addView, 0);
    }

    public void setMediaType(Set<MimeType> mediaTypes) {
        this.mediaTypes = mediaTypes;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setActivity(AppCompatActivity activity){
        this.activity=activity;
    }

    /** Without multi-select one item can be picked, otherwise up to nine. */
    public void setMultiSelect(boolean multiSelect) {
        maxCount = multiSelect ? 9 : 1;
    }

    public void setAddEnabled(boolean enabled) {
        this.addEnabled = enabled;
    }


    /**
     * Does nothing for a null or empty list. The same durations value is applied to every video
     * path.
     */
    public void addPickedPaths(List<String> paths, long durations) {
        if(paths == null || paths.isEmpty()) {
            return;
        }


        // The picker counts as a video selection only when exactly one path is given and it ends
        // in one of the listed extensions. The check is case-sensitive, so ".MP4" is treated as an
        // image.
        if(paths.size() == 1 && (paths.get(0).endsWith(".mp4") || paths.get(0).endsWith(".avi") || paths.get(0).endsWith(".3gp")
        || paths.get(0).endsWith(".flash") || paths.get(0).endsWith(".wma"))) {
            mediaType = MediaItem.ITEM_MEDIA2;
        } else {
            mediaType = MediaItem.ITEM_MEDIA;
        }

        List<MediaItem> mediaItems = new ArrayList<>();
        for(String path : paths) {
            MediaItem atom = new MediaItem();
            if (path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(".3gp") || path.endsWith(".flash")
                    || path.endsWith(".wma")) {
                atom.setType(MediaItem.ITEM_MEDIA2);
                atom.setPath(path);
                // Divided by 1000 because formatDuration reads its input as seconds, so a value of
                // 125000 is shown as 02:05.
                atom.setDuration(durations / 1000);
            } else {
                atom.setType(MediaItem.ITEM_MEDIA);
                atom.setPath(path);
            }
            mediaItems.add(atom);
        }

        // addItems inserts before the current last entry, which relies on the add tile still being
        // last.
        adapter.addItems(mediaItems);
    }

    /**
     * Returns the paths of all non-add tiles in their current display order.
     */
    public List<String> getPickerList() {
        return adapter.getPaths();
    }

    public MediaItem getVideoPath(){
        return adapter.getVideoItem();
    }

    /**
     * One grid entry. type holds one of the ITEM_ constants, which also serve as the adapter's
     * view types.
     */
    public class MediaItem {

        public static final int ITEM_ADD = 1;
        public static final int ITEM_MEDIA = 2;
        public static final int ITEM_MEDIA2 = 3;
        public static final int ITEM_MEDIA3 = 4;

        private int type;
        private String path;
        private long duration;
        /**
         * Defaults to true, which makes MediaViewHolder show the delete button.
         */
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

    }

    /**
     * Formats a length given in seconds. 125 gives "02:05" and 3725 gives "01:02:05", while 0 or a
     * negative value gives "0".
     */
    private String formatDuration(long durations) {
        if(durations > 0) {
            long mediaLength = durations;
            String parHelpColum = "";
            //秒钟
            long second = mediaLength % 60;
            String str_second = String.format("%02d", second);
            mediaLength = mediaLength / 60;

            //分钟
            if (mediaLength > 60) {
                //小时
                long mins = mediaLength % 60;
                String strHour = String.format(Locale.CHINESE, "%02d:%02d:%02d", mediaLength / 60, mins, second);
                parHelpColum = strHour;
            } else {

                // Lengths of up to exactly 60 whole minutes stay in minutes:seconds form, so 3600
                // gives "60:00".
                String str_minute = String.format("%02d", mediaLength);
                parHelpColum = str_minute + ":" + str_second;

            }
            return parHelpColum;
        } else {
            return "0";
        }

    }

    /**
     * Holds the single list that the grid, the drag callback and the delete buttons all change.
     */
    public class MediaAdapter extends RecyclerView.Adapter {

        private List<MediaItem> items = new ArrayList<>(0);

        public List<MediaItem> getItems() {
            return items;
        }

        @Override
        public int getItemViewType(int position) {
            // A tile's MediaItem type doubles as its view type, so createItemHolder can switch on
            // the ITEM_ constants.
            return items.get(position).getType();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case MediaItem.ITEM_ADD:
                    return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_add_picker_layout, parent, false));
                case MediaItem.ITEM_MEDIA:
                case MediaItem.ITEM_MEDIA2:
                case MediaItem.ITEM_MEDIA3:
                    return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_picker_layout, parent, false));

                default:
                    // Any type other than the four ITEM_ values produces no holder.
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItem((BaseViewHolder) holder, position);
        }

        public void bindItem(BaseViewHolder holder, int position) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Applies the precomputed itemHeight on every bind, so recycled views keep a uniform
            // size.
            params.height = itemHeight;

            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }



        abstract class BaseViewHolder extends ViewHolder {

            public BaseViewHolder(View itemView) {
                super(itemView);
            }

            abstract void bind(MediaItem item);

        }

        class MediaViewHolder extends BaseViewHolder {

            ImageView coverView;
            ImageView deleteView;
            TextView lengthView;

            MediaViewHolder(View itemView) {
                super(itemView);
                coverView = itemView.findViewById(R.id.media_cover);
                deleteView = itemView.findViewById(R.id.media_delete);
                lengthView = itemView.findViewById(R.id.media_length);

            }

            @Override
            void bind(MediaItem item) {

                // The cover is loaded only when a path is set, with corners rounded to a 1 px
                // radius.
                if(item.getPath()!=null){
                    GlideHelper.getRequestManager(getContext()).load(item.getPath())
                              .transform(new RoundedCorners(1))
                            .into(coverView);
                }
                // Image tiles hide the length label. Every other media type shows its duration
                // formatted by formatDuration.
                if(item.getType()==MediaItem.ITEM_MEDIA){
                    lengthView.setVisibility(GONE);
                }else {
                    lengthView.setVisibility(VISIBLE);
                    lengthView.setText(formatDuration(item.getDuration()));
                }
                if(item.isDeletable()) {
                    deleteView.setVisibility(VISIBLE);
                    deleteView.setOnClickListener(view -> {
                        // The position is checked again at click time because earlier deletions
                        // shift positions, and a holder that is not bound reports NO_POSITION.
                        if(items != null && getAdapterPosition() != NO_POSITION && getAdapterPosition() < items.size()) {

                            items.remove(getAdapterPosition());
                            selectedCount = items.size();

                            // After a deletion the add tile is appended again if it is missing and
                            // the count is below maxCount. For example, deleting one of nine
                            // images brings the add tile back.
                            updateAddButton(true);

                            // Refreshes the whole grid because the add tile may have been added as
                            // well as one tile removed.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    deleteView.setVisibility(GONE);
                }
            }
        }

        class AddViewHolder extends BaseViewHolder {
            private AppCompatTextView descView;

            AddViewHolder(View itemView) {
                super(itemView);
                descView = itemView.findViewById(R.id.desc);
                // The label is chosen once here, in the constructor, so changing mediaTypes later
                // does not update a holder that already exists.
                if(mediaTypes.contains(MimeType.MP4) && !mediaTypes.contains(MimeType.PNG)) {
                    descView.setText("视频");
                } else {
                    descView.setText("图片/视频");
                }
            }

            @Override
            void bind(MediaItem item) {

                // Only the click listener is set, because the label was already fixed when the
                // holder was created.
                itemView.setOnClickListener(this::onAddClick);
            }

            private void onAddClick(View v) {

                // Built lazily from activity on the first tap, which is why setActivity must run
                // before then.
                if(rxPermissions == null) {
                    rxPermissions = new RxPermissions(activity);
                }
                // Asks for storage-read and camera permissions. The Boolean it emits is handled by
                // onPermissionResult.
                rxPermissions.b(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                        .subscribe(this::onPermissionResult);
            }

            private void onPermissionResult(Boolean granted) {
                // When granted, the video list dialog opens on the activity's fragment manager.
                // Otherwise a toast asks the user to check the permissions.
                if (granted) {
                    VideoListDialogFragment videoListDialogFragment=new VideoListDialogFragment();
                    videoListDialogFragment.show(activity.getSupportFragmentManager(),"video");

                } else {
                    ToastHelper.showToast("请检查您是否开启了相机和相册权限");
                }
            }
        }

        /**
         * Called with true after a deletion, to restore the add tile, and with false after an
         * addition, to drop it. In both cases it compares selectedCount, which includes the add
         * tile if present, against maxCount.
         */
        private void updateAddButton(boolean isdeleteView) {
            if(isdeleteView){
                if(selectedCount < maxCount) {
                    if(items.size() == 0) {
                        MediaItem addItem = new MediaItem();
                        addItem.setType(MediaItem.ITEM_ADD);
                        items.add(addItem);

                        mediaType =MediaItem.ITEM_ADD;
                    } else {
                        if(items.get(items.size() - 1).getType() != MediaItem.ITEM_ADD) {
                            MediaItem addItem = new MediaItem();
                            addItem.setType(MediaItem.ITEM_ADD);
                            items.add(addItem);
                        }
                        // A list holding only the add tile means nothing is selected, so mediaType
                        // goes back to ITEM_ADD.
                        if(items.size() == 1) {
                            mediaType = MediaItem.ITEM_ADD;
                        }
                    }
                }
            } else {
                if(mediaType == MediaItem.ITEM_MEDIA) {
                    // selectedCount - 1 is the number of images when the add tile is last. With
                    // maxCount 9, ten entries mean nine images, so the add tile is removed.
                    if(maxCount <= selectedCount - 1) {
                       items.remove(items.size() - 1);
                    }
                } else if(mediaType == MediaItem.ITEM_MEDIA2 || mediaType == MediaItem.ITEM_MEDIA3) {
                    // A video selection drops the last entry, the add tile, regardless of the
                    // count.
                    items.remove(items.size() - 1);
                }
            }

        }

        public void addItem(MediaItem item, int position) {
            items.add(position, item);
            selectedCount = items.size();

            updateAddButton(false);

            notifyDataSetChanged();
        }

        public void addItems(List<MediaItem> mediaItems) {
            for(MediaItem item : mediaItems) {
                // Each new item goes just before the current last entry, so a batch keeps its
                // order ahead of the add tile.
                items.add(items.size() - 1, item);
            }
            selectedCount = items.size();

            updateAddButton(false);

            notifyDataSetChanged();
        }

        public List<String> getPaths() {
            List<String> paths = new ArrayList<>();
            for (MediaItem item : items) {
                if(item.getType() != MediaItem.ITEM_ADD) {
                    paths.add(item.getPath());
                }
            }
            return paths;
        }

        /**
         * Returns the first tile only when it is of type ITEM_MEDIA3, and returns null otherwise,
         * including for an empty list.
         */
        public MediaItem getVideoItem(){
            MediaItem item=null;
            if(items !=null&&items.size()>0){
                if(items.get(0).getType()==MediaItem.ITEM_MEDIA3){
                    item=items.get(0);
                }
            }
            return item;
        }
    }
}
