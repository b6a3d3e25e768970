// Stand-in for the tab entry type of FlycoTabLayout (com.flyco.tablayout), an outside widget library no
// registry serves for the support library. Written from its callers.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and the icons shown when it is selected or not (0: none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
