/*
 * Shows and hides one app-wide, non-cancelable dialog built from the read_or_test_dialog layout,
 * kept in a static field so dismissDialog can close what showDialog opened.
 */
package com.velveren.dictionary.Class;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velveren.dictionary.R;

public class Splash {
    private static Dialog dialog;

    public static void showDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.read_or_test_dialog, null, false);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);
        // Each call replaces the static reference, so dismissDialog reaches only the latest
        // dialog.
        if (!dialog.isShowing()){
            dialog.show();
        }

    }

    public static void dismissDialog() {
        // Does nothing if showDialog was never called or the dialog is already closed.
        if (dialog != null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }

        }
    }
}
