package com.pelvenix.games.wordsearch;

/**
 * Direction in the board
 */
enum Direction {
    /**
     * Order matters: placeWord takes its first direction from ordinals 4 to 7, which must stay the
     * diagonals.
     */
    Up, Left, Down, Right, UpLeft, UpRight, DownLeft, DownRight
}
