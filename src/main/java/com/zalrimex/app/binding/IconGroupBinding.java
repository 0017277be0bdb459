/*
 * Declares the views and the bindable LuckDrawResultDialogViewModel for a dialog with three icons,
 * a title and a tips text. The constructor keeps five of the passed views as final fields for
 * subclasses to bind.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.LuckDrawResultDialogViewModel;

public abstract class IconGroupBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView rightIcon;

    public final ImageView leftIcon;

    public final ImageView centerIcon;

    @Bindable
    protected LuckDrawResultDialogViewModel viewModel;

    public final TextView tipsText;

    protected IconGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.FrameLayout iconLayout, android.widget.ImageView leftIcon, android.widget.ImageView centerIcon, android.widget.ImageView rightIcon, android.widget.TextView titleText, android.widget.TextView tipsText) {
        // Views are assigned by position: after the two layout containers come leftIcon,
        // centerIcon, rightIcon, titleText and tipsText, so a subclass passing them in another
        // order binds the wrong widgets.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.tipsText = tipsText;
    }

}
