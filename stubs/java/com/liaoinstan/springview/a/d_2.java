// Stand-in for the default header of SpringView (com.liaoinstan.springview), an outside widget no
// registry serves. Written from its callers.
package com.liaoinstan.springview.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The view a SpringView shows above its content while it is pulled down: a small spinner.
 */
public class d_2 extends FrameLayout {

    public d_2(Context context) {
        super(context);
        int padding = com.liaoinstan.springview.c.a_2.a(12);
        setPadding(0, padding, 0, padding);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
