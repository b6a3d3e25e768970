/*
 * Shows a one-item popup below a view that leads to reporting a target. On tap, a logged-out user
 * is routed to the login page, a user matching the given userId gets a toast instead, and anyone
 * else opens ReportActivity for targetId. The popup is dismissed whichever branch runs.
 */
package com.ralrora.v6.view;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrora.v6.activity.setting.ReportActivity;
import com.ralrora.v6.api.bean.SeasonItemBean;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.style.utils.ToastHelper;
import com.ralrora.v6.view.popup.ExpandPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ReportMenu {

    private ExpandPopupWindow popup;

    public ReportMenu(Context context, String targetId, String userId) {

        if (popup == null) {

            popup = new ExpandPopupWindow(context);
            popup.setOutsideTouchable(true);
            List<SeasonItemBean> strings = new ArrayList<>();
            SeasonItemBean itemBean = new SeasonItemBean();
            itemBean.name = "举报";

            strings.add(itemBean);

            popup.setItems(strings);


        }

        // The lambda captures the constructor arguments, so every later tap uses the same ids and
        // context.
        popup.setOnItemClickListener((view, position) -> handleReportClick(userId, context, targetId, view, position));
    }

    private void handleReportClick(String userId, Context context, String targetId, View view, int position) {
            if (!LoginSession.getInstance().isLoggedIn()) {
                ARouter.getInstance().build("/v6/app/login").navigation(view.getContext());
            }else if (LoginSession.getInstance().isSameVip(userId)) {
                ToastHelper.showToast("不能举报自己");
                //不能举报自己
            } else {
                //进入举报页面
                ReportActivity.start(context, targetId);
            }
        // Runs after whichever branch was taken, including the login redirect.
        popup.dismiss();
    }

    public void showAt(View v) {
        popup.showAsDropDown(v, -10, 0);
    }

}
