/*
 * Checks WordSearchEngine on a fresh 10-by-10 board drawn from the dictionary_en resource before
 * each test. The first test checks the word list: it comes back sorted, no word contains another,
 * and at most five words are four letters or shorter. The second test checks selectWord: it
 * accepts only a placed word that is not yet found, and only when given from its start index to
 * its end index. Once every word is found that way, isComplete turns true.
 */
package com.pelvenix.games.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The engine's placement and selection rules, on a board built from the shipped dictionary.
 */
@RunWith(RobolectricTestRunner.class)
public class WordSearchEngineTest {
    /**
     * getInstance gives one engine that both tests share, so each test relies on newBoard starting
     * a new game rather than on a new object.
     */
    private final WordSearchEngine engine = WordSearchEngine.getInstance();

    @Before
    public void newBoard() {
        engine.setContext(RuntimeEnvironment.getApplication());
        engine.setBoardSize(10);
        engine.setDictionaryResource("dictionary_en");
        engine.newGame();
    }

    @Test
    public void placementFillsTheBoardWithSortedWordsThatDoNotContainEachOther() {
        // With the size of 10 set in newBoard, the board is 100 cells, and every cell holds one
        // upper-case letter.
        assertTrue(Player.letters().matches("[A-Z]{100}"));
        ArrayList<String> words = engine.getWords();
        ArrayList<String> sorted = new ArrayList<String>(words);
        Collections.sort(sorted);
        // A sorted copy equals the original only when getWords already returns the words in
        // natural String order.
        assertEquals(sorted, words);

        int shortWords = 0;
        for (String word : words) {
            Player.locate(word);
            if (word.length() <= 4) {
                shortWords++;
            }
            for (String other : words) {
                // The == check compares references, so a word is excused only against its own
                // entry. A word listed twice would fail, because a string contains itself.
                assertTrue(word == other || !word.contains(other));
            }
        }
        assertTrue(shortWords <= 5);
    }

    @Test
    public void onlyAPlacedUnfoundWordReadFromItsFirstLetterIsSelected() {
        String word = engine.getWords().get(0);
        int[] ends = Player.locate(word);

        // The same two indices in reverse order, from the last letter back to the first, must not
        // select the word.
        assertNull(engine.selectWord(ends[1], ends[0]));
        assertNull(engine.selectWord(0, 1));
        // A start index of -1 reads as an empty string, not null.
        assertEquals("", engine.getSelectedWord(-1, ends[1]));
        assertEquals(word, engine.selectWord(ends[0], ends[1]));
        // The same selection a second time gives null, because the word is already found.
        assertNull(engine.selectWord(ends[0], ends[1]));
        assertEquals(ends[1], engine.findFoundWord(word).getEndIndex());

        assertFalse(engine.isComplete());
        // Selecting the first word again inside this loop just gives null. Only the remaining
        // words change the state.
        for (String other : engine.getWords()) {
            int[] otherEnds = Player.locate(other);
            engine.selectWord(otherEnds[0], otherEnds[1]);
        }
        assertTrue(engine.isComplete());
    }
}
