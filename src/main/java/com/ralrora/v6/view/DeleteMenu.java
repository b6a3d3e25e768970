/*
 * Wraps an ExpandPopupWindow holding a single item as a drop-down menu: the constructor builds the
 * one-entry list and wires the click handler, and showAt displays it below a view. Tapping the
 * entry calls the caller's DeleteListener, then dismisses the popup.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.view.View;

import com.ralrora.v6.api.bean.SeasonItemBean;
import com.ralrora.v6.view.popup.ExpandPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class DeleteMenu {

    private ExpandPopupWindow popup;

    public DeleteMenu(Context context, DeleteListener listener) {

        if (popup == null) {

            popup = new ExpandPopupWindow(context);
            popup.setOutsideTouchable(true);
            List<SeasonItemBean> strings = new ArrayList<>();
            SeasonItemBean itemBean = new SeasonItemBean();
            itemBean.name = "删除";

            strings.add(itemBean);

            popup.setItems(strings);


        }

        popup.setOnItemClickListener((view, position) -> handleDeleteClick(listener, view, position));
    }

    /**
     * Notifies the listener before dismissing; position is ignored because the list has only one
     * entry.
     */
    private void handleDeleteClick(DeleteListener listener, View view, int position) {
        listener.onDelete();
        popup.dismiss();
    }

    public void showAt(View v) {
        popup.showAsDropDown(v, -10, 0);
    }


    public interface DeleteListener {
        void onDelete();

    }
}
