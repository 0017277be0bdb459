/*
 * Dialog view model that shows a title and body text. When the body contains the "\n\r" sequence,
 * it is laid out through ParagraphTextHelper; otherwise it is set as plain text.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.DialogHomeScrollBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ParagraphTextHelper;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;

public class HomeScrollDialogVModel extends BaseRecyclerBindingVModel<DialogHomeScrollBinding> {

    private String content = "";
    private String title = "";

    public HomeScrollDialogVModel(String title, String content) {
        this.content = content;
        this.title = title;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_home_scroll;
    }

    @Override
    public void onViewBound(View view) {
        // The title is written into the view bound as cancelText and the body into confirmText.
        getViewInterface().getBinding().cancelText.setText(title);
        // Only the exact "\n\r" order selects paragraph layout; text split by "\r\n" or a lone
        // "\n" is set as plain text.
        if (content.contains("\n\r")) {
            ParagraphTextHelper.setParagraphText(getContext(), getViewInterface().getBinding().confirmText, content, 8, 4);
        } else {
            getViewInterface().getBinding().confirmText.setText(content);
        }
    }

    public void onConfirmClick() {
    }

    public void onCloseClick() {
        getViewInterface().getDialog().dismiss();
    }

    /**
     * White background whose corner radius is the 10dp dimension in pixels.
     */
    public Drawable createWhiteBackground() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.white), radius);
    }

    /**
     * Background filled with the theme's main color, using the 30dp dimension as the corner
     * radius.
     */
    public Drawable createPrimaryBackground() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30);
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(), radius);
    }
}
