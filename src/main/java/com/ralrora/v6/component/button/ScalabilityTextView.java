/*
 * Text view that forwards its own clicks and its window attach and detach events to a pluggable
 * ComponentListener. This lets handlers such as the like, follow and collect ones react without
 * subclassing the view. With no component set, each event runs only the platform behavior.
 */
package com.ralrora.v6.component.button;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

public class ScalabilityTextView extends AppCompatTextView implements View.OnClickListener {


    public interface ComponentListener {
        void onClick2(View view);
        void onDetached();
        void onAttached();
    }

    private ComponentListener component;

    public void setComponent(ComponentListener component) {
        this.component = component;
    }

    public ScalabilityTextView(Context context) {
        this(context, null);
    }

    public ScalabilityTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalabilityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All three constructors end here, so the view is always its own click listener; setting
        // another OnClickListener replaces it and stops forwarding to the component.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (component != null) {
            component.onClick2(view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (component != null) {
            component.onDetached();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (component != null) {
            component.onAttached();
        }
    }

}
