// Stand-in for the IM SDK demo module "ui": a confirm dialog with a message, OK (runs the given
// listener) and Cancel.
package com.tencent.qcloud.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class NotifyDialog extends DialogFragment {
    private String title;
    private DialogInterface.OnClickListener okListener;

    public void show(String title, FragmentManager fragmentManager, DialogInterface.OnClickListener okListener) {
        this.title = title;
        this.okListener = okListener;
        setCancelable(false);
        show(fragmentManager, "notifyDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(title)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }
}
