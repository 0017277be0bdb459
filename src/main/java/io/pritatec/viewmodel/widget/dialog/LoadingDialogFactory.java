/*
 * Assembles the loading dialog in code, with no layout resource. create stacks a spinner and a
 * message in a vertical card, puts the card in a titleless Dialog, and clears the window
 * background so only the card's rounded shape shows. The dialog is returned unshown.
 */
package io.pritatec.viewmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the loading dialog: a spinner over a short message on a dark rounded card, not
 * cancelable by touching outside.
 */
public final class LoadingDialogFactory {

    private LoadingDialogFactory() {
    }

    public static Dialog create(Context context, String message) {
        // Sizes are given in dp and scaled by the screen density. At density 2.0 the padding is 40
        // px and the corner radius 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: alpha 0xCC (about 80% opaque) black, so what lies behind shows faintly
        // through the card.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        card.setBackground(background);

        card.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        // Half the card padding above the text separates it from the spinner, which is 10 dp at
        // the 20 dp padding.
        text.setPadding(0, padding / 2, 0, 0);
        card.addView(text);

        Dialog dialog = new Dialog(context);
        // Window features can only be requested before content is added, so this comes before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(card);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Without a transparent window background, the default dialog frame would show around
            // the rounded card.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }
}
