/*
 * Summarizes one provider's skills as a serve count, a skill count and a list of
 * YAYSkillDetailBean, decoded from JSON and passed as a Parcelable. The Parcel holds the two
 * counts followed by the list, and the constructor reads them back in that order.
 */
package com.ralrora.v6.api.bean.yay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YAYServiceProviderSkillBean implements Parcelable {

    @SerializedName("_id")
    public String id;
    @SerializedName("serve_num")
    public int serveNum;
    @SerializedName("skill_num")
    public int skillNum;
    @SerializedName("skill_list")
    public List<YAYSkillDetailBean> skillList;

    public YAYServiceProviderSkillBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.serveNum);
        dest.writeInt(this.skillNum);
        // Writes a length and then each element through its own writeToParcel; a null list is
        // written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.skillList);
    }

    protected YAYServiceProviderSkillBean(Parcel in) {
        this.serveNum = in.readInt();
        this.skillNum = in.readInt();
        // Uses YAYSkillDetailBean.CREATOR for each element, so that class's parcel layout must
        // stay in step with its own reader.
        this.skillList = in.createTypedArrayList(YAYSkillDetailBean.CREATOR);
    }

    public static final Parcelable.Creator<YAYServiceProviderSkillBean> CREATOR
            = new Parcelable.Creator<YAYServiceProviderSkillBean>() {
        @Override
        public YAYServiceProviderSkillBean createFromParcel(Parcel source) {
            return new YAYServiceProviderSkillBean(source);
        }

        @Override
        public YAYServiceProviderSkillBean[] newArray(int size) {
            return new YAYServiceProviderSkillBean[size];
        }
    };
}
