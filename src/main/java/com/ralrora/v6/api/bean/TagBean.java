/*
 * A Gson-read key/value pair that can also pass between components as a Parcelable, written and
 * read as key then value.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A label: key is what is sent back to the server (game or video label), value what is shown.
 */
public class TagBean implements Parcelable {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;

    public TagBean() {
    }

    /**
     * Builds a tag in code, without going through JSON.
     */
    public TagBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order; swapping either side would swap key and
        // value.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected TagBean(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
