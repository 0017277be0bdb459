/*
 * Builds its content in code: a date picker capped at the time of construction, above a full-width
 * OK button, shown at the bottom of the anchor's window. Confirming turns the picked date into
 * epoch milliseconds, stores them as the button's tag, passes the button to the listener set with
 * setOnSelectListener, then dismisses the popup.
 */
package io.pritatec.library.ui.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Calendar;

/**
 * A popup at the bottom of the screen for picking a day up to today. On confirm the listener gets
 * the confirm button, whose tag holds the picked day's start as epoch milliseconds (a Long).
 */
public class DatePickerPopupWindow extends PopupWindow {

    private final DatePicker datePicker;
    private View.OnClickListener onSelectListener;

    public DatePickerPopupWindow(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        datePicker = new DatePicker(context);
        // The cap is read once, when the popup is built, so later days can't be picked even if the
        // popup stays open past midnight.
        datePicker.setMaxDate(System.currentTimeMillis());
        content.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(this::onConfirm);
        content.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnSelectListener(View.OnClickListener listener) {
        this.onSelectListener = listener;
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void onConfirm(View button) {
        Calendar day = Calendar.getInstance();
        // Clearing drops the time of day, so the result is midnight at the start of the picked day
        // in the default time zone. For example, picking 5 March gives 5 March 00:00:00.000.
        // Months are zero-based in both the picker and Calendar.
        day.clear();
        day.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        // The tag is set before the listener runs so the listener can read it. With no listener,
        // confirming only dismisses.
        button.setTag(day.getTimeInMillis());
        if (onSelectListener != null) {
            onSelectListener.onClick(button);
        }
        dismiss();
    }
}
