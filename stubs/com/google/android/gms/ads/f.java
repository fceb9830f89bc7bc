// Stand-in for the Google Mobile Ads request builder (an ad service): not the real one.
package com.google.android.gms.ads;

/**
 * Builds an ad request: b adds a test device, which a stand-in ad has no use for; a builds the
 * request.
 */
public class f {
    public f b(String testDevice) {
        // Ignored here; the real builder registers the test device.
        return this;
    }

    public f a() {
        return this;
    }
}
