/*
 * Click handler on the completed screen. It deletes the saved game and replaces the content frame
 * with a LoadingFragment, which generates the next board.
 */
package com.pelvenix.games.wordsearch;

import android.view.View;

class NewGameClickListener implements View.OnClickListener {
    final GameCompletedFragment fragment;

    NewGameClickListener(GameCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Drop the saved game and generate a new board
        WordSearchEngine.getInstance().deleteSavedGame();

        LoadingFragment loadingFragment = new LoadingFragment();
        // Uses commit(), so this swap throws if it happens after the activity state has been
        // saved.
        fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame, loadingFragment).commit();
    }
}
