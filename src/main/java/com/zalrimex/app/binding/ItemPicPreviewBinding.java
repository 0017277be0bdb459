package com.zalrimex.app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.PicPreviewItem;

/**
 * Base binding of item_pic_preview: one picture of a preview strip, PicPreviewItem.
 */
public abstract class ItemPicPreviewBinding extends ViewDataBinding {
    @Bindable
    protected PicPreviewItem viewModel;

    protected ItemPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
