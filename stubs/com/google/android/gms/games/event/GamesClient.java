// Stand-in for the Play Games services client (a game's and sign-in service): not the real one.
// It keeps the scores, event counts and unlocked achievements it is told in this process's memory.
package com.google.android.gms.games.event;

import android.content.Intent;

import com.google.android.gms.common.api.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class GamesClient {
    public static final HashMap<String, Long> bestScores = new HashMap<String, Long>();
    private static final HashMap<String, Long> events = new HashMap<String, Long>();
    public static final HashSet<String> achievements = new HashSet<String>();

    /**
     * Keeps the lowest score of each leaderboard, as for times.
     */
    public void submitScore(String leaderboardId, long score) {
        Long best = bestScores.get(leaderboardId);
        // The lowest score always wins here; real leaderboards follow their configured sort order
        // and keep scores on the server.
        if (best == null || score < best) {
            bestScores.put(leaderboardId, score);
        }
    }

    public void incrementEvent(String eventId, int amount) {
        Long value = events.get(eventId);
        events.put(eventId, (value == null ? 0 : value) + amount);
    }

    public void unlockAchievement(String achievementId) {
        achievements.add(achievementId);
    }

    public void loadEvents(z<d> callback) {
        ArrayList<Event> loaded = new ArrayList<Event>();
        for (Map.Entry<String, Long> event : events.entrySet()) {
            loaded.add(new Event(event.getKey(), event.getValue()));
        }
        // Answers synchronously here; the real client delivers results later.
        callback.a(new d(new a_2(loaded)));
    }

    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }
}
