/*
 * Concrete binding for the main layout that wires one click handler to the five tabs and the
 * centre image. setActivity and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the object lock, then sets or clears the
 * listeners when either bit is set. TabClickHandler is created once, reused, and forwards each
 * click with its view to MainTabHandler.onTabClick.
 */
package com.ralrora.v6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrora.v6.R;
import com.ralrora.v6.activity.tab.MainTabHandler;
import com.ralrora.v6.view.MainBottomView;

public class MainBindingImpl extends MainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the bottom bar and content frame are found by resource id, into slots 7 and 8;
        // slots 0 to 6 are filled by mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.main_ll_bottom, 7);
        sViewsWithIds.put(R.id.vp_content, 8);
    }
    // views
    @NonNull
    private final CoordinatorLayout root;
    // listeners
    private TabClickHandler clickHandler;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots (0–8) are mapped from the root view; their indices are what the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (MainBottomView) bindings[1]
            , (MainBottomView) bindings[2]
            , (MainBottomView) bindings[3]
            , (MainBottomView) bindings[4]
            , (MainBottomView) bindings[5]
            , (FrameLayout) bindings[8]
            );
        // Clears the binding tags mapBindings used to find these views, leaving their tags empty.
        this.centerImage.setTag(null);
        this.tabOne.setTag(null);
        this.tabTwo.setTag(null);
        this.tabThree.setTag(null);
        this.tabFour.setTag(null);
        this.tabFive.setTag(null);
        // Slot 0 is the layout root, a CoordinatorLayout.
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the flag-mapping "null" entry, so the next
                // executeBindings rewires the listeners even though the handler did not change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable MainTabHandler activity) {
        this.activity = activity;
        synchronized(this) {
            // Flag 0 (0x1) marks the handler as changed; it is ORed so a pending invalidateAll bit
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setActivity that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainTabHandler activity = this.activity;
        TabClickHandler activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject = null;

        // Mask 0x3 covers both flags. For example, invalidateAll (0x2) followed by setActivity
        // (0x1) gives 0x3, and one pass rewires all six views once.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // One TabClickHandler is kept in clickHandler and re-pointed at each new
                    // handler instead of being recreated.
                    TabClickHandler activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject1 = (clickHandler == null) ? (clickHandler = new TabClickHandler()) : clickHandler;
                    activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject = activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject1.withActivity(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When the handler is null the local stays null, so these calls remove any earlier
            // click listener from each of the six views.
            this.centerImage.setOnClickListener(activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject);
            this.tabOne.setOnClickListener(activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject);
            this.tabTwo.setOnClickListener(activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject);
            this.tabThree.setOnClickListener(activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject);
            this.tabFour.setOnClickListener(activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject);
            this.tabFive.setOnClickListener(activityOnTabClickAndroidExtrasMainMainTabHandlerJavaLangObject);
        }
    }
    // Listener Stub Implementations
    public static class TabClickHandler implements android.view.View.OnClickListener{
        private MainTabHandler value;
        /**
         * Stores the handler and returns this, or null for a null handler, so the caller sets no
         * listener in that case.
         */
        public TabClickHandler withActivity(MainTabHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view itself, which lets onTabClick tell the tabs and the centre
            // image apart.
            this.value.onTabClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the handler; every other id is rejected by returning false.
        if (1 == variableId) {
            setActivity((MainTabHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler is a plain field, not an observable, so there are no field changes to watch.
        return false;
    }
}
