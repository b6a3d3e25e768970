// Stand-in for the tab entry type of FlycoTabLayout (com.flyco.tablayout) under the short name some
// callers implement (a: title, b: selected icon, c: unselected icon). Written from its callers.
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.CustomTabEntity;

public interface a_2 extends CustomTabEntity {
    String a();

    int b();

    int c();

    @Override
    default String getTabTitle() {
        return a();
    }

    @Override
    default int getTabSelectedIcon() {
        return b();
    }

    @Override
    default int getTabUnselectedIcon() {
        return c();
    }
}
