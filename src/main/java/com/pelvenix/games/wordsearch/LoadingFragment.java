/*
 * Loading screen that starts a new board. onCreate locks the orientation, shows a progress dialog
 * and copies the grid size and dictionary from default shared preferences into WordSearchEngine.
 * It then runs GenerateBoardTask, which later dismisses progressDialog, restores the orientation
 * and replaces this fragment. For that reason the dialog must exist before execute is called.
 */
package com.pelvenix.games.wordsearch;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoadingFragment extends Fragment {
    /**
     * Dismissed by GenerateBoardTask once the board is generated.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Stops the screen from rotating while the board is generated
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        //Shows the progress dialog
        progressDialog = ProgressDialog.show(getActivity(),
                getString(R.string.loading_title),
                getString(R.string.loading_desc));


        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Applies defaults from R.xml.preferences only if they were never applied before, so the
        // reads below find their keys set.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
        // The grid size is stored as a string and parsed here; a non-numeric value throws
        // NumberFormatException.
        int gridSize = Integer.valueOf(settings.getString("pref_gridSize", ""));
        String dictionaryName = settings.getString("pref_dictionary", "");

        // The engine must be configured before the task calls newGame in the background.
        WordSearchEngine.getInstance().setBoardSize(gridSize);
        WordSearchEngine.getInstance().setDictionaryResource(dictionaryName);

        GenerateBoardTask task = new GenerateBoardTask(this);
        // gridSize goes to the task, which passes it back unchanged after newGame returns.
        task.execute(gridSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
