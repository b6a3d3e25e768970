/*
 * A dropdown of game tags used as a filter. The constructor builds the popup, requests the tag
 * list tied to the given lifecycle and wires item clicks. Server failures and transport errors are
 * ignored, so the popup stays empty if the request fails. A click stores its position, reports the
 * tag and closes the popup, and show re-applies that position.
 */
package com.ralrora.v6.component.dialog;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.view.View;

import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.api.ApiRequests;
import com.ralrora.v6.api.bean.TagBean;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.view.popup.DropExpandPopupWindow;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class TagFilterPopup {
    private DropExpandPopupWindow popup;
    /**
     * 0 is the all-games entry that showTags inserts, so it is selected by default.
     */
    private int selectedIndex = 0;

    public TagFilterPopup(Context context, LifecycleProvider<Lifecycle.Event> lifecycle, TagFilterListener listener) {
        popup = new DropExpandPopupWindow(context);
        ApiRequests.newRxLifecycleRequest(NetworkManager.getInstance().createService(HomeApi.class).getGameLabels(), lifecycle)
                .setDataCallback(this::showTags)
                .setResponseCallback(TagFilterPopup::ignoreResult)
                .execute(TagFilterPopup::ignoreError);

        popup.setOnItemClickListener((view, position) -> onTagClicked(listener, view, position));
    }

    private void showTags(List<TagBean> tags) {
        // first entry selects all games
        tags.add(0, new TagBean("-1", "全部游戏"));
        // Inserting at 0 shifts every server tag by one, so the server's first tag sits at
        // position 1. The received list must therefore be mutable.
        popup.setTags(tags);
    }

    private void onTagClicked(TagFilterListener listener, View view, int position) {
        selectedIndex = position;
        TagBean tagBean = popup.getTags().get(position);
        if (listener != null) {
            listener.onSelect(tagBean);
        }
        popup.dismiss();
    }

    public void show(View view, int width) {
        popup.setWidth(width);
        popup.showAsDropDown(view);
        // The stored selection is applied after each show, once the popup is on screen.
        popup.setSelectedIndex(selectedIndex);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private static void ignoreResult(int code, String message) {
    }

    public interface TagFilterListener {
        void onSelect(TagBean tagBean);
    }
}
