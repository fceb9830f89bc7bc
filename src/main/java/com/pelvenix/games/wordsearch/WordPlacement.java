/*
 * All three values are final, set once by the constructor and only read through getters, so a
 * placement kept in saved game data never changes.
 */
package com.pelvenix.games.wordsearch;

import java.io.Serializable;

/**
 * A word the player has found, with the board indexes of its first and last letters. Saved inside
 * GameData.
 */
public class WordPlacement implements Serializable {
    private final String word;
    private final int startIndex;
    private final int endIndex;

    public WordPlacement(String word, int startIndex, int endIndex) {
        this.word = word;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String getWord() {
        return word;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
