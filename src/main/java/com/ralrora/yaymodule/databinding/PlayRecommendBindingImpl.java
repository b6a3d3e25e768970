/*
 * Binds a list screen whose root is a SmoothRefreshLayout holding a divider, two text entries and
 * a recycler view. The public constructor maps the root plus four id-tagged views into a five-slot
 * array. The private one passes the root slot as refreshLayout and the rest in the parent's order,
 * then clears the root's tag, records the binding and invalidates. No variables are bound, so each
 * pass only clears the dirty flag.
 */
package com.ralrora.yaymodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrora.yaymodule.R;

public class PlayRecommendBindingImpl extends AbstractPlayRecommendBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.divider_line, 1);
		sViewsWithIds.put(R.id.play_recommend_user, 2);
		sViewsWithIds.put(R.id.play_new_user, 3);
		sViewsWithIds.put(R.id.recycler_view, 4);
	}

	private long dirtyFlags = -1L;

	public PlayRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private PlayRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The two text entries swap order between slots and arguments: playNewUser comes from slot
		// 3 and playRecommendUser from slot 2.
		super(bindingComponent, root, 0
			, (android.view.View) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (android.support.v7.widget.RecyclerView) bindings[4]
			, (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[0]
			);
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
