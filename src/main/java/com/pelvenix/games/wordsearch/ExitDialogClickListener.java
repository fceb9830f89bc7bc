/*
 * Dialog button handler that restarts the game through MainActivity, whichever button was pressed.
 */
package com.pelvenix.games.wordsearch;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.restartGame();
    }
}
