/*
 * Shows a read-only list of friends handed over by start as a Parcelable array list extra.
 * initView reads the list back and attaches FriendsAdapter. The adapter shows each entry's name
 * with an optional app badge, a line with the count of games played together, and an avatar.
 * Entries that are not in-app friends show an action button that opens the friend invitation
 * screen.
 */
package com.ralrora.v6.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.base.GlideHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.activity.invitation.InvitationFriendsActivity;
import com.ralrora.v6.api.bean.PlayWithFriends;
import com.ralrora.v6.databinding.InviteBinding;
import com.ralrora.v6.databinding.ListLayoutBinding;
import com.ralrora.v6.style.adapter.BindingAdapter;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("NullableProblems")
public class PlayWithMeListActivity extends AppBaseCompatActivity<ListLayoutBinding> {
    private List<PlayWithFriends> friends;

    public static void start(Context context, List<PlayWithFriends> friends) {
        Intent i = new Intent(context, PlayWithMeListActivity.class);
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes one; its
        // elements are sent as Parcelables.
        i.putParcelableArrayListExtra("friends", new ArrayList<>(friends));
        ActivityCompat.startActivity(context, i, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_with_me_layout;
    }

    @Override
    public void initData() { }

    @Override
    public void initView() {
        // friends is null if the extra is missing; getItemCount then reports 0, so the adapter
        // never indexes it.
        friends = getIntent().getParcelableArrayListExtra("friends");
        getBinding().list.setAdapter(new FriendsAdapter(getLayoutInflater()));
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public void loadData() { }

    private void onBackClick(View v) {
        finish();
    }

    class FriendsAdapter extends BindingAdapter {
        FriendsAdapter(LayoutInflater inflater) {
            super(inflater);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_play_with_me;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            bindItem((SingleBindingViewHolder) holder, i);
        }

        public void bindItem(@NonNull SingleBindingViewHolder<InviteBinding> holder, int i) {
            PlayWithFriends f = friends.get(i);
            SpanUtils name = new SpanUtils()
                    .append(f.name)
                    .setForegroundColor(Color.parseColor("#222222"))
                    .setFontSize(16, true)
                    .append(" ");
            // The badge and the hidden action go together: in-app friends get the logo and no
            // invite button, while others get the button made visible again, which matters because
            // holders are reused.
            if (f.isV6Friend()) {
                // 2: image aligned to the text center
                name.appendImage(R.drawable.ic_v6_logo_min, 2);
                holder.binding.action.setVisibility(View.GONE);
            } else {
                holder.binding.action.setVisibility(View.VISIBLE);
            }
            // Example: for games = 3 the second line reads that the two played 3 games together,
            // in grey; the true flag passed to setFontSize marks the size as sp.
            name.append("\n").append("一起玩了" + f.games + "场")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .setFontSize(12, true);
            holder.binding.name.setText(name.create());
            // The default header image covers both loading and a failed or missing avatar.
            GlideHelper.getRequestManager(holder.itemView)
                    .load(f.avatar)
                    .placeholder(R.drawable.ic_v6_default_header)
                    .error(R.drawable.ic_v6_default_header)
                    .into(holder.binding.avatar);
            // Every row sets the listener, but only rows with a visible action can fire it, and
            // the invitation screen is not told which friend was tapped.
            holder.binding.action.setOnClickListener(this::onInviteClick);
        }

        private void onInviteClick(View view) {
            InvitationFriendsActivity.start(PlayWithMeListActivity.this);
        }

        @Override
        public int getItemCount() {
            return friends == null ? 0 : friends.size();
        }
    }
}
