/*
 * A Gson-read bean that can also travel in an Intent or Bundle as a Parcelable. writeToParcel and
 * the Parcel constructor move the four fields in one fixed order.
 */
package com.ralrora.v6.api.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A player the user played games with; v6_id is set when that player also has an app account.
 */
public class PlayWithFriends implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("games")
    public int games;
    @SerializedName("v6_id")
    public String v6Id;

    /**
     * A no-argument constructor for building an empty instance, since the other constructor needs
     * a Parcel.
     */
    public PlayWithFriends() {
    }

    public boolean isV6Friend() {
        // A null v6_id and an empty v6_id both count as having no app account.
        return !TextUtils.isEmpty(v6Id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this write order exactly; a new
        // field has to be added at the same place in both.
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.games);
        dest.writeString(this.v6Id);
    }

    protected PlayWithFriends(Parcel in) {
        this.name = in.readString();
        this.avatar = in.readString();
        this.games = in.readInt();
        this.v6Id = in.readString();
    }

    public static final Creator<PlayWithFriends> CREATOR = new Creator<PlayWithFriends>() {
        @Override
        public PlayWithFriends createFromParcel(Parcel source) {
            return new PlayWithFriends(source);
        }

        @Override
        public PlayWithFriends[] newArray(int size) {
            return new PlayWithFriends[size];
        }
    };
}
