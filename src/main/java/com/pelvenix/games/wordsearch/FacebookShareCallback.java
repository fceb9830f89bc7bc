/*
 * Callback handed to the Facebook SDK. The no-argument a() and the a() taking a com.facebook.p
 * only log a message. The a() receiving a com.facebook.share.a.f unlocks the social achievement on
 * MainActivity.
 */
package com.pelvenix.games.wordsearch;

import android.util.Log;

class FacebookShareCallback implements com.facebook.n<com.facebook.share.a.f> {
    final MainActivity activity;

    FacebookShareCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.i("WordSearchEngine","Cancelled");
    }

    @Override
    public void a(com.facebook.p error) {
        Log.i("WordSearchEngine", "Error");
    }

    @Override
    public void a(com.facebook.share.a.f result) {
        Log.i("WordSearchEngine", "Unlocking social butterfly");
        activity.unlockSocialAchievement();
    }
}
