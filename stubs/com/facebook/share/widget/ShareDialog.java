// Stand-in for the Facebook SDK's share dialog (a sign-in and sharing service): not the real one.
// A plain dialog showing the link: Share answers the callback's a(f), Cancel its a().
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.facebook.n;
import com.facebook.share.a.f;

public class ShareDialog implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final n<f> callback;

    public ShareDialog(Activity activity, n<f> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show(String link) {
        new AlertDialog.Builder(activity)
                .setMessage(link)
                .setPositiveButton("Share", this)
                .setNegativeButton("Cancel", this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Reports success without posting anything, unlike the real dialog, which shares
            // through Facebook first.
            callback.a(new f());
        } else {
            callback.a();
        }
    }
}
