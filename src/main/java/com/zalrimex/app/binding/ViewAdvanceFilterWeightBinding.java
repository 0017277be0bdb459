/*
 * Declares the abstract binding base for a weight filter row. It keeps the layout's two input
 * fields, its title and content containers and its divider, plus a bindable WeightFilterViewModel
 * for a concrete subclass to bind.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.WeightFilterViewModel;

public abstract class ViewAdvanceFilterWeightBinding extends ViewDataBinding {
    public final EditText inputTitle;

    public final EditText inputContent;

    public final LinearLayout contentLayout;

    public final View divider;

    public final LinearLayout titleLayout;


    /**
     * Starts as null until a subclass sets a view model.
     */
    @Bindable
    protected WeightFilterViewModel viewModel;

    protected ViewAdvanceFilterWeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputTitle, EditText inputContent, LinearLayout titleLayout, LinearLayout contentLayout, TextView titleText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputTitle = inputTitle;
        this.inputContent = inputContent;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }
}
