/*
 * Abstract ViewDataBinding holder that exposes an EditText, an ImageView, an included post-sale
 * title bar binding, two RecyclerViews, a NestedScrollView and a TextView as final public fields.
 * It also declares a bindable ApplyPostSaleFormViewModel, which the constructor leaves unset.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.page.ApplyPostSaleFormViewModel;

public abstract class SearchListBinding extends ViewDataBinding {
    public final EditText searchInput;
    @Bindable
    protected ApplyPostSaleFormViewModel viewModel;
    public final ViewPostSaleTitleBarBinding headerBinding;
    public final ImageView clearButton;
    public final RecyclerView resultList;
    public final RecyclerView historyList;
    public final NestedScrollView scrollView;
    public final TextView emptyText;

    /**
     * Fields take parameters by position, not by name: moreText becomes clearButton,
     * pullableListView becomes resultList and inRecyclerview becomes historyList. Likewise,
     * cameraView becomes scrollView and textView2 becomes emptyText.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput, ImageView mipmapDeleteBtn, ViewPostSaleTitleBarBinding headerBinding
        , ImageView moreText, LinearLayout divider, RecyclerView pullableListView, RecyclerView inRecyclerview
        , NestedScrollView cameraView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.headerBinding = headerBinding;
        this.clearButton = moreText;
        this.resultList = pullableListView;
        this.historyList = inRecyclerview;
        this.scrollView = cameraView;
        this.emptyText = textView2;
    }

}
