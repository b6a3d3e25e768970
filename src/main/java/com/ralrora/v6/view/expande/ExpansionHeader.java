/*
 * Turns a view into the tap target that opens and closes a following ExpansionLayout, and mirrors
 * that layout's state as its own selected state. The layout is found lazily among the later
 * siblings in the same parent, either at attach time or on the first click, and is kept once
 * found. setExpansionLayout moves the single state listener from the old layout to the new one, so
 * the header only ever listens to one layout.
 */
package com.ralrora.v6.view.expande;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The clickable header of an {@link ExpansionLayout}: the first ExpansionLayout after it in the same
 * parent. A click toggles that layout; the header is selected while the layout is expanded.
 */
public class ExpansionHeader extends FrameLayout {

    private ExpansionLayout expansionLayout;
    /**
     * Kept as one final instance so that removeListener in setExpansionLayout detaches the same
     * object that addListener registered.
     */
    private final ExpansionLayout.OnExpansionListener expansionListener =
            (layout, expanded) -> setSelected(expanded);

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            ExpansionLayout layout = getExpansionLayout();
            if (layout != null) {
                layout.toggle(true);
            }
        });
    }

    public ExpansionLayout getExpansionLayout() {
        // The search runs only while no layout is set, so a null result is retried on later calls.
        // Starting at indexOfChild + 1 means a layout placed before this header is never picked.
        if (expansionLayout == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                if (sibling instanceof ExpansionLayout) {
                    setExpansionLayout((ExpansionLayout) sibling);
                    break;
                }
            }
        }
        return expansionLayout;
    }

    public void setExpansionLayout(ExpansionLayout layout) {
        if (expansionLayout != null) {
            expansionLayout.removeListener(expansionListener);
        }
        expansionLayout = layout;
        if (layout != null) {
            layout.addListener(expansionListener);
            // Syncs the selected state at once, because the listener only hears later changes.
            setSelected(layout.isExpanded());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getExpansionLayout();
    }
}
