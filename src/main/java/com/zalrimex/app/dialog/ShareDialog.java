/*
 * Bottom-anchored, full-size share dialog that collects a host activity, an int type and five
 * strings (title, content, image URL, link and extra) in its constructor. createViewModel forwards
 * them all to ShareDialogViewModel in that order. There are no setters, so the values cannot
 * change after construction.
 */
package com.zalrimex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zalrimex.app.binding.CardPanelBinding;
import com.zalrimex.app.viewmodel.dialog.ShareDialogViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class ShareDialog extends BaseViewModelDialog<CardPanelBinding, ShareDialogViewModel> {
    private Activity activity;
    private String title;
    private String content;
    private String imageUrl;
    private String link;
    private String extra;
    /**
     * Not interpreted here; the value is only forwarded.
     */
    private int type;

    /**
     * The Context goes to the base dialog and the FragmentActivity is kept as a plain Activity;
     * none of the strings are checked, so nulls pass straight through.
     */
    public ShareDialog(@NotNull Context context, FragmentActivity activity, int type, String title, String content, String imageUrl, String link, String extra) {
        super(context);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.link = link;
        this.extra = extra;
        this.type = type;
    }

    @Override
    public ShareDialogViewModel createViewModel() {
        return new ShareDialogViewModel(activity, type, title, content, imageUrl, link, extra);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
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
    public void onViewAttached(ShareDialogViewModel shareDialogViewModel) {

    }
}
