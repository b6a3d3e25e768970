/*
 * Binds an order list item whose root is an UnderlineConstraintLayout. The public constructor
 * collects the root and eight id-tagged views into a nine-slot array. The private one casts each
 * slot to the parent's parameter type, in the parent's argument order, which differs from slot
 * order. It then clears the root's tag, records the binding on the root and invalidates, which
 * schedules one binding pass that only resets the dirty flag.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class OrderItemBindingImpl extends AbstractOrderItemBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.order_user_avatar, 1);
		sViewsWithIds.put(R.id.order_user_name, 2);
		sViewsWithIds.put(R.id.order_operate, 3);
		sViewsWithIds.put(R.id.order_status, 4);
		sViewsWithIds.put(R.id.divider_line, 5);
		sViewsWithIds.put(R.id.order_time, 6);
		sViewsWithIds.put(R.id.order_service_time, 7);
		sViewsWithIds.put(R.id.order_payment, 8);
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final com.ralrora.v6.style.view.UnderlineConstraintLayout mboundView0;

	public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot numbers follow sViewsWithIds, not argument order. For example, the first argument,
		// divider, is slot 5 because divider_line was put with 5, and payment is slot 8.
		// Reordering either side alone would cast the wrong view.
		super(bindingComponent, root, 0
			, (android.view.View) bindings[5]
			, (com.ralrora.yaymodule.view.order.OrderOperateTextView) bindings[3]
			, (android.support.v7.widget.AppCompatTextView) bindings[8]
			, (android.support.v7.widget.AppCompatTextView) bindings[7]
			, (android.support.v7.widget.AppCompatTextView) bindings[4]
			, (android.support.v7.widget.AppCompatTextView) bindings[6]
			, (android.support.v7.widget.AppCompatImageView) bindings[1]
			, (android.support.v7.widget.AppCompatTextView) bindings[2]
			);
		this.mboundView0 = (com.ralrora.v6.style.view.UnderlineConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Any nonzero value means a pass is pending; requestRebind then schedules
				// executeBindings.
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
