/*
 * Timer tick for the puzzle screen. It adds the time since the fragment's last tick to the
 * engine's total and shows that total as minutes:seconds in the action bar. It reposts itself
 * every second while timerRunning is set. Resetting startTime on each tick means each interval is
 * counted only once.
 */
package com.pelvenix.games.wordsearch;

import java.io.IOException;

class ElapsedTimeTask implements Runnable {
    final PuzzleFragment puzzleFragment;

    ElapsedTimeTask(PuzzleFragment puzzleFragment) {
        this.puzzleFragment = puzzleFragment;
    }

    @Override
    public void run() {
        long millis = (System.currentTimeMillis() - puzzleFragment.startTime);
        puzzleFragment.startTime = System.currentTimeMillis();
        // The engine returns the running total. For example, 125000 ms gives 125 s, shown as 2:05.
        millis = WordSearchEngine.getInstance().addElapsedTime(millis);
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;

        // Saves when the shown seconds are a multiple of five; a failed save is only printed.
        if (seconds % 5 == 0) {
            try {
                WordSearchEngine.getInstance().saveGame();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ((MainActivity) puzzleFragment.getActivity()).setActionBarTitle(String.format("%d:%02d", minutes, seconds));

        if (puzzleFragment.timerRunning) {
            puzzleFragment.handler.postDelayed(this, 1000);
        }
    }
}
