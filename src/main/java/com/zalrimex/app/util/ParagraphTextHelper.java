/*
 * Adds extra space after each line break in a TextView by placing a thin image span, as tall as
 * the wanted gap, at the start of each following line.
 */
package com.zalrimex.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.azoya.cecsfn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 段落文本辅助类
 */
public class ParagraphTextHelper {
    public static void setParagraphText(Context context, TextView textView, String text, int lineHeight, int textSize) {
        if (!text.contains("\n")) {
            textView.setText(text);
        } else {
            // Each \n becomes \n\r so every break gets a spare character for the span to cover.
            text = text.replace("\n", "\n\r");

            int fromIndex = text.indexOf("\n\r");
            List<Integer> indexes = new ArrayList<>();


            indexes.add(fromIndex);

            while (fromIndex != -1) {
                fromIndex += 2;
                fromIndex = text.indexOf("\n\r", fromIndex);
                if (fromIndex != -1)
                    indexes.add(fromIndex);
            }

            int originalLineHeight = textView.getLineHeight();
            SpannableString spannableString = new SpannableString(text);

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);

            float scale = context.getResources().getDisplayMetrics().density;

            // Example: TextView line height 60px, textSize 14, density 3, lineHeight 20 gives (60
            // − 42) / 1.2 + (20 − 14) × 3 = 15 + 18 = 33px.
            int height = (int) ((originalLineHeight - textSize * scale) / 1.2 + (lineHeight - textSize) * scale);
            drawable.setBounds(0, 0, 1, height);

            for (int index : indexes) {
                // Covers index+1 to index+2, the \r after each newline.
                spannableString.setSpan(new ImageSpan(drawable), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(spannableString);


        }

    }
}
