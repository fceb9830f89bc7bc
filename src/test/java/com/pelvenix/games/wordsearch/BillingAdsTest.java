/*
 * Starts MainActivity through Player in three states: no purchase, an unpaid purchase attempt and
 * a purchase already recorded. Each time it checks the buy menu item, premiumEnabled, the banner
 * and the interstitial.
 */
package com.pelvenix.games.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.pelvenix.games.billing.BillingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Billing at start, buying, and the ads that premium hides.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingAdsTest {
    @Test
    public void billingSetupShowsBuyAndAnUnpaidPurchaseChangesNothing() {
        MainActivity activity = Player.start().get();
        assertTrue(activity.navigationView.getMenu().findItem(R.id.action_buy).isVisible());
        assertFalse(activity.premiumEnabled);

        // Runs the drawer's buy item, which goes through startPurchase; with nothing paid, premium
        // must stay off.
        activity.navigationView.getMenu().performIdentifierAction(R.id.action_buy, 0);
        assertFalse(activity.premiumEnabled);
    }

    @Test
    public void withoutPremiumTheBannerLoadsAndTheInterstitialShows() {
        PuzzleFragment puzzle = Player.waitForBoard(Player.start().get());
        AdView adView = (AdView) puzzle.getView().findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The banner's text shows that it loaded.
        assertEquals("Ad", adView.getText().toString());
        // Without premium, the latest dialog is the interstitial, still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecordedPurchaseIsReadAtStartAndHidesTheAds() {
        // Static, so it outlives the test; the finally block empties it so later tests start
        // without premium.
        BillingHelper.recordedPurchases.add("ws_iap_noads");
        try {
            MainActivity activity = Player.start().get();
            PuzzleFragment puzzle = Player.waitForBoard(activity);
            assertTrue(activity.premiumEnabled);
            assertEquals(View.INVISIBLE, puzzle.getView().findViewById(R.id.adView).getVisibility());
            // The latest dialog is the dismissed progress dialog: no interstitial came after it.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            BillingHelper.recordedPurchases.clear();
        }
    }
}
