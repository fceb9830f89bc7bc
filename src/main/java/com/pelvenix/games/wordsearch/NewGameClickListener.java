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

        // This local shadows the field, so this.fragment is the completed screen being replaced.
        LoadingFragment fragment = new LoadingFragment();
        this.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
