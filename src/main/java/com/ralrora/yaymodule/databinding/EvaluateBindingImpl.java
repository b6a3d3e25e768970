/*
 * Binds a layout whose root is a ConstraintLayout. The public constructor maps the layout's views
 * into a six-slot array, and the private one passes slots one to five to the parent fields. The
 * layout declares no variables or observables, so the binding cycle only moves the dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class EvaluateBindingImpl extends AbstractEvaluateBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Each view id maps to its slot in the bindings array. Slot 0 is the root, so the ids
		// start at 1.
		sViewsWithIds.put(R.id.evaluate_user_avatar, 1);
		sViewsWithIds.put(R.id.evaluate_user_name, 2);
		sViewsWithIds.put(R.id.evaluate_rating, 3);
		sViewsWithIds.put(R.id.evaluate_time, 4);
		sViewsWithIds.put(R.id.evaluate_content, 5);
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final android.support.constraint.ConstraintLayout mboundView0;

	public EvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private EvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[5]
			, (com.ralrora.yaymodule.view.rating.CustomRatingBar) bindings[3]
			, (android.support.v7.widget.AppCompatTextView) bindings[4]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Stores this binding on the root view so it can later be looked up from that view.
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
