/*
 * Serializable state of one puzzle: the square board, the list of words placed on it (foundWords),
 * the WordPlacement records of words the player has found (words), and the accumulated play time.
 * Because it is serialized whole, all of these survive a save and load.
 */
package com.pelvenix.games.wordsearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class GameData implements Serializable {

    private int size;
    private char[][] board;
    private ArrayList foundWords;
    private ArrayList words;
    private long elapsedTime;

    public int getSize() {
        return size;
    }

    public long addElapsedTime(long aElapsedTime) {
        elapsedTime += aElapsedTime;

        return elapsedTime;
    }

    public void setSize(int aSize) {
        size = aSize;
    }

    public void addFoundWord(String aWord) {
        foundWords.add(aWord);
    }

    public char[][] getBoard() {
        return board;
    }

    public ArrayList getWords() {
        return words;
    }

    /**
     * Before reset has run, this hands back a fresh empty list, so anything added to that list is
     * not kept.
     */
    public ArrayList getFoundWords() {
        if(foundWords == null){
            return new ArrayList();
        } else {
            return foundWords;
        }
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Must follow setSize, since the board is built size by size. '*' marks an empty cell that
     * word placement may fill.
     */
    public void reset(){
        foundWords = new ArrayList();
        words = new ArrayList();

        board = new char[size][];
        for(int i = 0; i < size; i++) {
            board[i] = new char[size];

            for(int a = 0; a < size; a++) {
                board[i][a] = '*';
            }
        }

        elapsedTime = 0;
    }

    public void sortFoundWords(){
        Collections.sort(foundWords);
    }
}
