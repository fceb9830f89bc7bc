/*
 * Plays the board of a fresh start through Player and checks the engine and the puzzle views after
 * each step. The steps cover the grid and word list, finding a word by drag, a drag that strays
 * off the line, the timer with pause and resume, and resuming after the activity is destroyed.
 * Time is moved either by shifting puzzle.startTime and running timerRunnable by hand or by idling
 * the main looper.
 */
package com.pelvenix.games.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The board, finding a word, the timer and resuming, from MainActivity's start.
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
    @Test
    public void startShowsTheBoardWithEveryListedWord() {
        MainActivity activity = Player.start().get();
        PuzzleFragment puzzle = Player.waitForBoard(activity);
        WordSearchEngine engine = WordSearchEngine.getInstance();

        assertEquals(10, engine.getBoardSize());
        // One child per cell: 10 times 10.
        assertEquals(100, puzzle.gridView.getChildCount());
        assertFalse(engine.getWords().isEmpty());
        for (String word : engine.getWords()) {
            Player.locate(word);
            // Each remaining word is listed with a space after it, so the absence of a found word
            // can be checked.
            assertTrue(puzzle.wordListView.getText().toString().contains(word + " "));
        }
        assertEquals("0:00", activity.getActionBar().getTitle());
        // Showing the cells uses no hint.
        assertEquals(0, engine.getHintsUsed());
    }

    @Test
    public void dragOverAWordFindsItAndAReversedDragDoesNot() throws Exception {
        PuzzleFragment puzzle = Player.waitForBoard(Player.start().get());
        WordSearchEngine engine = WordSearchEngine.getInstance();
        String word = engine.getWords().get(0);
        int[] ends = Player.locate(word);

        Player.drag(puzzle, ends[1], ends[0]);
        assertFalse(engine.isWordFound(word));

        Player.drag(puzzle, ends[0], ends[1]);
        assertTrue(engine.isWordFound(word));
        assertFalse(puzzle.wordListView.getText().toString().contains(word + " "));
        assertNotNull(puzzle.gridView.getChildAt(ends[1]).getAnimation());
        // The find was saved: reading the save back still has it.
        assertTrue(engine.loadGame());
        assertTrue(engine.isWordFound(word));
    }

    @Test
    public void aDragOffTheStraightLinesKeepsItsLastStraightPoint() {
        PuzzleFragment puzzle = Player.waitForBoard(Player.start().get());
        WordSearchEngine engine = WordSearchEngine.getInstance();
        String word = engine.getWords().get(0);
        int[] ends = Player.locate(word);
        int offLine = 0;
        // Finds the first cell outside the start's row, column and both diagonals; for a start of
        // 0 that is 12, at row 1, column 2.
        while (offLine / 10 == ends[0] / 10 || offLine % 10 == ends[0] % 10
                || Math.abs(offLine / 10 - ends[0] / 10) == Math.abs(offLine % 10 - ends[0] % 10)) {
            offLine++;
        }

        Player.touch(puzzle.gridView, MotionEvent.ACTION_DOWN, ends[0]);
        Player.touch(puzzle.gridView, MotionEvent.ACTION_MOVE, ends[1]);
        Player.touch(puzzle.gridView, MotionEvent.ACTION_MOVE, offLine);
        // searchingText still holds the word, so the stray move was ignored.
        assertEquals(word, puzzle.searchingText.getText().toString());
        Player.touch(puzzle.gridView, MotionEvent.ACTION_UP, offLine);
        assertTrue(engine.isWordFound(word));
    }

    @Test
    public void timerTitlesTheElapsedTimeSavesOnFivesAndStopsWhilePaused() throws Exception {
        ActivityController<MainActivity> controller = Player.start();
        PuzzleFragment puzzle = Player.waitForBoard(controller.get());
        WordSearchEngine engine = WordSearchEngine.getInstance();

        // The next tick counts 65 seconds since the last one.
        puzzle.startTime -= 65000 - engine.getElapsedTime();
        // With elapsed time E, startTime moves back by 65000 minus E, so the tick adds that much
        // and elapsed becomes 65 seconds, shown as 1:05.
        puzzle.timerRunnable.run();
        assertEquals("1:05", controller.get().getActionBar().getTitle());
        long elapsed = engine.getElapsedTime();
        // 65 seconds is a multiple of five, so the tick saved, and the reloaded time matches.
        assertTrue(engine.loadGame());
        assertEquals(elapsed, engine.getElapsedTime());

        // Paused for 30 seconds of looper time, the timer adds nothing.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(elapsed, engine.getElapsedTime());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds after resuming, the time has grown by less than three seconds, so the pause
        // was not counted.
        assertTrue(engine.getElapsedTime() > elapsed);
        assertTrue(engine.getElapsedTime() < elapsed + 3000);
    }

    @Test
    public void startingAgainResumesTheSavedGame() {
        ActivityController<MainActivity> controller = Player.start();
        WordSearchEngine engine = WordSearchEngine.getInstance();
        String word = engine.getWords().get(0);
        PuzzleFragment puzzle = Player.waitForBoard(controller.get());
        Player.find(puzzle, word);
        // A tick at 1:05 saves the time.
        puzzle.startTime -= 65000 - engine.getElapsedTime();
        puzzle.timerRunnable.run();
        String board = Player.letters();
        long elapsed = engine.getElapsedTime();
        // Destroying the activity leaves the save file, and the next start reads it back.
        controller.pause().stop().destroy();

        Player.start();
        assertEquals(board, Player.letters());
        assertTrue(engine.isWordFound(word));
        // Allowed to differ by 100 ms.
        assertEquals(elapsed, engine.getElapsedTime(), 100);
    }
}
