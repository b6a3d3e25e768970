// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2) under the short name some callers use.
// Written from its callers.
package com.d.a;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class b_2 extends RxPermissions {

    public b_2(Activity activity) {
        super(activity);
    }
}
