/*
 * Decides whether an AutoResizeTextView's text fits a space at a given size. It sets the view's
 * shared paint to that size, which stays in place after the call, and measures the text as it will
 * be displayed.
 */
package com.pelvenix.games.wordsearch;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.method.TransformationMethod;

/**
 * Test if provided text size fits on a canvas with provided bounds.
 */
class TextFitTester implements SizeTester {
    final AutoResizeTextView view;
    final RectF textBounds;

    TextFitTester(AutoResizeTextView view) {
        this.view = view;
        this.textBounds = new RectF();
    }

    @Override
    @TargetApi (Build.VERSION_CODES.JELLY_BEAN)
    public int testSize(int suggestedSize, RectF availableSpace) {
        view.textPaint.setTextSize(suggestedSize);
        // The transformation method, such as an all-caps one, is applied so that the measured
        // string is the displayed one.
        TransformationMethod method = view.getTransformationMethod();
        String text;
        if (method != null) {
            text = method.getTransformation(view.getText(), view).toString();
        } else {
            text = view.getText().toString();
        }
        boolean singleLine = view.getMaxLines() == 1;
        if (singleLine) {
            // On one line, the height is the font spacing and the width is the measured advance of
            // the whole string.
            textBounds.bottom = view.textPaint.getFontSpacing();
            textBounds.right = view.textPaint.measureText(text);
        } else {
            // The text wraps at the view's textWidth with its line spacing, so the line count and
            // widths match what the view will draw.
            final StaticLayout layout = new StaticLayout(text, view.textPaint,
                    view.textWidth, Layout.Alignment.ALIGN_NORMAL, view.spacingMult,
                    view.spacingAdd, true);
            // Too big if there are more lines than allowed
            if ((view.getMaxLines() != -1 && layout.getLineCount() > view.getMaxLines())) {
                return 1;
            }

            textBounds.bottom = layout.getHeight();
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i)) {
                    // The width is that of the widest line, with both edges truncated to ints.
                    maxWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i) ;
                }
            }
            textBounds.right = maxWidth;
        }
        textBounds.offsetTo(0, 0);
        // Returns -1 only if the origin-anchored bounds lie inside availableSpace. For example,
        // text 120 wide tested against a space 100 wide returns 1.
        return availableSpace.contains(textBounds) ? -1 : 1;
    }
}
