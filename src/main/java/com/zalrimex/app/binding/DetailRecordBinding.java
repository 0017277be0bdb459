/*
 * Abstract binding holding four text views (name, level, date, value) and a bindable
 * WaybillNumberItem, giving subclasses typed fields to write the item's values into.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.WaybillNumberItem;

public abstract class DetailRecordBinding extends ViewDataBinding {
    public final TextView dateText;

    public final TextView levelText;

    public final TextView nameText;

    public final TextView valueText;


    @Bindable
    protected WaybillNumberItem viewModel;

    /**
     * Arguments arrive as name, level, date, value, which differs from the field declaration
     * order, so positional callers must follow this parameter list.
     */
    protected DetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText, TextView levelText, TextView dateText, TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.levelText = levelText;
        this.dateText = dateText;
        this.valueText = valueText;
    }
}
