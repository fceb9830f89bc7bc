/*
 * Checks, through a MainActivity started by Player, that the drawer opens only from the home
 * button and is unlocked only while open. It checks that New Game from the drawer asks first and
 * only OK replaces the board. It also checks that Back leaves only on a second press within two
 * seconds.
 */
package com.pelvenix.games.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The drawer, a new game from it, and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerBackTest {
    /**
     * Nothing draws here, so the frames that move the drawer are run by hand.
     */
    private static void slide(DrawerLayout drawer) {
        // Sixty 16 ms frames, about a second, are enough for the drawer to finish moving;
        // computeScroll advances its scroller each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void homeOpensTheDrawerWhichIsUnlockedOnlyWhileOpen() {
        MainActivity activity = Player.start().get();
        DrawerLayout drawer = activity.drawerLayout;
        // Locked closed from the start, so a swipe can't open it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));

        drawer.closeDrawer(GravityCompat.START);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void newGameAsksFirstAndOnlyOkGivesAFreshBoard() {
        MainActivity activity = Player.start().get();
        PuzzleFragment puzzle = Player.waitForBoard(activity);
        WordSearchEngine engine = WordSearchEngine.getInstance();
        // One found word marks the current board, so a kept board and a new one can be told apart.
        Player.find(puzzle, engine.getWords().get(0));

        activity.navigationView.getMenu().performIdentifierAction(R.id.action_new_game, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel keeps the same PuzzleFragment and its found word.
        assertSame(puzzle, Player.waitForBoard(activity));
        assertEquals(1, engine.getFoundWords().size());

        activity.navigationView.getMenu().performIdentifierAction(R.id.action_new_game, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK replaces the fragment and clears the found words.
        assertNotSame(puzzle, Player.waitForBoard(activity));
        assertTrue(engine.getFoundWords().isEmpty());
    }

    @Test
    public void backLeavesOnlyWhenPressedAgainWithinTwoSeconds() {
        MainActivity activity = Player.start().get();
        activity.onBackPressed();
        // The first press only shows the toast.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());

        // After two seconds the flag is clear again, so the next press only warns, and the press
        // right after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
