/*
 * Abstract binding base for a system message row. It holds the title and content TextViews, fixed
 * in the constructor, and a bindable SystemMessageViewModel that is null until assigned.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.SystemMessageViewModel;

/**
 * Base binding of item_message_system: the title and content of one system message of
 * SystemMessageViewModel.
 */
public abstract class SystemMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected SystemMessageViewModel mViewModel;

    /**
     * The content view comes first and the title second. Both are TextViews, so passing them in
     * swapped order would still compile.
     */
    protected SystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView contentView
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.titleText = titleText;
    }
}
