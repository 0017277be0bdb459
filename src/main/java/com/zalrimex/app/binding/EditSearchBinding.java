/*
 * Holds a reason EditText, two included-layout bindings (titleInclude and answerListView) and a
 * bindable LogoutAccountReasonViewModel for subclasses to bind. The constructor stores each passed
 * view in a final field.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.LogoutAccountReasonViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class EditSearchBinding extends ViewDataBinding {

    /**
     * Typed HeaderViewModel from the pritatec binding package, the same type ShopRecyclerBinding
     * receives for its include_recycler include.
     */
    public final io.pritatec.viewmodel.binding.HeaderViewModel answerListView;

    public final android.widget.EditText reasonEditText;

    @Bindable
    protected LogoutAccountReasonViewModel viewModel;

    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleInclude;

    /**
     * Arguments come as the search input, the title include and the answer list include.
     */
    protected EditSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText searchInput, RefreshPageBaseBinding refreshPage, io.pritatec.viewmodel.binding.HeaderViewModel header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonEditText = searchInput;
        this.titleInclude = refreshPage;
        this.answerListView = header;
    }

}
