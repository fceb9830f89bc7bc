/*
 * Ends a puzzle: submits the board size and elapsed time as a score through MainActivity, then
 * replaces the content frame with the completed screen.
 */
package com.pelvenix.games.wordsearch;

class ShowCompletedRunnable implements Runnable {
    final PuzzleFragment gameFragment;

    ShowCompletedRunnable(PuzzleFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public void run() {
        ((MainActivity) gameFragment.getActivity()).submitScore(WordSearchEngine.getInstance().getBoardSize(), WordSearchEngine.getInstance().getElapsedTime());

        GameCompletedFragment newFragment = new GameCompletedFragment();

        gameFragment.getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, newFragment)
                .commit();
    }
}
