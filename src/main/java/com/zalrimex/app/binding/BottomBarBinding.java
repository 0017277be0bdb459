/*
 * Abstract binding base that passes the root view and observable slot count to ViewDataBinding and
 * keeps two final references, a HeaderViewModel and the bottomBar LinearLayout, for subclasses and
 * callers.
 */
package com.zalrimex.app.binding;

import android.view.View;

public abstract class BottomBarBinding extends androidx.databinding.ViewDataBinding {
    protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.HeaderViewModel header
        , android.widget.LinearLayout bottomBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.bottomBar = bottomBar;
    }
    public final io.pritatec.viewmodel.binding.HeaderViewModel header;
    public final android.widget.LinearLayout bottomBar;
}
