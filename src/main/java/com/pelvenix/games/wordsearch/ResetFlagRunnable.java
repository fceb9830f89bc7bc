/*
 * Clears MainActivity.exitPending when run, so a pending exit state lapses.
 */
package com.pelvenix.games.wordsearch;

class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
