// Stand-in for the in-app billing helper library (a billing service): not the real one.
package com.pelvenix.games.billing;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
