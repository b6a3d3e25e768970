/*
 * Wraps one page of topics from a "data" array together with a "count" value. Equality and hashing
 * combine both fields, and list equality in turn depends on TopicBean.equals, which compares names
 * only. The bean is Parcelable: count is written first as an int, followed by the list as typed
 * Parcelables.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class TopicBaseBean implements Parcelable {

    @SerializedName(value = "data")
    public ArrayList<TopicBean> topicArrays;
    @SerializedName(value = "count")
    public int count;

    public TopicBaseBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopicBaseBean that = (TopicBaseBean) o;
        // Two pages are equal when the counts match and the lists hold equal topics in the same
        // order; since topics compare by name, lists with the same names but different ids still
        // count as equal.
        return count == that.count && Objects.equals(topicArrays, that.topicArrays);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, topicArrays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeTypedList records the size and then each TopicBean through its own writeToParcel; a
        // null list is written as a marker that reads back as null.
        dest.writeTypedList(this.topicArrays);
    }

    protected TopicBaseBean(Parcel in) {
        this.count = in.readInt();
        // Reads the list with TopicBean.CREATOR after count, matching the write order; another
        // creator or another order would misread the data.
        this.topicArrays = in.createTypedArrayList(TopicBean.CREATOR);
    }

    public static final Parcelable.Creator<TopicBaseBean> CREATOR = new Parcelable.Creator<TopicBaseBean>() {
        @Override
        public TopicBaseBean createFromParcel(Parcel source) {
            return new TopicBaseBean(source);
        }

        @Override
        public TopicBaseBean[] newArray(int size) {
            return new TopicBaseBean[size];
        }
    };
}
