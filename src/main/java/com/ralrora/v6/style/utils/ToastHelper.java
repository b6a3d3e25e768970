/*
 * Shows a short toast through ToastUtils, skipping null, empty or whitespace-only text.
 */
package com.ralrora.v6.style.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 统一Toast样式
 */
public final class ToastHelper {

    /**
     * 展示Toast
     * @param content 内容，为空或空白时不展示
     */
    public static void showToast(String content) {
        if(TextUtils.isEmpty(content)) {
            return;
        }

        // Whitespace-only text such as three spaces passes the isEmpty check but is stopped here.
        if(StringUtils.isSpace(content) || StringUtils.isTrimEmpty(content)) {
            return;
        }

        ToastUtils.showShort(content);
    }

}
