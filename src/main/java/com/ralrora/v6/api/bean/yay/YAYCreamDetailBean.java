/*
 * Combines a skill, its member, a list of other skills and a list of comment tags into one
 * Parcelable detail. The two single objects are sent with writeParcelable, which records their
 * class so that readParcelable can rebuild them with the given class loader. The two lists are
 * sent as typed lists and rebuilt through each element type's CREATOR. Reads follow the write
 * order exactly.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YAYCreamDetailBean implements Parcelable {
    /*    "skill": {},
            "member": {},
            "other_skills": [],
            "comment_tags": []*/
    public YAYSkillDetailBean skill;
    public YAYMemberBean member;
    @SerializedName("other_skills")
    public List<YAYSkillDetailBean> otherSkills;
    @SerializedName("comment_tags")
    public List<YAYTagBean> commentTags;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.skill, flags);
        dest.writeParcelable(this.member, flags);
        // A null list is written as a length of -1, and createTypedArrayList turns it back into
        // null, so absent lists survive the round trip.
        dest.writeTypedList(this.otherSkills);
        dest.writeTypedList(this.commentTags);
    }

    protected YAYCreamDetailBean(Parcel in) {
        this.skill = in.readParcelable(YAYSkillDetailBean.class.getClassLoader());
        this.member = in.readParcelable(YAYMemberBean.class.getClassLoader());
        this.otherSkills = in.createTypedArrayList(YAYSkillDetailBean.CREATOR);
        this.commentTags = in.createTypedArrayList(YAYTagBean.CREATOR);
    }

    public static final Creator<YAYCreamDetailBean> CREATOR = new Creator<YAYCreamDetailBean>() {
        @Override
        public YAYCreamDetailBean createFromParcel(Parcel source) {
            return new YAYCreamDetailBean(source);
        }

        @Override
        public YAYCreamDetailBean[] newArray(int size) {
            return new YAYCreamDetailBean[size];
        }
    };
}
