/*
 * Callback receiving the clicked view, its adapter position and that row's item.
 */
package com.ralrora.v6.style.holder;

import android.view.View;

/**
 * 点击事件接口
 */
public interface OnItemClickListener<T> {
    void onItemClickView(View view, int position, T data);
}
