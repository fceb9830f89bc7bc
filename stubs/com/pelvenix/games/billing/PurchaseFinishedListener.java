// Stand-in for the in-app billing helper library (a billing service): not the real one.
package com.pelvenix.games.billing;

public interface PurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
