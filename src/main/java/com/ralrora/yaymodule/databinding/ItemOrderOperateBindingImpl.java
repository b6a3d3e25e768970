/*
 * Binds an order-operation item layout made of a ConstraintLayout root and one text view.
 * Construction maps the views into a two-slot array and hands slot one to the parent field. It
 * then clears the root's tag, records the binding on the root and marks everything dirty. With no
 * variables or observed fields, a rebind only resets the dirty flag.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class ItemOrderOperateBindingImpl extends AbstractItemOrderOperateBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.item_order_operate_content, 1);
	}

	/**
	 * Starts at -1, which hasPendingBindings already treats as pending, before the constructor's
	 * invalidateAll sets it to 1.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final android.support.constraint.ConstraintLayout mboundView0;

	public ItemOrderOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ItemOrderOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.support.v7.widget.AppCompatTextView) bindings[1]
			);
		this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
		// The root's layout tag is no longer needed once the views are mapped, so it is cleared.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
				dirtyFlags = 0x0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
