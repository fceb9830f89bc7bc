// Stand-in for the Play Games services' result callback (a game's and sign-in service): not the
// real one.
package com.google.android.gms.common.api;

public interface z<R> {
    void a(R result);
}
