/*
 * Binds a ranking screen with a NestedScrollView root, a ConstraintLayout inside it, an included
 * top-ranking layout in that ConstraintLayout, and a recycler view. The included layout's own
 * binding sits in slot 2 of the four-slot array and is driven along with this one. invalidateAll
 * also invalidates it, hasPendingBindings also asks it, and executeBindings runs its pass through
 * executeBindingsOn.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class PlayRankBindingImpl extends AbstractPlayRankBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Size 4 covers the root, the ConstraintLayout at slot 1, the included binding at slot 2
		// and the recycler view at slot 3. setIncludes states that the named layout inside slot 1
		// is bound into slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(1
			, new String[] {"module_yay_item_play_rank_top_layout"}
			, new int[] {2}
			, new int[] {R.layout.module_yay_item_play_rank_top_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler_view, 3);
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final android.support.v4.widget.NestedScrollView mboundView0;
	@NonNull
	private final android.support.constraint.ConstraintLayout mboundView1;

	public PlayRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private PlayRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 1 as the local field count, unlike the other bindings here, which pass 0.
		super(bindingComponent, root, 1
			, (com.ralrora.yaymodule.databinding.RankListBinding) bindings[2]
			, (android.support.v7.widget.RecyclerView) bindings[3]
			);
		this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		// The nested binding is invalidated too, so a full rebind of this screen also refreshes
		// the included layout.
		rankTopLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included layout counts as pending here, even when this binding's own
		// flag is clear.
		if (rankTopLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
				dirtyFlags = 0x0L;
		}
		executeBindingsOn(rankTopLayout);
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
