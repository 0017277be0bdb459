/*
 * Applies start or middle ellipsizing to a multi-line TextView by hand. It lays the text out with
 * StaticLayout at the view's width less horizontal padding and uses the line start and end offsets
 * to pick a first cut. It then trims the kept tail by a word at a time, or by a character when no
 * space is left, and re-measures until the result fits maxLines. Any other ellipsize mode, a limit
 * below two lines, or text that already fits is set unchanged.
 */
package io.pritatec.utils.util;

import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizeUtils {

    public static void setEllipsizedText(TextView textView, String text) {
        TextUtils.TruncateAt ellipsize = textView.getEllipsize();
        if (ellipsize == TextUtils.TruncateAt.START || ellipsize == TextUtils.TruncateAt.MIDDLE) {
            int maxLines = androidx.core.widget.TextViewCompat.getMaxLines(textView);
            int paddingLeft = textView.getPaddingLeft();
            int paddingRight = textView.getPaddingRight();
            // getWidth is the laid-out width, so the view must already be measured for these line
            // breaks to match what it will draw.
            int maxWidth = textView.getWidth() - paddingLeft - paddingRight;
            if (maxLines < 2) {
                textView.setText(text);
            } else {
                TextPaint paint = textView.getPaint();
                List<Point> lineRanges = getLineRanges(paint, text, maxWidth);
                if (lineRanges.size() <= maxLines) {
                    textView.setText(text);
                    return;
                }
                if (ellipsize == TextUtils.TruncateAt.START) {
                    // Starts from the first of the last maxLines lines and skips 3 more characters
                    // to make room for "...".
                    int startIndex = lineRanges.get(lineRanges.size() - maxLines).x + 3;
                    String lastStr = text.substring(Math.max(startIndex, 0));
                    Layout layout = createLayout(paint, "..." + lastStr, maxWidth);
                    // Each pass drops the leading word with its space, or one character when no
                    // space is left, until "..." plus the tail fits in maxLines lines.
                    while (layout.getLineCount() > maxLines) {
                        int spaceIndex = lastStr.indexOf(' ');
                        if (spaceIndex == -1) {
                            lastStr = lastStr.substring(1);
                        } else {
                            lastStr = lastStr.substring(spaceIndex + 1);
                        }
                        layout = createLayout(paint, "..." + lastStr, maxWidth);
                    }
                    textView.setText("..." + lastStr);
                } else {
                    // The head ends half an average line before the end of the last visible line,
                    // and the tail skips as many characters as the overflowing lines hold, plus
                    // one. With maxLines 2 and lines [0,20), [20,40), [40,55): firstLineEnd is 40,
                    // startIndex 20, firstEndIndex 30 and middleLength 15. So the head is
                    // characters 0 to 29 and the tail starts at 46.
                    int firstLineEnd = lineRanges.get(maxLines - 1).y;
                    int startIndex = firstLineEnd / maxLines;
                    int firstEndIndex = firstLineEnd - startIndex / 2;
                    String firstStr = text.substring(0, firstEndIndex);
                    int lastRemainIndex = lineRanges.get(lineRanges.size() - 1).y;
                    int beforeLeadingLine = lineRanges.get(maxLines).x;
                    int middleLength = lastRemainIndex - beforeLeadingLine;
                    String lastStr = text.substring(firstEndIndex + 1 + middleLength);
                    Layout layout = createLayout(paint, firstStr + "..." + lastStr, maxWidth);
                    // Only the tail is shortened; the head keeps its first cut.
                    while (layout.getLineCount() > maxLines) {
                        int spaceIndex = lastStr.indexOf(' ');
                        if (spaceIndex == -1) {
                            lastStr = lastStr.substring(1);
                        } else {
                            lastStr = lastStr.substring(spaceIndex + 1);
                        }
                        layout = createLayout(paint, firstStr + "..." + lastStr, maxWidth);
                    }
                    textView.setText(firstStr + "..." + lastStr);
                }
            }
        } else {
            textView.setText(text);
        }
    }

    private static Layout createLayout(TextPaint textPaint, CharSequence text, int availableWidth) {
        // Built with the same width, spacing and padding as getLineRanges, so both measure lines
        // alike.
        Layout staticLayout = new StaticLayout(text, textPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        return staticLayout;
    }

    private static List<Point> getLineRanges(TextPaint textPaint, CharSequence text, int availableWidth) {
        Layout layout = new StaticLayout(text, textPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        int lineCount = layout.getLineCount();

        List<Point> ranges = new ArrayList<>();
        for (int i = 0; i < lineCount; i++) {
            // Point x is the offset of the line's first character and y the offset just past its
            // last.
            ranges.add(new Point(layout.getLineStart(i), layout.getLineEnd(i)));
        }
        return ranges;
    }

}
