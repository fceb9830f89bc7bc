package com.pelvenix.games.wordsearch;

import android.app.Fragment;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Shows the board, the word lists and the elapsed-time timer. The timer ticks once a second while
 * timerRunning is true.
 */
public class PuzzleFragment extends Fragment {
    Handler handler = new Handler();
    // Keep track of touch events so we can determine which cells the user has selected
    Float startX = null;
    Float startY = null;
    Float lastX = 0.0f;
    Float lastY = 0.0f;
    Integer firstCell = null;
    Integer lastCell = null;
    TextView wordListView;
    TextView searchingText;
    private TextView filteredWordsText;
    View searchingView;
    GridCanvas gridCanvas;
    GridView gridView;
    long startTime = 0;
    boolean timerRunning = false;
    Runnable timerRunnable = new ElapsedTimeTask(this);

    /**
     * Lists unfound words that start with the typed prefix. An empty prefix lists every unfound
     * word. With no match, the no_match text is shown.
     */
    final void showMatchingWords(String typing) {
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<String> words = WordSearchEngine.getInstance().getWords();
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            if (word.startsWith(typing) && !WordSearchEngine.getInstance().isWordFound(word)) {
                stringBuilder.append(word);
                stringBuilder.append(" ");
            }
        }

        if (stringBuilder.length() == 0) {
            stringBuilder.append(getString(R.string.no_match));
        }

        filteredWordsText.setText(stringBuilder.toString());
    }

    /**
     * Draws a line through a found word. With doAnimation it also waves each letter and may end
     * the game.
     */
    final void highlightWord(String word, boolean doAnimation) {
        WordPlacement wordPlacement = WordSearchEngine.getInstance().findFoundWord(word);

        // Calculate endpoints of where the word lies in the grid
        View startView = gridView.getChildAt(wordPlacement.getStartIndex());
        View endView = gridView.getChildAt(wordPlacement.getEndIndex());

        if (startView != null && endView != null) {
            // Integer halves of width and height give each cell's centre point, from which the
            // line runs.
            gridCanvas.addLine(new RectF(
                    startView.getX() + startView.getWidth() / 2,
                    startView.getY() + startView.getHeight() / 2,
                    endView.getX() + endView.getWidth() / 2,
                    endView.getY() + endView.getHeight() / 2));

            if (doAnimation) {
                //Starts the animation on each character, start with the first one

                //get grid start and end positions in X/Y axis
                int start = wordPlacement.getStartIndex();
                int end = wordPlacement.getEndIndex();
                // With board size 10, index 23 gives row 2 and column 3.
                int startRow = start / WordSearchEngine.getInstance().getBoardSize();
                int endRow = end / WordSearchEngine.getInstance().getBoardSize();
                int startColumn = start % WordSearchEngine.getInstance().getBoardSize();
                int endColumn = end % WordSearchEngine.getInstance().getBoardSize();

                // cellIndex walks from the first letter one cell per step toward the end cell.
                int cellIndex = start;
                for (int i = 0; i < word.length(); i++) {
                    //Get the animation
                    Animation anim = AnimationUtils.loadAnimation(
                            getActivity(),
                            R.anim.anim_wave_scale);

                    //Apply offset for each successive child pattern
                    int offset = i * 50;
                    // Each letter starts 50 ms after the previous one, so a 5-letter word's last
                    // letter starts at 200 ms.
                    anim.setStartOffset(offset);

                    //Find the child view
                    View v = gridView.getChildAt(cellIndex).findViewById(R.id.puzzle_item_letter);
                    //Start the animation
                    v.startAnimation(anim);

                    if(startRow == endRow) { //Horizontal movement only
                        //Moving from the start to the end, store the sign so we know which way it goes
                        int sign = (end - start) / Math.abs(end - start);

                        //One tile ahead would be:
                        cellIndex += sign;
                    }
                    else if(endRow > startRow) { //Moving down (diagonal or straight down)
                        //Same column: move one row down
                        if(startColumn == endColumn) {
                            cellIndex += WordSearchEngine.getInstance().getBoardSize();
                        }
                        else { //Going diagonal: +1: (end - start) / abs(end -start)
                            int sign = ((endColumn - startColumn) / Math.abs(endColumn - startColumn));
                            cellIndex += WordSearchEngine.getInstance().getBoardSize() + sign; // One square down
                        }
                    }
                    else { //Moving up (diagonal or straight up)
                        //Same column: move one row up
                        if(startColumn == endColumn) {
                            cellIndex -= WordSearchEngine.getInstance().getBoardSize();
                        }
                        else { //Going diagonal: +1: (end - start) / abs(end -start)
                            int sign = ((endColumn - startColumn) / Math.abs(endColumn - startColumn));
                            cellIndex -= WordSearchEngine.getInstance().getBoardSize() - sign; // One square up
                        }
                    }
                }

                // Should we show completed screen?
                if (WordSearchEngine.getInstance().isComplete()) {
                    // Clearing this stops ElapsedTimeTask from scheduling another tick.
                    timerRunning = false;

                    Handler handler = new Handler();
                    // The one second delay lets the letter animation play before the completed
                    // screen appears.
                    handler.postDelayed(new ShowCompletedRunnable(this), 1000);
                }
            }
        }
    }

    /**
     * Shows only unfound words, separated by spaces with a trailing space.
     */
    final void updateWordList() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String word : WordSearchEngine.getInstance().getWords()) {
            if (!WordSearchEngine.getInstance().isWordFound(word)) {
                stringBuilder.append(word);
                stringBuilder.append(" ");
            }
        }
        wordListView.setText(stringBuilder.toString());
    }

    /**
     * Re-draws the lines of the words already found, without animation.
     */
    protected void refreshGrid() {
        // Lines are cleared first, so repeated refreshes don't stack duplicate lines.
        gridCanvas.clearLines();
        gridCanvas.invalidate();

        for (WordPlacement wordPlacement : WordSearchEngine.getInstance().getFoundWords()) {
            highlightWord(wordPlacement.getWord(), false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_puzzle, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks. Each tick casts getActivity(), which no longer has a host after the
        // fragment is gone.
        handler.removeCallbacks(timerRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer stops while the fragment is not in the foreground.
        handler.removeCallbacks(timerRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timerRunning) {
            // startTime is reset, so time spent paused is not added to the elapsed total.
            startTime = System.currentTimeMillis();
            // This removes any pending tick first, so only one tick chain runs.
            handler.removeCallbacks(timerRunnable);
            handler.postDelayed(timerRunnable, 0);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Look up the AdView as a resource and load a request.
        AdView adView = ((AdView) getView().findViewById(R.id.adView));

        if (((MainActivity) getActivity()).premiumEnabled) {
            adView.setVisibility(View.INVISIBLE);
        } else {
            adView.a(new com.google.android.gms.ads.f()
                    .b("5302526F87C3447557BCB391BC637201")
                    .a());
        }

        final int gridSize = WordSearchEngine.getInstance().getBoardSize();

        wordListView = (TextView) getView().findViewById(R.id.search_words);
        searchingText = (TextView) getView().findViewById(R.id.searching);
        filteredWordsText = (TextView) getView().findViewById(R.id.search_words_filtered);
        searchingView = getView().findViewById(R.id.searching_view);
        gridCanvas = (GridCanvas) getView().findViewById(R.id.grid_canvas);
        // The canvas, the column count and the adapter must all use the same size, or the lines
        // and cells will not line up.
        gridCanvas.setGridSize(gridSize);
        gridView = (GridView) getView().findViewById(R.id.grid_view);

        updateWordList();
        searchingText.setText("");

        gridView.setNumColumns(gridSize);
        gridView.setAdapter(new PuzzleAdapter(getActivity(), gridSize));
        gridView.setOnTouchListener(new GridTouchListener(this, gridSize));

        // The first tick is posted before the completion check. If the game is already complete,
        // timerRunning is cleared and that tick does not repost.
        timerRunning = true;
        startTime = System.currentTimeMillis();

        handler.postDelayed(timerRunnable, 0);

        // A saved game may already be complete; drop it and start a new one.
        if (WordSearchEngine.getInstance().isComplete() && timerRunning) {
            timerRunning = false;

            WordSearchEngine.getInstance().deleteSavedGame();

            LoadingFragment loadingFragment = new LoadingFragment();
            getFragmentManager().beginTransaction().replace(R.id.content_frame, loadingFragment).commit();
        } else {
            // The saved lines are drawn only after layout, once the grid cells exist and have
            // positions.
            gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, gridSize));
        }

        if (!((MainActivity) getActivity()).premiumEnabled) {
            // Load interstitial ad
            InterstitialAdHelper.getInstance().loadAd(getActivity());
            InterstitialAdHelper.getInstance().showAd();
        }
    }
}
