/*
 * Shows a profile's hobbies and a gift summary, and opens the full gift list when the more icon or
 * the gift row is tapped. The profile arrives through setProfile and may come after loadData has
 * already run with none, in which case the gift group stays hidden. setProfile then binds again
 * from the stored profile when the view exists and the fragment is visible to the user.
 */
package com.ralrora.v6.fragment.profile;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralrora.core.base.app.BaseBindingFragment;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.profile.GiftListActivity;
import com.ralrora.v6.api.bean.yay.YAYUserInfoBean;
import com.ralrora.v6.databinding.GiftPanelBinding;

public class PersonalProfileFragment extends BaseBindingFragment<GiftPanelBinding> {
    private YAYUserInfoBean profile;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Gifts are laid out in one horizontal row.
        getBinding().giftList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void loadData() {
        if (profile != null) {
            StringBuilder sb = new StringBuilder();
            // Hobbies are joined with a comma after each item, so ["a", "b"] gives "a,b,"; with no
            // hobbies the label is left as it was.
            if (profile.hobby != null && profile.hobby.size() > 0) {
                for (String item : profile.hobby) {
                    sb.append(item);
                    sb.append(",");
                }
                getBinding().giftLabel.setText(sb.toString());
            }
            // Both handlers open the same screen with the complete gift list, not just the ones
            // shown.
            getBinding().moreIcon.setOnClickListener(this::onGiftButtonClick);
            getBinding().giftList.setOnClickListener(this::onGiftListClick);
            // The gift group is shown and filled only when the list has at least one gift.
            if (profile.giftInfo.gift != null && profile.giftInfo.gift.size() > 0) {
                getBinding().giftGroup.setVisibility(View.VISIBLE);
                bindGifts();
            } else {
                getBinding().giftGroup.setVisibility(View.GONE);
            }
        } else {
            getBinding().giftGroup.setVisibility(View.GONE);
        }
    }

    private void onGiftButtonClick(View v) {
        GiftListActivity.start(getContext(), profile.giftInfo.gift);
    }

    private void onGiftListClick(View v) {
        GiftListActivity.start(getContext(), profile.giftInfo.gift);
    }

    public void setProfile(YAYUserInfoBean profile) {
        this.profile = profile;
        // Already showing (e.g. opened on this tab): bind now, as loadData ran before the profile came.
        if (getView() != null && getUserVisibleHint()) {
            loadData();
        }
    }

    /**
     * The total is shown as plain text; the count passed is the list size capped at 5, so 8 gifts
     * pass 5 and 3 gifts pass 3.
     */
    private void bindGifts() {
        if (profile != null) {
            getBinding().hobbyContent.setText(String.valueOf(profile.giftInfo.totalFee));
            // shows at most five gifts
            getBinding().giftList.setGifts(profile.giftInfo.gift,
                    profile.giftInfo.gift.size() < 5 ? profile.giftInfo.gift.size() : 5);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_profile;
    }
}
