/*
 * Plays a whole board by dragging over every listed word, then checks the completed screen and
 * what its buttons start. Those are a fresh board, the leaderboards, the rate dialog, the share
 * intent and the Facebook dialog. Each click calls complete again, so every button is pressed on a
 * new activity and board, and the activity field always holds the latest one.
 */
package com.pelvenix.games.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.event.GamesClient;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The completed screen and its buttons, from a board played to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class CompletedTest {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.pelvenix.games.wordsearch";

    private MainActivity activity;

    /**
     * After the last word, one second of looper time lets the completed fragment replace the
     * puzzle in content_frame.
     */
    private GameCompletedFragment complete() {
        activity = Player.start().get();
        PuzzleFragment puzzle = Player.waitForBoard(activity);
        // Finds words in the engine's list order, each drag going through the grid's touch
        // handling.
        for (String word : WordSearchEngine.getInstance().getWords()) {
            Player.find(puzzle, word);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (GameCompletedFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void click(int button) {
        complete().getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLastWordShowsTheTimeSubmitsTheScoreThenOffersANewGame() {
        // A first start, read only for its count, so the later start can be compared with it.
        long puzzlesCompleted = Player.start().get().puzzlesCompleted;
        GameCompletedFragment completed = complete();
        long elapsed = WordSearchEngine.getInstance().getElapsedTime();

        TextView text = (TextView) completed.getView().findViewById(R.id.text_game_completed);
        // The time is shown as minutes and zero-padded seconds: 65000 ms becomes 1:05.
        assertTrue(text.getText().toString().contains(String.format("%d:%02d", elapsed / 60000, elapsed / 1000 % 60)));
        assertEquals("Completed", activity.getActionBar().getTitle());
        assertTrue(GamesClient.bestScores.get("leaderboard_board_size_10") <= elapsed);
        // The +1 button holds the store link rewritten by the replace shown.
        assertEquals(STORE_LINK.replace("play.google.com/store/apps", "market.android.com"),
                ((PlusOneButton) completed.getView().findViewById(R.id.plus_one_button)).url);
        // Hidden at first; the half second idled next is enough for it to show.
        assertEquals(View.INVISIBLE, completed.newGameButton.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, completed.newGameButton.getVisibility());
        // Finishing removes the save file, so the next start begins a new board instead of
        // resuming this one.
        assertFalse(activity.getFileStreamPath("game_data.dat").exists());
        // The events loaded at the next start count this puzzle.
        assertEquals(puzzlesCompleted + 1, Player.start().get().puzzlesCompleted);
    }

    @Test
    public void newGameGivesAFreshBoard() {
        click(R.id.button_new_game);
        Player.waitForBoard(activity);
        assertTrue(WordSearchEngine.getInstance().getFoundWords().isEmpty());
        assertFalse(WordSearchEngine.getInstance().isComplete());
    }

    @Test
    public void leaderboardsOpenThePlayGamesScreen() {
        click(R.id.button_leaderboard);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS",
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void rateLogsTheChoiceAndOnlyRateOpensTheStorePage() {
        click(R.id.button_rate);
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // The negative button logs Never and starts nothing; the second log entry, from Rate,
        // comes with the store intent.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("item_id=Never"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.rateApp();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(1).msg.contains("item_id=Rate"));
        assertEquals("market://details?id=com.pelvenix.games.wordsearch",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheMessageWithTheStoreLink() {
        click(R.id.button_share);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Only the end of the text is fixed: the message before the space may be anything.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + STORE_LINK));
    }

    @Test
    public void onlyAFacebookShareDoneUnlocksTheAchievement() {
        // achievements is static and shared by all tests, so it is emptied before counting.
        GamesClient.achievements.clear();
        click(R.id.button_invite);
        // Cancelling the Facebook dialog must unlock nothing; only a completed share, the positive
        // button here, does.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(GamesClient.achievements.isEmpty());

        activity.inviteFriends();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(GamesClient.achievements.contains("achievement_social_butterfly"));
    }
}
