/*
 * Gson target for a topic, with id, name, counters and follow state. Equality and hashing use the
 * name alone, so a topic is matched by name across lists and sets. It is Parcelable, and the
 * Parcel constructor reads fields in writeToParcel's order, including the isCreateNew flag written
 * as a byte.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TopicBean implements Parcelable {

    @SerializedName(value = "_id")
    public String id;
    /**
     * Gson fills name from "topic_nickname" or, when that key is missing, from "title", so both
     * response shapes go into the same field.
     */
    @SerializedName(value = "topic_nickname", alternate = {"title"})
    public String name;
    /**
     * Not mapped by SerializedName; it starts false and still travels through the parcel as a
     * byte.
     */
    public boolean isCreateNew;
    @SerializedName(value = "read_number")
    public String readNumber;
    @SerializedName(value = "discuss_number")
    public String discussNumber;
    @SerializedName(value = "fans_number")
    public String fansNumber;
    @SerializedName(value = "follow_type")
    public int followType;

    /**
     * Only a followType of 1 counts as following; 0 or any other code returns false.
     */
    public boolean isFollowing() {
        return followType == 1;
    }

    public TopicBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopicBean topicBean = (TopicBean) o;
        // Compares names only, so two topics with different ids but the same name are equal, and
        // two topics with null names are equal too.
        return Objects.equals(name, topicBean.name);
    }

    @Override
    public int hashCode() {
        // Hashes the name alone to stay consistent with equals; topics with the same name land in
        // the same hash bucket.
        return Objects.hash(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The boolean goes in as one byte, 1 or 0; the Parcel constructor turns any nonzero byte
        // back into true.
        dest.writeByte(this.isCreateNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.readNumber);
        dest.writeString(this.discussNumber);
        dest.writeString(this.fansNumber);
        dest.writeInt(this.followType);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; followType comes last, as an int.
     */
    protected TopicBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.isCreateNew = in.readByte() != 0;
        this.readNumber = in.readString();
        this.discussNumber = in.readString();
        this.fansNumber = in.readString();
        this.followType = in.readInt();
    }

    public static final Parcelable.Creator<TopicBean> CREATOR = new Parcelable.Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };
}
