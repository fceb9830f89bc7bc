/*
 * Receives the inventory query result started during billing setup. It sets
 * MainActivity.premiumEnabled from whether the ws_iap_noads purchase is owned.
 */
package com.pelvenix.games.wordsearch;

import com.pelvenix.games.billing.BillingResult;
import com.pelvenix.games.billing.ConsumeListener;
import com.pelvenix.games.billing.Inventory;

class InventoryCallback implements ConsumeListener {
    final MainActivity activity;

    InventoryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryLoaded(BillingResult result, Inventory inv) {
        // On failure premiumEnabled keeps whatever value it had before.
        if (!result.isFailure()) {
            // does the user have the premium upgrade?
            activity.premiumEnabled = inv.hasPurchase("ws_iap_noads");
        }
    }
}
