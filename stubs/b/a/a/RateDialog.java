// Stand-in for the rate-this-app dialog library: not the real one. A plain dialog whose Rate,
// Later and Never buttons answer h; Rate also opens the app's store page.
package b.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateDialog implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final h listener;

    public RateDialog(Activity activity, h listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the game? Please rate it.")
                .setPositiveButton("Rate", this)
                .setNeutralButton("Later", this)
                .setNegativeButton("Never", this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        }
        listener.a(which);
    }
}
