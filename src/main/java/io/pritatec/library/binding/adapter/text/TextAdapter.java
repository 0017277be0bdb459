package io.pritatec.library.binding.adapter.text;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * Tag and underline binding adapters for text views.
 */
public class TextAdapter extends ColorBindingAdapters {

    /**
     * Colors the line (the background) under a label.
     */
    public static void setLineColor(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * Tag type 0 is the plain tag, any other the highlighted (selected) one.
     */
    public static void setTagStyle(TextView view, int type) {
        view.setSelected(type != 0);
    }
}
