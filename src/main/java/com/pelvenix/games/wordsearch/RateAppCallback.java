/*
 * Turns the button code passed to a() into a select_content analytics event sent through
 * MainActivity.analytics. The event has content_type RateApp and an item_id naming the button.
 */
package com.pelvenix.games.wordsearch;

import android.content.DialogInterface;
import android.os.Bundle;

class RateAppCallback implements b.a.a.h {
    final MainActivity activity;

    RateAppCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int which) {
        Bundle params = new Bundle();
        params.putString("content_type", "RateApp");

        // For example, DialogInterface.BUTTON_POSITIVE (-1) logs item_id Rate, and BUTTON_NEGATIVE
        // logs Never.
        switch(which) {
            // Any other value is logged without an item_id.
            case DialogInterface.BUTTON_NEUTRAL:
                params.putString("item_id", "Later");
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                params.putString("item_id", "Never");
                break;
            case DialogInterface.BUTTON_POSITIVE:
                params.putString("item_id", "Rate");
                break;
        }

        activity.analytics.a("select_content", params);
    }
}
