/*
 * Binds a screen layout whose root is itself the SmoothRefreshLayout, so no separate root field is
 * kept. Slot 0 of the nine-slot mapped array becomes the parent's refreshLayout. The other eight
 * slots come from the ids in sViewsWithIds and feed the app bar, banner, text entries, divider and
 * recycler view. Since the layout binds no data, invalidation, pending checks and binding passes
 * only set, read and clear the dirty flag.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class PlayBindingImpl extends AbstractPlayBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.appbar_layout, 1);
		sViewsWithIds.put(R.id.play_banner, 2);
		sViewsWithIds.put(R.id.play_ranking, 3);
		sViewsWithIds.put(R.id.play_recruit, 4);
		sViewsWithIds.put(R.id.divider_line, 5);
		sViewsWithIds.put(R.id.play_recommend_user, 6);
		sViewsWithIds.put(R.id.play_new_user, 7);
		sViewsWithIds.put(R.id.recycler_view, 8);
	}

	/**
	 * Set to 1 by invalidateAll and reset to 0 by executeBindings; any nonzero value counts as
	 * pending.
	 */
	private long dirtyFlags = -1L;

	public PlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private PlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.support.design.widget.AppBarLayout) bindings[1]
			, (android.view.View) bindings[5]
			, (com.ralrora.yaymodule.view.banner.YAYBannerView) bindings[2]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.support.v7.widget.RecyclerView) bindings[8]
			, (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[0]
			);
		// The root is reached through refreshLayout here, so its tag is cleared through that field
		// after the parent constructor has stored it.
		this.refreshLayout.setTag(null);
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
