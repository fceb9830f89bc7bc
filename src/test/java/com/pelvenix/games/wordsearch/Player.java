/*
 * Drives the app under Robolectric as a player would: start opens MainActivity and waits for its
 * board, and locate finds a word's end cells through the engine. drag sends down, move and up
 * events at the centers of grid cells. All helpers read the shared WordSearchEngine, so they act
 * on the board shown last.
 */
package com.pelvenix.games.wordsearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as Android would, waits for its board, and drags over the grid as a finger
 * would.
 */
final class Player {
    private Player() {
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForBoard(controller.get());
        return controller;
    }

    /**
     * The board is built on a background thread; this runs the main looper until it shows.
     */
    static PuzzleFragment waitForBoard(MainActivity activity) {
        // A wall-clock deadline, because the build runs in real time. Each pass idles the looper,
        // then sleeps 10 ms to let the build go on, for up to 30 s.
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment instanceof PuzzleFragment && fragment.getView() != null
                    && ((PuzzleFragment) fragment).gridView.getChildCount() > 0) {
                return (PuzzleFragment) fragment;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the board did not show");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The first and last cells of a word on the board, along a straight or 45-degree line.
     */
    static int[] locate(String word) {
        WordSearchEngine engine = WordSearchEngine.getInstance();
        int size = engine.getBoardSize();
        for (int start = 0; start < size * size; start++) {
            for (int end = 0; end < size * size; end++) {
                // Row and column distances between the cells; for size 10, cells 12 and 45 are 3
                // rows and 3 columns apart, which is a diagonal.
                int rows = Math.abs(start / size - end / size);
                int columns = Math.abs(start % size - end % size);
                boolean straight = rows == 0 || columns == 0 || rows == columns;
                // Pairs are tried in order of start, then end, so a size-10 board has up to 10,000
                // pairs; the first match is returned.
                if (straight && engine.getSelectedWord(start, end).equals(word)) {
                    return new int[] {start, end};
                }
            }
        }
        throw new AssertionError(word + " is not on the board");
    }

    static void drag(PuzzleFragment puzzle, int from, int to) {
        touch(puzzle.gridView, MotionEvent.ACTION_DOWN, from);
        // One move straight to the end cell, with no points in between.
        touch(puzzle.gridView, MotionEvent.ACTION_MOVE, to);
        touch(puzzle.gridView, MotionEvent.ACTION_UP, to);
    }

    static void find(PuzzleFragment puzzle, String word) {
        int[] ends = locate(word);
        drag(puzzle, ends[0], ends[1]);
    }

    static String letters() {
        WordSearchEngine engine = WordSearchEngine.getInstance();
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < engine.getBoardSize() * engine.getBoardSize(); i++) {
            letters.append(engine.getLetterAt(i));
        }
        return letters.toString();
    }

    static void touch(GridView grid, int action, int cell) {
        View item = grid.getChildAt(cell);
        // Aims at the center of child number cell, so every cell must have a child; PuzzleTest
        // checks 100 children for a 10 by 10 board.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                item.getX() + item.getWidth() / 2f, item.getY() + item.getHeight() / 2f, 0));
    }
}
