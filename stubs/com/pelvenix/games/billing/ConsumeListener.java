// Stand-in for the in-app billing helper library (a billing service): not the real one.
package com.pelvenix.games.billing;

/**
 * Answers an inventory query.
 */
public interface ConsumeListener {
    void onInventoryLoaded(BillingResult result, Inventory inv);
}
