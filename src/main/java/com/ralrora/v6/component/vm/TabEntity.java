/*
 * Tab item that returns its title from a and its two icon ids from b and c. Both icon ids are
 * always 0 after construction.
 */
package com.ralrora.v6.component.vm;

import com.flyco.tablayout.a.a_2;

public class TabEntity implements a_2 {
    public String title;
    int selectedIcon;
    int unselectedIcon;

    public TabEntity(String title) {

        this.title = title;
        selectedIcon = 0;
        unselectedIcon = 0;
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public int b() {
        return selectedIcon;
    }

    @Override
    public int c() {
        return unselectedIcon;
    }
}
