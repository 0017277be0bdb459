/*
 * Holds the splash screen's image and text views and a bindable SplashViewModel slot. A subclass
 * passes the inflated views through the protected constructor and writes mViewModel when the
 * view-model variable is set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView text;
    @Bindable
    protected SplashViewModel mViewModel;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
}
