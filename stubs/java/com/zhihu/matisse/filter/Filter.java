// Stand-in for Filter of Matisse (com.zhihu.matisse), an outside media picker no registry serves.
// Written from its callers: a check the picker runs on an item before it lets the user select it.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The kinds of media this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item may not be selected, or null when it may. */
    public abstract IncapableCause a(Context context, Item item);

    /** Whether the item is of a kind this filter looks at. */
    protected boolean b(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.matches(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
