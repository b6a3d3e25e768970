// Stand-in for the AppBarLayout coupling of SmoothRefreshLayout (me.dkzwm.widget.srl), an outside
// library no registry serves in the form this code calls. Written from its callers.
package me.dkzwm.widget.srl.e;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Handed to SmoothRefreshLayout.setLifecycleObserver on screens where the list sits under an
 * AppBarLayout: it follows the nearest AppBarLayout, so the layout only lets the content be pulled
 * down while the bar is fully expanded and pulled up while it is fully collapsed.
 */
public class c_2 implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appBar;
    private int verticalOffset;

    /** Looks for the AppBarLayout beside the layout or beside one of its ancestors. */
    public void attach(View layout) {
        detach();
        for (ViewParent parent = layout.getParent(); parent instanceof ViewGroup && appBar == null; parent = parent.getParent()) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof AppBarLayout) {
                    appBar = (AppBarLayout) group.getChildAt(i);
                    break;
                }
            }
        }
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(this);
        }
    }

    public void detach() {
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(this);
            appBar = null;
        }
        verticalOffset = 0;
    }

    public boolean canPullDown() {
        return appBar == null || verticalOffset >= 0;
    }

    public boolean canPullUp() {
        return appBar == null || -verticalOffset >= appBar.getTotalScrollRange();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }
}
