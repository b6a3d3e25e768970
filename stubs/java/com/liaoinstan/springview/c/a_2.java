// Stand-in for the density helper of SpringView (com.liaoinstan.springview), an outside widget no
// registry serves. Written from its callers.
package com.liaoinstan.springview.c;

import android.content.res.Resources;

public class a_2 {
    /** dp to pixels on this device's screen, rounded. */
    public static int a(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
