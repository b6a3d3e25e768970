/*
 * Inflates a like/operate layout into itself when constructed and lets a caller attach a
 * LikeHandler to the layout's count text view. bindComponent must come after construction, since
 * it uses the binding created there.
 */
package com.ralrora.v6.component.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ralrora.v6.R;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.component.button.LikeHandler;
import com.ralrora.v6.databinding.LikeLayoutBinding;

public class ItemContentBottomView extends ConstraintLayout {

  private LikeLayoutBinding binding;
  private LikeHandler component;

  public ItemContentBottomView(Context context) {
    this(context, null);
  }

  public ItemContentBottomView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ItemContentBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initBinding();
  }

  private void initBinding() {
    // attachToRoot is true, so the inflated views become children of this layout and binding is
    // non-null from the constructor on.
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.tmp_item_index_operate_layout,this,true);
  }

  public void bindComponent(LikeHandler.LikeCallback callback, HomeApi api) {
    // The handler is built only on the first call. Later calls ignore their callback and api, but
    // still set the existing handler on countText again.
    if (component == null) {
      component = new LikeHandler(api);
      component.setCallback(callback);
    }
    binding.countText.setComponent(component);
  }

  public LikeLayoutBinding getBinding() {
    return binding;
  }
}
