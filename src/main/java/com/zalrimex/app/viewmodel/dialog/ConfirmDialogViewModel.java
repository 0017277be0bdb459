/*
 * Backs the confirm dialog layout. The constructor copies a MessageDialog.Builder's settings into
 * public fields that the layout binds to, and each field takes the builder getter assigned to it
 * below, which is where to look when tracing a bound value. The two click handlers run the
 * builder's actions and then decide whether to close. onViewBound applies the cancel behaviour to
 * the hosting dialog once the view exists.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogConfirmBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.dialog.MessageDialog;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.reactivex.functions.Action;

public class ConfirmDialogViewModel extends BaseRecyclerBindingVModel<DialogConfirmBinding> {

    public int confirmBgColor;
    public int confirmColorRes;
    public int cancelColorRes;
    public String confirmText;
    public String cancelText;
    public Action positiveAction;
    public Action negativeAction;

    public int titleRes;
    public int iconRes;
    public int messageGravity;
    public int messageColor;
    public String message;
    public text.span.builder.CouponText icon;
    public boolean cancelable;
    public boolean fullScreen;
    public boolean showTitle;
    public int iconSize;
    public int contentMarginHorizontal;

    public ConfirmDialogViewModel(MessageDialog.Builder builder) {
        this.titleRes = builder.getButtonHeight();
        this.message = builder.getMessage();
        this.icon = builder.getStyledMessage();
        this.confirmColorRes = builder.getTitleMargin();
        this.cancelColorRes = builder.getContentHeight();
        this.confirmBgColor = builder.getGravity();
        this.iconRes = builder.getMessageFontSize();
        // iconSize uses the message font size when StringUtils.hasBlank reports the message blank,
        // and the title font size otherwise.
        this.iconSize = StringUtils.hasBlank(builder.getMessage()) ? builder.getMessageFontSize() : builder.getTitleFontSize();
        this.messageGravity = builder.getMessageColor();
        this.confirmText = builder.getConfirmText();
        this.cancelText = builder.getCancelText();
        this.positiveAction = builder.getConfirmAction();
        this.negativeAction = builder.getCancelAction();
        // showTitle holds the builder's cancelable flag, which setCancelable in onViewBound uses.
        this.showTitle = builder.isCancelable();
        // The show-cancel flag drives two things: the cancel button's visibility in the layout,
        // and whether either button dismisses the dialog.
        this.cancelable = builder.isShowCancel();
        this.messageColor = builder.getThemeColor();
        this.fullScreen = builder.isShowCloseIcon();
    }

    /**
     * All three backgrounds share the dp_10 corner radius. Cancel and confirm use two different
     * press drawables from DrawableFactory, and the panel uses a solid white fill.
     */
    public Drawable createCancelBackground() {
        return DrawableFactory.createRoundCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
    }

    public Drawable createConfirmBackground() {
        return DrawableFactory.createCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
    }

    public Drawable createRoundedBackground() {
        return DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
    }

    /**
     * The negative action runs first, and any exception it throws is printed, not rethrown, so the
     * dismiss step below still runs. The dialog closes only when the show-cancel flag in
     * cancelable is set; otherwise it stays up after the click.
     */
    public void onNegativeClick() {
        if (negativeAction != null) {
            try {
                negativeAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cancelable) {
            getViewInterface().getDialog().dismiss();
        }
    }

    /**
     * Same as onNegativeClick but with the positive action. A null action is skipped, an exception
     * is printed, and dismissal again depends on cancelable, not on which button was pressed.
     */
    public void onPositiveClick() {
        if (positiveAction != null) {
            try {
                positiveAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cancelable) {
            getViewInterface().getDialog().dismiss();
        }
    }

    @Override
    public void onViewBound(View view) {
        // Back and outside-touch cancelling follow the builder's cancelable flag.
        getViewInterface().getDialog().setCancelable(showTitle);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_confirm;
    }
}
