package com.zalrimex.app.viewmodel.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.DialogActionBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;

/**
 * The tip dialog of TermsContentDialog (dialog_bc_amount): a white card with the title and the
 * text, closed by the hint button or a tap outside the card.
 */
public class SaveTipDialogViewModel extends BaseRecyclerBindingVModel<DialogActionBinding> {
    private final String title;
    private final String content;

    public SaveTipDialogViewModel(Context context, String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_bc_amount;
    }

    @Override
    public void onViewBound(View view) {
        getViewInterface().getBinding().tvReply3.setText(title);
        getViewInterface().getBinding().tvTitle33.setText(content);
    }

    public Drawable getActionBackground() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
    }

    public Drawable getHintBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22));
    }

    /** A tap on the card itself keeps the dialog open. */
    public void onSaveClick() {
    }

    public boolean onLongClick(View view) {
        return false;
    }

    public void onDismissClick() {
        getViewInterface().getDialog().dismiss();
    }
}
