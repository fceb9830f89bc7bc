// Stand-in for the Facebook SDK's callback (a sign-in and sharing service): not the real one.
package com.facebook;

public interface n<RESULT> {
    /**
     * Cancelled.
     */
    void a();

    void a(p error);

    /**
     * Done, with its result.
     */
    void a(RESULT result);
}
