/*
 * Opens the leaderboards through the hosting MainActivity when the button on the completed screen
 * is tapped.
 */
package com.pelvenix.games.wordsearch;

import android.view.View;

class LeaderboardClickListener implements View.OnClickListener {
    final GameCompletedFragment fragment;

    LeaderboardClickListener(GameCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).showLeaderboards();
    }
}
