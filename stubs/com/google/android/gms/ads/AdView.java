// Stand-in for the Google Mobile Ads banner (an ad service): not the real one. Loading a request
// shows a plain placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the request.
     */
    public void a(f request) {
        // The request is ignored here; the real banner fetches an ad.
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
