/*
 * Declares a member-level layout with an ImageView and a CustomProgressBar, bound to a
 * MemberLevelViewModel held in mViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.MemberLevelViewModel;
import com.zalrimex.app.view.widget.CustomProgressBar;

public abstract class ProgressImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    @Bindable
    protected MemberLevelViewModel mViewModel;

    public final CustomProgressBar progressBar;

    /**
     * Arguments come as imageView, then progressBar, and each is stored in its matching final
     * field.
     */
    protected ProgressImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, CustomProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

}
