// Stand-in for the Play Games services' event buffer (a game's and sign-in service): not the real
// one.
package com.google.android.gms.games.event;

import java.util.ArrayList;

public class a_2 {
    private final ArrayList<Event> events;

    a_2(ArrayList<Event> events) {
        this.events = events;
    }

    /**
     * The number of events.
     */
    public int a() {
        return events.size();
    }

    public Event b(int index) {
        return events.get(index);
    }

    /**
     * Releases the buffer.
     */
    public void c() {
        events.clear();
    }
}
