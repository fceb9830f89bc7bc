/*
 * Turns drags on the puzzle grid into a straight-line selection. Each touch point is mapped to a
 * grid cell and snapped to that cell's center. Any point that is off a 45-degree line from the
 * start is replaced by the last accepted point. The start and last points and cells are stored as
 * shared state on the fragment, which this listener reads and writes across events. While moving,
 * it shows the letters under the line. On release, it submits the selection to the engine and
 * highlights a newly found word.
 */
package com.pelvenix.games.wordsearch;

import android.view.MotionEvent;
import android.view.View;

class GridTouchListener implements View.OnTouchListener {
    final PuzzleFragment gameFragment;
    final int gridSize;

    GridTouchListener(PuzzleFragment gameFragment, int gridSize) {
        this.gameFragment = gameFragment;
        this.gridSize = gridSize;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view != null) {
            int action = motionEvent.getAction();
            // A point outside every cell yields no child view, and then the whole event is
            // ignored.
            int position = gameFragment.gridView.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
            View itemView = gameFragment.gridView.getChildAt(position);
            if (itemView != null) {

                // Generate coordinates
                if (gameFragment.lastX == null || gameFragment.lastY == null) {
                    gameFragment.lastX = 0.0f;
                    gameFragment.lastY = 0.0f;
                }
                float endX = gameFragment.lastX;
                float endY = gameFragment.lastY;

                // Get the position of the child view
                if (itemView != null) {
                    // Snapping to the cell center makes the drawn line run between cell centers
                    // rather than raw finger positions.
                    endX = itemView.getX() + (itemView.getWidth() / 2);
                    endY = itemView.getY() + (itemView.getHeight() / 2);

                    // Keep the last point if the selection does not follow a multiple of 45 degrees
                    if (gameFragment.startX != null && gameFragment.startY != null) {
                        // A point in the start's row or column is straight by construction and
                        // skips the angle test.
                        if (endX != gameFragment.startX.floatValue() && endY != gameFragment.startY.floatValue()) {
                            int startPosition = gameFragment.gridView.pointToPosition((int) gameFragment.startX.floatValue(), (int) gameFragment.startY.floatValue());
                            int startRow = startPosition / gridSize;
                            int startColumn = startPosition % gridSize;
                            int endPosition = gameFragment.gridView.pointToPosition((int) endX, (int) endY);
                            int differenceYGrid = (endPosition / gridSize) - startRow;
                            int differenceXGrid = (endPosition % gridSize) - startColumn;
                            // Example: a start at row 2, column 1 and an end at row 3, column 3
                            // give dy=1 and dx=2. atan2 gives about 26.57 degrees, which is not a
                            // multiple of 45, so the end falls back to the last accepted point.
                            if (Math.toDegrees(Math.atan2(differenceYGrid, differenceXGrid)) % 45.0d != 0.0d) {
                                endX = gameFragment.lastX;
                                endY = gameFragment.lastY;
                                // The position is recomputed so that lastCell matches the point
                                // that was kept.
                                position = gameFragment.gridView.pointToPosition((int) endX, (int) endY);
                            }
                        }
                    }
                }

                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        gameFragment.startX = endX;
                        gameFragment.startY = endY;
                        gameFragment.firstCell = position;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // A move with no recorded start, for example one that follows a release,
                        // begins the selection here.
                        if (gameFragment.startX == null) {
                            gameFragment.startX = endX;
                            gameFragment.startY = endY;
                            gameFragment.firstCell = position;
                        }

                        gameFragment.lastX = endX;
                        gameFragment.lastY = endY;
                        gameFragment.lastCell = position;
                        // The engine reads the letters from firstCell toward lastCell, and the
                        // fragment filters its word list by them while the search text replaces
                        // the list.
                        String word = WordSearchEngine.getInstance().getSelectedWord(gameFragment.firstCell, gameFragment.lastCell);

                        if (word != null) {
                            gameFragment.searchingText.setText(word);
                            gameFragment.searchingView.setVisibility(View.VISIBLE);
                            gameFragment.wordListView.setVisibility(View.GONE);
                            gameFragment.showMatchingWords(word);
                        }

                        // Draw it!
                        gameFragment.gridCanvas.drawSelection(gameFragment.startX, gameFragment.startY, gameFragment.lastX, gameFragment.lastY);
                        gameFragment.gridCanvas.invalidate();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Clearing the start point lets the next drag begin a new selection.
                        gameFragment.startX = null;
                        gameFragment.startY = null;
                        gameFragment.lastX = endX;
                        gameFragment.lastY = endY;
                        gameFragment.lastCell = position;

                        // selectWord returns non-null only for a listed word that was not found
                        // before. In that case the engine has already recorded and saved it.
                        String foundWord = WordSearchEngine.getInstance().selectWord(gameFragment.firstCell, gameFragment.lastCell);
                        if (foundWord != null) {
                            gameFragment.updateWordList();
                            gameFragment.highlightWord(foundWord, true);
                        }

                        gameFragment.gridCanvas.clearSelection();
                        gameFragment.gridCanvas.invalidate();
                        gameFragment.firstCell = null;
                        gameFragment.lastCell = null;
                        gameFragment.searchingView.setVisibility(View.GONE);
                        gameFragment.wordListView.setVisibility(View.VISIBLE);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // Unlike a release, a cancel also clears the last point, so the next touch
                        // starts again from the (0,0) fallback.
                        gameFragment.startX = null;
                        gameFragment.startY = null;
                        gameFragment.lastX = null;
                        gameFragment.lastY = null;

                        gameFragment.firstCell = null;
                        gameFragment.lastCell = null;

                        gameFragment.gridCanvas.clearSelection();
                        gameFragment.gridCanvas.invalidate();
                        gameFragment.searchingView.setVisibility(View.GONE);
                        gameFragment.wordListView.setVisibility(View.VISIBLE);

                        break;

                    default:
                        break;
                }
            }
        }

        // Returning false leaves the event unconsumed, so the grid's own touch handling still
        // runs.
        return false;
    }
}
