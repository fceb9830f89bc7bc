// Stand-in for the in-app billing helper library (a billing service): not the real one.
package com.pelvenix.games.billing;

/**
 * A billing response code, 0 for success, and its message.
 */
public class BillingResult {
    public static final int OK = 0;
    public static final int NOT_PURCHASED = 1;

    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response: " + response + ")";
    }
}
