/*
 * Purchase completion handler. On failure it logs and leaves premiumEnabled alone. On success it
 * turns premium on only when the purchased SKU is ws_iap_noads.
 */
package com.pelvenix.games.wordsearch;

import android.util.Log;
import com.pelvenix.games.billing.BillingResult;
import com.pelvenix.games.billing.Purchase;
import com.pelvenix.games.billing.PurchaseFinishedListener;

class PurchaseCallback implements PurchaseFinishedListener {
    final MainActivity activity;

    PurchaseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if (result.isFailure()) {
            Log.d("WordSearchEngine", "Error purchasing: " + result);
            return;
        }
        else if (purchase.getSku().equals("ws_iap_noads")) {
            activity.premiumEnabled = true;
        }
    }
}
