/*
 * Copies a count from a Google Play Games result buffer into MainActivity.puzzlesCompleted. It
 * takes the g() value of an entry whose b() equals the puzzle-completed event id string.
 */
package com.pelvenix.games.wordsearch;

class GamesEventCallback implements com.google.android.gms.common.api.z<com.google.android.gms.games.event.d> {
    final MainActivity activity;

    GamesEventCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.games.event.d eventBuffer) {
        com.google.android.gms.games.event.a_2 events = eventBuffer.c();
        for(int i = 0; i < events.a(); i++) {
            // If several entries match, the last one wins. If none match, puzzlesCompleted keeps
            // its old value.
            if(events.b(i).b().equals(activity.getString(R.string.event_word_search_puzzle_completed))) {
                activity.puzzlesCompleted = events.b(i).g();
            }
        }

        events.c();
    }
}
