// Stand-in for the Play Games services' loaded events result (a game's and sign-in service): not
// the real one.
package com.google.android.gms.games.event;

public class d {
    private final a_2 events;

    d(a_2 events) {
        this.events = events;
    }

    public a_2 c() {
        return events;
    }
}
