// Stand-in for IncapableCause of Matisse (com.zhihu.matisse), an outside media picker no registry
// serves. Written from its callers: why an item may not be selected.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    /** How the picker is to show the cause (the caller's own code); the message, maybe empty. */
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
