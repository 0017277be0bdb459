/*
 * Abstract binding for one growth record row: four text views for title, content, value and unit,
 * and a bindable GrowthRecordEntity.GrowthRecordsDTO that supplies the row's data.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.entity.GrowthRecordEntity;

public abstract class GrowthRecordItemBinding extends ViewDataBinding {
    public final TextView contentText;

    public final TextView titleText;

    public final TextView unitText;

    public final TextView valueText;


    @Bindable
    protected GrowthRecordEntity.GrowthRecordsDTO growthRecord;

    /**
     * Views come in title, content, value, unit order; the assignments below run in another order,
     * which is harmless because each goes to its own field.
     */
    protected GrowthRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView contentText, TextView valueText, TextView unitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.valueText = valueText;
    }
}
