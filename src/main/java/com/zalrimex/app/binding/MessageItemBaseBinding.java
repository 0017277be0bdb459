/*
 * Abstract base for the activity message item binding; it holds only the MessageItem that a
 * subclass binds and passes its base arguments to ViewDataBinding unchanged.
 */
package com.zalrimex.app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.MessageItem;

/**
 * Base binding of item_message_activity: one activity message of MessageItem.
 */
public abstract class MessageItemBaseBinding extends ViewDataBinding {
    @Bindable
    protected MessageItem viewModel;

    protected MessageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
