/*
 * Declares the fields a subclass fills for a post-sale selection screen. The toolbar is itself a
 * ViewPostSaleTitleBarBinding, so its views are reached through that nested binding rather than
 * through this class.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.page.SelectPostSaleViewModel;

/**
 * Base for a layout with an included toolbar, an image and a RecyclerView, bound to a
 * SelectPostSaleViewModel.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ViewPostSaleTitleBarBinding toolbar;

    public final ImageView imageView;

    @Bindable
    protected SelectPostSaleViewModel viewModel;

    /**
     * Arguments arrive as toolbar, imageView and recyclerView, and each is stored in the matching
     * final field.
     */
    protected ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPostSaleTitleBarBinding toolbar, ImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
