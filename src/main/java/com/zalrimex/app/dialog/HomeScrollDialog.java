/*
 * Shows a full-screen dialog in the Dialog_Terms style, placed at the top, that carries a title
 * and a content string and cannot be cancelled. The constructor stores both strings and
 * createViewModel passes them to HomeScrollDialogVModel; the gravity and size overrides match
 * those of AgreementDialog.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogHomeScrollBinding;
import com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel;

import io.pritatec.vmodel.BaseDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：协议弹窗
 */
public class HomeScrollDialog extends BaseDialog<DialogHomeScrollBinding, HomeScrollDialogVModel> {
    /**
     * Both fields start as empty strings, but the constructor overwrites them with whatever it
     * receives, including null.
     */
    private String title = "";
    private String content = "";

    /**
     * Arguments arrive as title, then content, and the view model receives them in that same
     * order, as AgreementDialog takes them.
     */
    public HomeScrollDialog(@NotNull Context context, String title, String content) {
        super(context, R.style.Dialog_Terms);
        setCancelable(false);
        this.title = title;
        this.content = content;
    }

    @Override
    public HomeScrollDialogVModel createViewModel() {
        return new HomeScrollDialogVModel(title, content);
    }

    @Override
    public void onViewAttached(HomeScrollDialogVModel vModel) {

    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }


    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
