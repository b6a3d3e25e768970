/*
 * Holds one friend chosen for an @ mention and carries it between screens in a Parcel.
 */
package com.ralrora.v6.activity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A friend picked in {@link FriendsActivity} for an @ mention: avatar and the mention text
 * ("@name "). Two beans with the same avatar and nickname are equal.
 */
public class SelectFriendBean implements Parcelable {
    public String avatar;
    public String nickname;

    public SelectFriendBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, avatar and then nickname; the two
     * methods must change together.
     */
    protected SelectFriendBean(Parcel in) {
        avatar = in.readString();
        nickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(nickname);
    }

    @Override
    public int describeContents() {
        // The bean holds only strings, so there are no file descriptors to report.
        return 0;
    }

    public static final Creator<SelectFriendBean> CREATOR = new Creator<SelectFriendBean>() {
        @Override
        public SelectFriendBean createFromParcel(Parcel in) {
            return new SelectFriendBean(in);
        }

        @Override
        public SelectFriendBean[] newArray(int size) {
            return new SelectFriendBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectFriendBean)) {
            return false;
        }
        SelectFriendBean other = (SelectFriendBean) o;
        // Objects.equals treats two null fields as equal, so two beans with both fields null are
        // equal. hashCode uses the same two fields, which keeps it consistent with this method.
        return Objects.equals(avatar, other.avatar) && Objects.equals(nickname, other.nickname);
    }

    @Override
    public int hashCode() {
        return Objects.hash(avatar, nickname);
    }
}
