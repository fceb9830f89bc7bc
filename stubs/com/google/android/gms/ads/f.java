// Stand-in for the Google Mobile Ads request builder (an ad service): not the real one.
package com.google.android.gms.ads;

import java.util.ArrayList;

/**
 * Builds an ad request: b adds a test device, a builds the request.
 */
public class f {
    final ArrayList<String> testDevices = new ArrayList<String>();

    public f b(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }

    public f a() {
        return this;
    }
}
