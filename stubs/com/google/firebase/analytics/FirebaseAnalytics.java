// Stand-in for the Firebase analytics client (an analytics service): not the real one. It logs
// each event to the Android log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    /**
     * Logs an event with its parameters.
     */
    public void a(String name, Bundle params) {
        // Only logged locally; the real client uploads events.
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
