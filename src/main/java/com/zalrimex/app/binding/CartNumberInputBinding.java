/*
 * Abstract binding for a cart quantity input that exposes its EditText and holds a CartNumberView
 * as the bindable source.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.CartNumberView;

public abstract class CartNumberInputBinding extends ViewDataBinding {

    @Bindable
    protected CartNumberView numberView;

    public final EditText inputField;

    protected CartNumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }

    /**
     * Abstract, because this base class never writes numberView itself; only a concrete subclass
     * decides how the view is taken in and applied.
     */
    public abstract void setCartNumberView(CartNumberView numberView);
}
