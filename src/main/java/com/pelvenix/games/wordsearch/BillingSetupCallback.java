/*
 * Handles the result of billing setup by recording on MainActivity whether billing is ready and
 * whether the buy menu item is shown. On failure it hides the item and returns. On success it
 * starts an inventory query whose result goes to the activity's consumeListener, then shows the
 * item.
 */
package com.pelvenix.games.wordsearch;

import android.util.Log;
import android.view.Menu;
import com.pelvenix.games.billing.BillingException;
import com.pelvenix.games.billing.BillingResult;
import com.pelvenix.games.billing.BillingSetupListener;

class BillingSetupCallback implements BillingSetupListener {
    final MainActivity activity;

    BillingSetupCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        // isPremium follows the setup outcome here together with billingReady, not any purchase.
        if(!result.isSuccess()) {
            activity.billingReady = false;
            Log.d("WordSearchEngine","Problem setting up In-app Billing: " + result);
            Menu menu = activity.navigationView.getMenu();
            activity.isPremium = false;
            menu.findItem(R.id.action_buy).setVisible(false);
            return;
        }
        activity.billingReady = true;
        // Any BillingException is only logged, so a failed query still lets the buy item be shown
        // below.
        try {
            activity.billingHelper.queryInventory(activity.consumeListener);
        }
        catch (BillingException ex) {
            Log.e("WordSearchEngine", "Error querying inventory. Another async operation in progress.");
        }
        Menu menu = activity.navigationView.getMenu();
        activity.isPremium = true;
        menu.findItem(R.id.action_buy).setVisible(true);
    }
}
