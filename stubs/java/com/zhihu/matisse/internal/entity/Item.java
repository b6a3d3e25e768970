// Stand-in for Item of Matisse (com.zhihu.matisse), an outside media picker no registry serves.
// Written from its callers: one image or video of the device's media store.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * Fields: c the content URI, d the size in bytes, e the duration in milliseconds (0 for images).
 */
public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final Uri c;
    public final long d;
    public final long e;

    private Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType == null ? "" : mimeType;
        this.d = size;
        this.e = duration;
        Uri base = this.mimeType.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : this.mimeType.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        this.c = ContentUris.withAppendedId(base, id);
    }

    /** The item at the cursor's row of a media-store query. */
    public static Item valueOf(Cursor cursor) {
        return new Item(longColumn(cursor, MediaStore.MediaColumns._ID),
                stringColumn(cursor, MediaStore.MediaColumns.MIME_TYPE),
                longColumn(cursor, MediaStore.MediaColumns.SIZE),
                longColumn(cursor, "duration"));
    }

    private static long longColumn(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    private static String stringColumn(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /** The content URI. */
    public Uri a() {
        return c;
    }

    public boolean isVideo() {
        return mimeType.startsWith("video/");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Item && ((Item) other).c.equals(c);
    }

    @Override
    public int hashCode() {
        return c.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(d);
        dest.writeLong(e);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source.readLong(), source.readString(), source.readLong(), source.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
