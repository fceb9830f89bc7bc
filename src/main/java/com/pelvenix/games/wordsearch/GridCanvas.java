/*
 * Holds found-word segments in a list plus one optional selection segment, and strokes them in
 * onDraw with a width tied to the cell size from setGridSize. addLine, clearLines, drawSelection
 * and clearSelection only change that state. None of them calls invalidate, so their changes
 * appear at the next draw.
 */
package com.pelvenix.games.wordsearch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Laid over the grid: strokes a line through each found word and one along the current selection.
 * Each line runs from (left, top) to (right, bottom) of its RectF, in the grid's coordinates.
 */
public class GridCanvas extends View {
    private final ArrayList<RectF> lines = new ArrayList<RectF>();
    private RectF selection;
    /**
     * Starts at 1 so onDraw has a divisor before setGridSize is called.
     */
    private int gridSize = 1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0x6000A000);
        // Copies the stroke style and round caps, so only the color differs.
        selectionPaint.set(linePaint);
        selectionPaint.setColor(0x601E64FF);
    }

    public void setGridSize(int gridSize) {
        this.gridSize = gridSize;
    }

    /**
     * Keeps the caller's RectF itself, so later edits to it show at the next draw.
     */
    public void addLine(RectF line) {
        lines.add(line);
    }

    public void clearLines() {
        lines.clear();
    }

    public void drawSelection(float x1, float y1, float x2, float y2) {
        selection = new RectF(x1, y1, x2, y2);
    }

    public void clearSelection() {
        selection = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines are two thirds of a cell wide.
        float strokeWidth = getWidth() * 2f / (3f * gridSize);
        linePaint.setStrokeWidth(strokeWidth);
        selectionPaint.setStrokeWidth(strokeWidth);

        for (RectF line : lines) {
            canvas.drawLine(line.left, line.top, line.right, line.bottom, linePaint);
        }
        // Drawn after the found lines, so the selection lies on top.
        if (selection != null) {
            canvas.drawLine(selection.left, selection.top, selection.right, selection.bottom, selectionPaint);
        }
    }
}
