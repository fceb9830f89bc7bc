/*
 * Builds a new board off the main thread through WordSearchEngine.newGame(). Back on the main
 * thread it dismisses the loading fragment's progress dialog, frees the screen orientation and
 * swaps in a PuzzleFragment.
 */
package com.pelvenix.games.wordsearch;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;

class GenerateBoardTask extends AsyncTask<Integer, Integer, Integer> {
    final LoadingFragment fragment;

    GenerateBoardTask(LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        WordSearchEngine.getInstance().newGame();
        // params[0] must be present; it is handed back unchanged to onPostExecute.
        return params[0];
    }

    @Override
    protected void onPostExecute(Integer gridSize) {
        showPuzzleFragment(gridSize);
    }

    protected void showPuzzleFragment(Integer gridSize) {
        fragment.progressDialog.dismiss();

        // Undoes the NOSENSOR lock that LoadingFragment sets while the board is built.
        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        PuzzleFragment puzzleFragment = new PuzzleFragment();
        // commitAllowingStateLoss lets the swap go through even if the activity state was saved
        // while the task ran.
        fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame, puzzleFragment).commitAllowingStateLoss();    }
}
