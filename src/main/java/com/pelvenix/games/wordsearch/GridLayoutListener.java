/*
 * After the grid is laid out, sizes each cell's auto-resizing letter view to its cell's measured
 * width and height, then asks the fragment to redraw.
 */
package com.pelvenix.games.wordsearch;

import android.view.ViewTreeObserver;

class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PuzzleFragment gameFragment;
    final int gridSize;

    GridLayoutListener(PuzzleFragment gameFragment, int gridSize) {
        this.gameFragment = gameFragment;
        this.gridSize = gridSize;
    }

    @Override
    public void onGlobalLayout() {
        for (int i = 0; i < gridSize; i++) {
            for (int a = 0; a < gridSize; a++) {
                // Children are read in row-major order, so row i, column a is child i*gridSize+a.
                // All gridSize*gridSize cells must be children of the grid.
                AutoResizeTextView resizeText = (AutoResizeTextView) gameFragment.gridView.getChildAt((i * gridSize) + a).findViewById(R.id.puzzle_item_letter);

                resizeText.setWidth(gameFragment.gridView.getChildAt((i * gridSize) + a).getWidth());
                resizeText.setHeight(gameFragment.gridView.getChildAt((i * gridSize) + a).getHeight());
            }
        }

        gameFragment.refreshGrid();
    }
}
