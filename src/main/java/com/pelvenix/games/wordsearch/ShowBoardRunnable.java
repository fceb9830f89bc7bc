/*
 * Deletes the saved game, then makes the completed screen's new-game button visible. The button
 * therefore shows only after the save is gone.
 */
package com.pelvenix.games.wordsearch;

import android.view.View;

class ShowBoardRunnable implements Runnable {
    final GameCompletedFragment fragment;

    ShowBoardRunnable(GameCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WordSearchEngine.getInstance().deleteSavedGame();

        fragment.newGameButton.setVisibility(View.VISIBLE);
    }

}
