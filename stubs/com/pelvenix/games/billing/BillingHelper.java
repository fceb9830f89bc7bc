// Stand-in for the in-app billing helper library (a billing service): not the real one. It
// answers unpaid: setup succeeds, the inventory holds no purchase and every purchase flow fails,
// except for a sku that a test has put into recordedPurchases itself.
package com.pelvenix.games.billing;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class BillingHelper {
    /**
     * Purchases the store knows of. Only tests add to it; nothing in the app does.
     */
    public static final Set<String> recordedPurchases = new HashSet<String>();

    public BillingHelper(Context context) {
    }

    public void startSetup(BillingSetupListener listener) {
        listener.onSetupFinished(new BillingResult(BillingResult.OK, "Setup successful."));
    }

    public void queryInventory(ConsumeListener listener) throws BillingException {
        listener.onInventoryLoaded(new BillingResult(BillingResult.OK, "Inventory refresh successful."),
                new Inventory(recordedPurchases));
    }

    public void launchPurchaseFlow(Activity activity, String sku, PurchaseFinishedListener listener) {
        if (recordedPurchases.contains(sku)) {
            listener.onPurchaseFinished(new BillingResult(BillingResult.OK, "Success"), new Purchase(sku));
        } else {
            listener.onPurchaseFinished(new BillingResult(BillingResult.NOT_PURCHASED, "Not purchased"), null);
        }
    }
}
