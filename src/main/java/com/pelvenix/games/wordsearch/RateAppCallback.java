package com.pelvenix.games.wordsearch;

import android.os.Bundle;

/**
 * Logs which rating-dialog button was chosen as a select_content analytics event.
 */
class RateAppCallback implements b.a.a.h {
    final MainActivity activity;

    RateAppCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int which) {
        Bundle params = new Bundle();
        params.putString("content_type", "RateApp");

        switch(which) {
            // -3, -2 and -1 are DialogInterface's neutral, negative and positive button values.
            // Any other value is logged without an item_id.
            case -3:
                params.putString("item_id", "Later");
                break;
            case -2:
                params.putString("item_id", "Never");
                break;
            case -1:
                params.putString("item_id", "Rate");
                break;
        }

        activity.analytics.a("select_content", params);
    }
}
