/*
 * Shows a friend's card, built from a PlayWithFriends object passed in the intent. The card has
 * the name, the number of games played together, a fixed logo, and a fixed game label with the
 * name as the nickname. Everything is set in initView; initData and loadData do nothing.
 */
package com.ralrora.v6.activity.invitation;

import android.graphics.Color;
import android.view.View;

import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.api.bean.PlayWithFriends;
import com.ralrora.v6.databinding.GameNickBindingBase;

public class InvitationPlayWithMeFriendActivity extends AppBaseCompatActivity<GameNickBindingBase> {

    @Override public void initData() { }

    @Override public void initView() {
        // The caller must put a PlayWithFriends under the key "friends"; the code below reads its
        // fields directly.
        PlayWithFriends friends = getIntent().getParcelableExtra("friends");

        getBinding().toolbar.setNavigationOnClickListener(this::closePage);

        SpanUtils spanUtils = new SpanUtils();
        // SpanUtils styles the most recent append. The name is dark grey at 24sp, the label text
        // is grey, games is orange, and the final "场游戏" is grey at 14sp.
        spanUtils.append(friends.name).setForegroundColor(Color.parseColor("#222222"))
                .setFontSize(24, true)
                .append("\n").append("和他共玩过").setForegroundColor(Color.parseColor("#666666"))
                .append(""+friends.games).setForegroundColor(Color.parseColor("#ffb400"))
                .append("场游戏")
                .setForegroundColor(Color.parseColor("#666666"))
                .setFontSize(14, true)
        ;
        getBinding().name.setText(spanUtils.create());
        GlideHelper.getRequestManager(this)
                .load(R.drawable.ic_v6_logo)
                .into(getBinding().imgHeader);

        getBinding().txtGameNickLabel.setText("PUBG");
        getBinding().txtGameNick.setText(friends.name);
    }

    private void closePage(View view) {
        finish();
    }

    @Override public void loadData() {
    }

    @Override public int getLayoutId() {
        return R.layout.activity_invitation_play_with_me_friend;
    }
}
