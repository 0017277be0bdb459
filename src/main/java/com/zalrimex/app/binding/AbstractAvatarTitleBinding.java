package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.SearchRecommendViewModel;

/**
 * Base binding of item_search_recommend: the root row of one SearchRecommendViewModel.
 */
public abstract class AbstractAvatarTitleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    protected SearchRecommendViewModel mViewModel;

    protected AbstractAvatarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
