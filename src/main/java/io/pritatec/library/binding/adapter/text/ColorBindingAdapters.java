package io.pritatec.library.binding.adapter.text;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Text and color binding adapters: text color, size, style, padding and selection state of text
 * views, and tints.
 */
public class ColorBindingAdapters {

    private static final int STATE_ON_COLOR = 0xFF333333;
    private static final int STATE_OFF_COLOR = 0xFF999999;
    private static final int TIP_MET_COLOR = 0xFFE4393C;
    private static final int TIP_UNMET_COLOR = 0xFF666666;

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    /**
     * A cart promotion's tips: met (1) highlighted, not met plain, as a reduction tip.
     */
    public static void setStateColor(TextView view, int isMet) {
        setReduce_amount_tip(view, isMet);
    }

    /**
     * The color of a price that went up.
     */
    public static void RisingColor(TextView view, int color) {
        view.setTextColor(color);
    }

    /**
     * State 1 (filled in) shows dark text, any other state light text.
     */
    public static void setTextColorByState(TextView view, int state) {
        view.setTextColor(state == 1 ? STATE_ON_COLOR : STATE_OFF_COLOR);
    }

    /**
     * A reduction tip is highlighted once its threshold is met (1), plain otherwise.
     */
    public static void setReduce_amount_tip(TextView view, int isMet) {
        view.setTextColor(isMet == 1 ? TIP_MET_COLOR : TIP_UNMET_COLOR);
    }

    /**
     * Tints an image's drawable, or any other view's background.
     */
    public static void setTint(View view, int color) {
        if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, ColorStateList.valueOf(color));
        } else {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    /**
     * Size in the given TypedValue unit (0 = pixels); a size of 0 or less keeps the current one.
     */
    public static void setTextSize(TextView view, int unit, int size) {
        if (size > 0) {
            view.setTextSize(unit, size);
        }
    }

    /**
     * Size in scaled pixels; 0 or less keeps the current one.
     */
    public static void setTextSize(TextView view, int size) {
        setTextSize(view, TypedValue.COMPLEX_UNIT_SP, size);
    }

    public static void setText(TextView view, String text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    /**
     * A Typeface style: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC.
     */
    public static void setTextStyle(TextView view, int style) {
        view.setTypeface(Typeface.create(view.getTypeface(), style), style);
    }

    /**
     * A CSS-like weight: 600 and above is bold.
     */
    public static void setFontWeight(TextView view, int weight) {
        setTextStyle(view, weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * 1 shows the text bold and selected, 0 plain.
     */
    public static void setSelectedStyle(TextView view, int selected) {
        view.setSelected(selected == 1);
        setTextStyle(view, selected == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * Horizontal and vertical padding in pixels.
     */
    public static void setPadding(View view, int horizontal, int vertical) {
        view.setPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Shows the password in plain text when visible, masked otherwise; the cursor stays at the end.
     */
    public static void setPasswordVisible(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }
}
