// Stand-in for the Google Mobile Ads interstitial (an ad service): not the real one. Once a
// request is loaded, show() opens a plain full-screen placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Loads the request.
     */
    public void a(f request) {
        // Loaded at once here; the real interstitial becomes loaded only after fetching an ad.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad");
        dialog.setContentView(text);
        dialog.show();
        loaded = false;
    }
}
