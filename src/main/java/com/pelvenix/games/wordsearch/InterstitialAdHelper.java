/*
 * Keeps one lazily created helper whose single InterstitialAd is replaced by each loadAd call and
 * shown by showAd only once it reports loaded.
 */
package com.pelvenix.games.wordsearch;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * One shared full-screen ad: loadAd creates it and loads a request, showAd shows it once loaded.
 */
public class InterstitialAdHelper {
    private static InterstitialAdHelper instance = null;
    private InterstitialAd interstitialAd;

    public static InterstitialAdHelper getInstance() {
        if (instance == null) {
            instance = new InterstitialAdHelper();
        }

        return instance;
    }

    public void loadAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.a(new com.google.android.gms.ads.f().a());
    }

    /**
     * Needs loadAd to have run first, since this reads the ad that loadAd sets.
     */
    public void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
