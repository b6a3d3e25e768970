/*
 * Binds a title-and-value row whose root is a ConstraintLayout. The views with ids title and value
 * fill slots one and two of a three-slot array and become the parent's titleView and valueView.
 * Since the layout binds no data, executeBindings only clears the dirty flag that invalidateAll
 * set. Both setVariable and onFieldChange reject every call by returning false.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class ItemSkillTitleBindingImpl extends AbstractItemSkillTitleBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.value, 2);
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final android.support.constraint.ConstraintLayout mboundView0;

	public ItemSkillTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 3 is the array size: the root plus the two id-mapped views. It must equal the
		// highest slot in sViewsWithIds plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ItemSkillTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.support.v7.widget.AppCompatTextView) bindings[1]
			, (android.support.v7.widget.AppCompatTextView) bindings[2]
			);
		this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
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
				// Nothing is written to the views here. Clearing the flag is what makes
				// hasPendingBindings return false after a pass.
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
