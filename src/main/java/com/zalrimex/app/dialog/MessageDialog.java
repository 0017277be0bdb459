/*
 * Confirmation dialog configured through a fluent Builder that carries texts, two RxJava actions,
 * visibility flags and layout values. Callers chain setters and call build; the dialog stores the
 * Builder, and createViewModel gives the whole object to ConfirmDialogViewModel, which reads it
 * through the getters. Most int setters take Android resource ids and resolve them through
 * ResourceHelper at the moment they are called, while setThemeColor and setGravity store their
 * argument directly. The dialog fills the screen and leaves gravity to the base class.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.DialogConfirmBinding;
import com.zalrimex.app.viewmodel.dialog.ConfirmDialogViewModel;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;
import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;

public class MessageDialog extends BaseViewModelDialog<DialogConfirmBinding, ConfirmDialogViewModel> {
    /**
     * The same Builder instance is passed to the view model, not a snapshot of its values.
     */
    private Builder builder;

    public MessageDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public ConfirmDialogViewModel createViewModel() {
        return new ConfirmDialogViewModel(builder);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewAttached(ConfirmDialogViewModel confirmDialogViewModel) {

    }

    public static class Builder {
        private Context context;
        private Action confirmAction;
        private Action cancelAction;
        /**
         * These defaults are resolved from resources and ThemeManager when the Builder is created,
         * so ResourceHelper and ThemeManager must be usable at that point.
         */
        private int buttonHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_48);
        /**
         * Empty string rather than null when neither setMessage overload is called.
         */
        private String message = "";
        /**
         * confirmText and cancelText get localized defaults in the constructor; confirm text can
         * be set from a String or a resource id, while cancel text can be set only from a resource
         * id.
         */
        private String confirmText;
        private String cancelText;
        /**
         * Starts as an instance built from an empty string. It becomes null only if null is passed
         * to the text.span.builder.CouponText overload of setStyledMessage.
         */
        private text.span.builder.CouponText styledMessage = new text.span.builder.CouponText("");
        private int messageFontSize = ResourceHelper.getDimensionPixelSize(R.dimen.font_16);
        private int titleFontSize = ResourceHelper.getDimensionPixelSize(R.dimen.font_14);
        private int messageColor = ResourceHelper.getColor(R.color.color_333333);
        private int themeColor = ThemeManager.getInstance().getPromotionColor();
        private int titleMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_24);
        private int contentHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_95);
        /**
         * Unlike the size and color fields, this holds a Gravity constant rather than a resource
         * id.
         */
        private int gravity = Gravity.CENTER_VERTICAL;
        /**
         * cancelable, showCancel and showCloseIcon are only stored here and exposed through the
         * is- getters; the Builder does not apply them to any dialog itself.
         */
        private boolean cancelable = true;
        private boolean showCancel = true;
        private boolean showCloseIcon = false;

        public Builder(@NotNull Context context) {
            this.context = context;
            confirmText = ResourceHelper.getString(R.string.str_confirm);
            cancelText = ResourceHelper.getString(R.string.str_cancel);
        }

        public Builder setStyledMessage(String styledMessage) {
            // Wraps the string in a new text.span.builder.CouponText on each call, replacing any
            // earlier styled message.
            this.styledMessage = new text.span.builder.CouponText(styledMessage);
            return this;
        }

        /**
         * Takes a color resource id, not a color value: the id is resolved with
         * ResourceHelper.getColor before it is stored, so pass an R.color id.
         */
        public Builder setMessageColor(int messageColor) {
            this.messageColor = ResourceHelper.getColor(messageColor);
            return this;
        }

        /**
         * Takes a dimension resource id and stores its pixel offset; setButtonHeight and
         * setTitleMargin follow the same rule.
         */
        public Builder setContentHeight(int contentHeight) {
            this.contentHeight = ResourceHelper.getDimensionPixelOffset(contentHeight);
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Resolved with getDimensionPixelSize, as is setMessageFontSize, while heights and margins
         * use getDimensionPixelOffset.
         */
        public Builder setTitleFontSize(int titleFontSize) {
            this.titleFontSize = ResourceHelper.getDimensionPixelSize(titleFontSize);
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isShowCancel() {
            return showCancel;
        }

        public boolean isShowCloseIcon() {
            return showCloseIcon;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowCloseIcon(boolean showCloseIcon) {
            this.showCloseIcon = showCloseIcon;
            return this;
        }

        /**
         * Both setMessage overloads write the same field, so the last call wins.
         */
        public Builder setMessage(int message) {
            this.message = ResourceHelper.getString(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageFontSize(int messageFontSize) {
            this.messageFontSize = ResourceHelper.getDimensionPixelSize(messageFontSize);
            return this;
        }

        public Builder setTitleMargin(int titleMargin) {
            this.titleMargin = ResourceHelper.getDimensionPixelOffset(titleMargin);
            return this;
        }

        /**
         * Each call returns a new MessageDialog that keeps a reference to this same Builder.
         */
        public MessageDialog build() {
            return new MessageDialog(this);
        }

        public Builder setCancelAction(Action cancelAction) {
            this.cancelAction = cancelAction;
            return this;
        }

        public Builder setCancelText(int cancelText) {
            this.cancelText = ResourceHelper.getString(cancelText);
            return this;
        }

        public Builder setConfirmAction(Action confirmAction) {
            this.confirmAction = confirmAction;
            return this;
        }

        public Builder setConfirmText(int confirmText) {
            this.confirmText = ResourceHelper.getString(confirmText);
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * Stored as given, with no ResourceHelper lookup, unlike setMessageColor.
         */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setButtonHeight(int buttonHeight) {
            this.buttonHeight = ResourceHelper.getDimensionPixelOffset(buttonHeight);
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Action getCancelAction() {
            return cancelAction;
        }

        public String getCancelText() {
            return cancelText;
        }

        public Action getConfirmAction() {
            return confirmAction;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public int getThemeColor() {
            return themeColor;
        }

        public int getButtonHeight() {
            return buttonHeight;
        }

        public text.span.builder.CouponText getStyledMessage() {
            return styledMessage;
        }

        public int getMessageColor() {
            return messageColor;
        }

        public int getContentHeight() {
            return contentHeight;
        }

        public int getGravity() {
            return gravity;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public String getMessage() {
            return message;
        }

        public int getMessageFontSize() {
            return messageFontSize;
        }

        public int getTitleMargin() {
            return titleMargin;
        }

        /**
         * The three setStyledMessage overloads take a resource id, a plain string, or a ready-made
         * text.span.builder.CouponText; the last one is stored as given.
         */
        public Builder setStyledMessage(int message) {
            this.styledMessage = new text.span.builder.CouponText(ResourceHelper.getString(message));
            return this;
        }

        public Builder setStyledMessage(text.span.builder.CouponText styledMessage) {
            this.styledMessage = styledMessage;
            return this;
        }
    }
}
