package io.pritatec.library.binding.adapter.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import io.pritatec.library.binding.ViewBindingAdapters;

/**
 * View binding adapters (ViewBindingAdapters) with tint, state and width setters.
 */
public class ViewAdapter extends ViewBindingAdapters {

    public static void setTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * Usable only while there is something to choose from (count above 0).
     */
    public static void applyState(View view, int count) {
        view.setEnabled(count > 0);
    }

    /**
     * A status above 0 enables the view.
     */
    public static void setStatus(View view, int status) {
        view.setEnabled(status > 0);
    }

    public static void setDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setWidth(View view, int width) {
        setLayoutWidth(view, width);
    }
}
