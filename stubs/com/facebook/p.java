// Stand-in for the Facebook SDK's error (a sign-in and sharing service): not the real one.
package com.facebook;

public class p extends RuntimeException {
    public p(String message) {
        super(message);
    }
}
