/*
 * Click handler on the game-completed screen that asks the hosting MainActivity to invite friends.
 */
package com.pelvenix.games.wordsearch;

import android.view.View;

class ActivityMenuClickListener implements View.OnClickListener {
    final GameCompletedFragment fragment;

    ActivityMenuClickListener(GameCompletedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment must be attached to a MainActivity when the click arrives, or the cast and call
     * fail.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).inviteFriends();
    }
}
