/*
 * Shows every gift from the "gifts" extra in a four-column grid.
 */
package com.ralrora.v6.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;

import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.yay.YAYGiftBean;
import com.ralrora.v6.databinding.GiftListBinding;

import java.util.ArrayList;

/**
 * All gifts a user received (the profile's gift row shows at most five).
 */
public class GiftListActivity extends AppBaseCompatActivity<GiftListBinding> {

    public static void start(Context context, ArrayList<YAYGiftBean> gifts) {
        Intent intent = new Intent(context, GiftListActivity.class);
        intent.putParcelableArrayListExtra("gifts", gifts);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_list;
    }

    @Override
    public void initView() {
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        ArrayList<YAYGiftBean> gifts = getIntent().getParcelableArrayListExtra("gifts");
        // A missing extra becomes an empty list, so the grid shows nothing instead of failing.
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The second argument is the list's full size, so every gift is shown, not a fixed number
        // of them.
        getBinding().recyclerView.setGifts(gifts, gifts.size());
    }
}
