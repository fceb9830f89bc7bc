// Stand-in for a Play Games services event (a game's and sign-in service): not the real one.
package com.google.android.gms.games.event;

public class Event {
    private final String id;
    private final long value;

    Event(String id, long value) {
        this.id = id;
        this.value = value;
    }

    /**
     * The event's id.
     */
    public String b() {
        return id;
    }

    /**
     * The event's count.
     */
    public long g() {
        return value;
    }
}
