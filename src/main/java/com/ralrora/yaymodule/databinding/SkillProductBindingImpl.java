/*
 * Binds a skill product card whose root is a ConstraintLayout. Its seven id-tagged views, cover
 * through original price, fill slots one to seven of an eight-slot array. The private constructor
 * passes those slots to the parent in its alphabetical field order, stores and untags the root,
 * records the binding on the root, then invalidates. Because no data is bound, later passes only
 * clear the dirty flag, and setVariable and onFieldChange reject every call.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class SkillProductBindingImpl extends AbstractSkillProductBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.skill_product_cover, 1);
		sViewsWithIds.put(R.id.skill_product_name, 2);
		sViewsWithIds.put(R.id.skill_product_level, 3);
		sViewsWithIds.put(R.id.skill_product_order_count, 4);
		sViewsWithIds.put(R.id.skill_product_service_tag, 5);
		sViewsWithIds.put(R.id.skill_product_now_price, 6);
		sViewsWithIds.put(R.id.skill_product_ori_price, 7);
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final android.support.constraint.ConstraintLayout mboundView0;

	public SkillProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private SkillProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are matched to arguments by id. Level is slot 3 and name is slot 2 because
		// skill_product_name was put before skill_product_level; likewise nowPrice is slot 6 while
		// orderCount is slot 4.
		super(bindingComponent, root, 0
			, (android.support.v7.widget.AppCompatImageView) bindings[1]
			, (com.ralrora.yaymodule.view.text.LevelTextView) bindings[3]
			, (android.support.v7.widget.AppCompatTextView) bindings[2]
			, (com.ralrora.core.ui.widgets.textview.stv.SpannableTextView) bindings[6]
			, (android.support.v7.widget.AppCompatTextView) bindings[4]
			, (android.support.v7.widget.AppCompatTextView) bindings[7]
			, (android.support.v7.widget.AppCompatTextView) bindings[5]
			);
		this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Invalidating last means the first binding pass is requested only after every field and
		// the root tag are set.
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
		// No variable id is accepted, so a call with any id returns false and changes nothing.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
