// Stand-in for the in-app billing helper library (a billing service): not the real one.
package com.pelvenix.games.billing;

import java.util.HashSet;
import java.util.Set;

/**
 * The skus the user owns.
 */
public class Inventory {
    private final Set<String> skus;

    Inventory(Set<String> skus) {
        this.skus = new HashSet<String>(skus);
    }

    public boolean hasPurchase(String sku) {
        return skus.contains(sku);
    }
}
