// Stand-in for the header/footer creator of SmoothRefreshLayout (me.dkzwm.widget.srl), an outside
// library no registry serves in the form this code calls. Written from its callers.
package me.dkzwm.widget.srl;

/**
 * Set once through SmoothRefreshLayout.setDefaultCreator; every layout made afterwards asks it for
 * its header (a) and footer (b).
 */
public interface b_2 {
    void a(SmoothRefreshLayout layout);

    void b(SmoothRefreshLayout layout);
}
