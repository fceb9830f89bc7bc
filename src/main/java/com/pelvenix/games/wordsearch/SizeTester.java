package com.pelvenix.games.wordsearch;

import android.graphics.RectF;

/**
 * Interface to implement in order to test if a given size fits an area.
 */
interface SizeTester {
    /**
     * Test if the given size fits in an area.
     *
     * @param suggestedSize
     *            Size to test.
     * @param availableSpace
     *            Space where to fit the text.
     * @return -1 if the text fits in the area, +1 if it is too large.
     */
    public int testSize(int suggestedSize, RectF availableSpace);
}
