package com.ralrora.core.ui.widgets.textview.stv.listener;

import android.view.View;

import com.ralrora.core.ui.widgets.textview.stv.SpanItem;

/**
 * 设置点击事件
 *
 */
public interface SpanClickListener {

  /**
   * Called from the span's onClick after the widget has been invalidated.
   */
  void onSpanClick(View widget, SpanItem item);

}
