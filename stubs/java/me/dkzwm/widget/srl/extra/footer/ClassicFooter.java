// Stand-in for the classic load-more footer of SmoothRefreshLayout (me.dkzwm.widget.srl), an outside
// library no registry serves in the form this code calls. Written from its callers.
package me.dkzwm.widget.srl.extra.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The footer a SmoothRefreshLayout shows below its content while the content is pulled up or a
 * load-more runs: a small spinner, centred. The type parameter only matches how callers write it.
 */
public class ClassicFooter<T> extends FrameLayout {

    public ClassicFooter(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        ProgressBar spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
