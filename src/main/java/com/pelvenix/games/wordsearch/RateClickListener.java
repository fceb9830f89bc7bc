/*
 * Forwards taps on the completed screen's rate button to MainActivity's rateApp.
 */
package com.pelvenix.games.wordsearch;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final GameCompletedFragment fragment;

    RateClickListener(GameCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).rateApp();
    }
}
