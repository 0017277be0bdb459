/*
 * Abstract base for a product comment row that holds the included recycler binding, the rating bar
 * and the bindable view model; ItemProductAllCommentBindingImpl supplies the mapped views and
 * binds them.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.RatingBar;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.ProductCommentItem;

/**
 * Base binding of item_product_all_comment: one comment of the product's comment list with its pictures.
 */
public abstract class ItemProductAllCommentBinding extends ViewDataBinding {
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel includeRecycler;
    @NonNull
    public final RatingBar ratingBar;
    /**
     * Set by the subclass's setViewModel and read at the start of each executeBindings pass.
     */
    @Bindable
    protected ProductCommentItem mViewModel;

    protected ItemProductAllCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.HeaderViewModel includeRecycler
            , RatingBar ratingBar) {
        // _localFieldCount sizes the observer slots; the subclass passes 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeRecycler = includeRecycler;
        this.ratingBar = ratingBar;
    }
}
