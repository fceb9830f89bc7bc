/*
 * Builds the drawer, the Play Games and billing clients, each given a callback object holding this
 * activity, and the first screen in content_frame. It then answers the home button, the drawer
 * menu and Back. Its package-visible flags and methods are read and called by the tests.
 */
package com.pelvenix.games.wordsearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.Toast;

import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.games.event.GamesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvenix.games.billing.BillingHelper;
import com.pelvenix.games.billing.ConsumeListener;

import b.a.a.RateDialog;

/**
 * Hosts the loading, puzzle and completed screens in content_frame, the navigation drawer,
 * billing, Play Games, and the rate and share dialogs.
 */
public class MainActivity extends Activity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * startPurchase does nothing until this is true.
     */
    boolean billingReady = false;
    boolean isPremium = false;
    boolean premiumEnabled = false;
    boolean exitPending = false;
    long puzzlesCompleted = 0;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    BillingHelper billingHelper;
    ConsumeListener consumeListener = new InventoryCallback(this);
    FirebaseAnalytics analytics;
    GamesClient gamesClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before the first fragment is committed, so the shared engine has this activity as
        // its context by the time that fragment runs.
        WordSearchEngine.getInstance().setContext(this);
        analytics = new FirebaseAnalytics();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLockListener(this));
        // Locked closed, the drawer can't be swiped open; the home button opens it, and the
        // DrawerLockListener unlocks it while it is open, as DrawerBackTest checks.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        gamesClient = new GamesClient();
        gamesClient.loadEvents(new GamesEventCallback(this));

        billingHelper = new BillingHelper(this);
        billingHelper.startSetup(new BillingSetupCallback(this));

        // On recreation the fragment manager restores the previous fragment, so replacing it would
        // throw away the screen being shown.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new LoadingFragment()).commit();
        }
    }

    void setActionBarTitle(String title) {
        getActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        if (item.getItemId() == R.id.action_new_game) {
            // Only OK goes on, through ExitDialogClickListener; Cancel has no listener and just
            // dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.confirm_new_game)
                    .setPositiveButton(android.R.string.ok, new ExitDialogClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else if (item.getItemId() == R.id.action_buy) {
            startPurchase();
        }
        return true;
    }

    /**
     * A first Back only warns; a second one within two seconds leaves.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            finish();
            return;
        }
        exitPending = true;
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        // The Handler is made on the main thread, so the flag is cleared there. A press at 1.5 s
        // finishes the activity, while one at 2 s or later only warns again.
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
    }

    void restartGame() {
        // The save goes first: PuzzleTest shows that a start with a save resumes that board, so
        // deleting it is what makes the next board fresh.
        WordSearchEngine.getInstance().deleteSavedGame();
        getFragmentManager().beginTransaction().replace(R.id.content_frame, new LoadingFragment()).commit();
    }

    void startPurchase() {
        if (billingReady) {
            // The same product id that BillingAdsTest records to start the app as premium.
            billingHelper.launchPurchaseFlow(this, "ws_iap_noads", new PurchaseCallback(this));
        }
    }

    boolean isAdFree() {
        return isPremium;
    }

    /**
     * The time goes to the leaderboard of this board size, and one more puzzle is counted.
     */
    void submitScore(int boardSize, long elapsedTime) {
        // The leaderboard id is formatted with the board size, for example
        // leaderboard_board_size_10 for the tests' size 10; elapsedTime is in milliseconds.
        gamesClient.submitScore(getString(R.string.leaderboard_board_size, boardSize), elapsedTime);
        gamesClient.incrementEvent(getString(R.string.event_word_search_puzzle_completed), 1);
    }

    void showLeaderboards() {
        startActivity(gamesClient.getAllLeaderboardsIntent());
    }

    void unlockSocialAchievement() {
        gamesClient.unlockAchievement(getString(R.string.achievement_social_butterfly));
    }

    void rateApp() {
        new RateDialog(this, new RateAppCallback(this)).show();
    }

    void inviteFriends() {
        new ShareDialog(this, new FacebookShareCallback(this))
                .show("https://play.google.com/store/apps/details?id=" + getPackageName());
    }
}
