// Stand-in for SelectedItemCollection of Matisse (com.zhihu.matisse), an outside media picker no
// registry serves. Written from its callers: the items a user has selected, kept across a saved
// instance state under "state_selection".
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.os.Bundle;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectedItemCollection {
    private static final String STATE_SELECTION = "state_selection";
    private final Set<Item> items = new LinkedHashSet<>();

    /** The context is not needed to keep a selection. */
    public SelectedItemCollection(Context context) {
    }

    /** Restores the selection saved in the bundle, if any. */
    public void a(Bundle bundle) {
        items.clear();
        if (bundle != null) {
            List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                items.addAll(saved);
            }
        }
    }

    /** Saves the selection into the bundle. */
    public void b(Bundle bundle) {
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
    }

    /** Selects the item; false when it already was. */
    public boolean a(Item item) {
        return items.add(item);
    }

    /** Unselects the item; false when it was not selected. */
    public boolean b(Item item) {
        return items.remove(item);
    }

    public boolean c(Item item) {
        return items.contains(item);
    }
}
