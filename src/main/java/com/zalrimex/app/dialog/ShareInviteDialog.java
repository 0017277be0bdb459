/*
 * Bottom-anchored, full-size share dialog with the same inputs as the plain share dialog: a host
 * activity, an int type, and title, content, image URL, link and extra strings. The values are
 * fixed by the constructor and forwarded in one step to ShareLuckDrawViewModel when
 * createViewModel runs. The class has no setters, so nothing changes after construction.
 */
package com.zalrimex.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zalrimex.app.binding.DialogCardBaseBinding;
import com.zalrimex.app.viewmodel.dialog.ShareLuckDrawViewModel;

import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class ShareInviteDialog extends BaseViewModelDialog<DialogCardBaseBinding, ShareLuckDrawViewModel> {
    private Activity activity;
    private String title;
    private String content;
    private String imageUrl;
    private String link;
    private String extra;
    private int type;

    /**
     * Every argument is stored unchecked; the FragmentActivity is kept as a plain Activity for the
     * view model, and the Context goes to the base dialog.
     */
    public ShareInviteDialog(@NotNull Context context, FragmentActivity activity, int type, String title, String content, String imageUrl, String link, String extra) {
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
    public ShareLuckDrawViewModel createViewModel() {
        return new ShareLuckDrawViewModel(activity, type, title, content, imageUrl, link, extra);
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
    public void onViewAttached(ShareLuckDrawViewModel shareLuckDrawViewModel) {

    }
}
