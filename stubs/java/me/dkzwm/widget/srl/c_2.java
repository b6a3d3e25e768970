// Stand-in for the refresh listener adapter of SmoothRefreshLayout (me.dkzwm.widget.srl), an outside
// library no registry serves in the form this code calls. Written from its callers.
package me.dkzwm.widget.srl;

/**
 * Told when the layout starts and ends a refresh or a load-more.
 */
public abstract class c_2 {
    /**
     * A refresh (isRefresh true: pulled down or auto-refresh) or a load-more (false) begins.
     */
    public abstract void a(boolean isRefresh);

    /**
     * The refresh (isRefresh true) or load-more (false) begun by {@link #a(boolean)} has completed.
     */
    public void b(boolean isRefresh) {
    }
}
