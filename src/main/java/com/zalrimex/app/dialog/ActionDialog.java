/*
 * Full-screen, top-anchored dialog whose view model is built from a fluent Builder holding a
 * Context, an optional RxJava Action and a text string. Callers chain setText and setAction on the
 * Builder, then call build. The dialog keeps the Builder and createViewModel hands the whole
 * object to GoCheckDialogViewModel, which reads the text and action through the getters.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.DialogGoCheckBinding;
import com.zalrimex.app.viewmodel.dialog.GoCheckDialogViewModel;

import io.pritatec.vmodel.BaseVModelDialog;
import io.reactivex.functions.Action;

public class ActionDialog extends BaseVModelDialog<DialogGoCheckBinding, GoCheckDialogViewModel> {
    /**
     * Kept so createViewModel can pass this same Builder to the view model, not copies of its
     * values.
     */
    private Builder builder;

    public ActionDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public GoCheckDialogViewModel createViewModel() {
        return new GoCheckDialogViewModel(builder);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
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
    public void onViewAttached(GoCheckDialogViewModel goCheckDialogViewModel) {

    }

    public static class Builder {
        /**
         * Null unless setAction is called; getAction returns whatever was stored.
         */
        private Action action;
        private Context context;
        /**
         * Starts as an empty string, so getText returns "" rather than null when setText is never
         * called; a null passed to setText is stored as is.
         */
        private String text = "";

        public Builder(Context context) {
            this.context = context;
        }

        public ActionDialog build() {
            return new ActionDialog(this);
        }


        public Builder setAction(Action action) {
            this.action = action;
            return this;
        }

        public Action getAction() {
            return action;
        }

        public String getText() {
            return text;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

    }

}
