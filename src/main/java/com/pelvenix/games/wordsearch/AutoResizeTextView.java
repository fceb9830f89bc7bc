/*
 * Shrinks the view's text to the largest whole-pixel size that fits its content box. Size changes
 * and text changes both run fitText, which binary-searches sizes with a SizeTester built on this
 * view. The search starts from maxTextSize, which the constructor fixes, and fitText refreshes
 * textWidth before any size is tested.
 */
package com.pelvenix.games.wordsearch;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text takes the largest size, up to the one it was given, that TextFitTester
 * says fits inside it. It fits again whenever its size or its text changes.
 */
public class AutoResizeTextView extends TextView {
    TextPaint textPaint;
    int textWidth;
    float spacingMult;
    float spacingAdd;
    /**
     * Fixed at the size the layout gave, so a later fit can grow the text back after an earlier
     * fit shrank it.
     */
    private final float maxTextSize;
    private final RectF availableSpace = new RectF();
    /**
     * Built while the fields initialize, after TextView's constructor has returned; during that
     * constructor this is still null, and the early return in fitText keeps it from being reached.
     */
    private final SizeTester sizeTester = new TextFitTester(this);

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        textPaint = new TextPaint(getPaint());
        spacingMult = getLineSpacingMultiplier();
        spacingAdd = getLineSpacingExtra();
    }

    /**
     * The grid sets each cell's size on every layout pass; the same size again asks for no new
     * layout, so the passes end.
     */
    @Override
    public void setWidth(int pixels) {
        if (pixels != getMinWidth() || pixels != getMaxWidth()) {
            super.setWidth(pixels);
        }
    }

    @Override
    public void setHeight(int pixels) {
        if (pixels != getMinHeight() || pixels != getMaxHeight()) {
            super.setHeight(pixels);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    private void fitText() {
        textWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int textHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Nothing to fit before the view has been laid out (the constructor sets the text too).
        if (textWidth <= 0 || textHeight <= 0) {
            return;
        }
        availableSpace.set(0, 0, textWidth, textHeight);

        // Binary search for the largest size that fits; 1 px is the floor.
        int low = 1;
        int high = (int) maxTextSize;
        while (low < high) {
            // Rounding up keeps low moving: with low 5 and high 6, middle is 6, while rounding
            // down would give 5 and loop forever. With maxTextSize 40 the first try is 21; a fit
            // raises low to 21, and a miss lowers high to 20.
            int middle = (low + high + 1) / 2;
            if (sizeTester.testSize(middle, availableSpace) < 0) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }
}
