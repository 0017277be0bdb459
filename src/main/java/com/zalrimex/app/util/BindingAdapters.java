/*
 * Data Binding adapters that fill views from bound attributes: the two layout adapters replace a
 * container's children with a view list, and the RecyclerView adapter creates a
 * BindingRecyclerAdapter from a RecyclerConfig on first bind, then only swaps items and the item
 * binder on later binds.
 */
package com.zalrimex.app.util;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.adapter.BindingRecyclerAdapter;
import com.zalrimex.app.recycler.RecyclerConfig;

import java.util.List;

public class BindingAdapters {
    @BindingAdapter("android:bind_flex_layout_items")
    public static void bindFlexLayoutItems(FlexboxLayout flexboxLayout, List<View> views) {
        if (flexboxLayout == null || views == null) return;
        flexboxLayout.removeAllViews();
        for (View view : views) {
            // A view still attached elsewhere is detached first, since addView throws for a child
            // that already has a parent; this lets the same list be bound again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
            flexboxLayout.addView(view);
        }
    }

    @BindingAdapter("android:bind_linear_layout_items")
    public static void bindLinearLayoutItems(LinearLayout linearLayout, List<View> views) {
        if (linearLayout == null || views == null) return;
        linearLayout.removeAllViews();
        for (View view : views) {
            // Same detach-then-add rule as the flexbox adapter.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
            linearLayout.addView(view);
        }
    }

    /**
     * With requireAll false, any of the three attributes may be missing, so config, items and
     * listener can each be null.
     */
    @SuppressLint("NotifyDataSetChanged")
    @BindingAdapter(value = {"android:bind_recycler_adapter", "android:bind_recycler_data", "android:bind_adapter_item_listener"}, requireAll = false)
    public static <T, V extends ViewDataBinding> void bindRecyclerAdapter(RecyclerView recyclerView, RecyclerConfig config, List<T> items, BindingRecyclerAdapter.OnItemBindListener<T, V> onItemBindListener) {
        if (recyclerView.getAdapter() == null ||
                !(recyclerView.getAdapter() instanceof BindingRecyclerAdapter)) {
            // No adapter is built without a config, even when items are given.
            if (config == null) return;
            BindingRecyclerAdapter adapter = new BindingRecyclerAdapter(config.getSpanCount());
            recyclerView.setLayoutManager(config.getLayoutManager());
            if (config.getItemDecoration() != null)
                recyclerView.addItemDecoration(config.getItemDecoration());
            if (onItemBindListener != null) adapter.setItemBinder(onItemBindListener);
            recyclerView.setAdapter(adapter);
            if (items != null) {
                adapter.getItems().clear();
                adapter.getItems().addAll(items);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Later binds keep the layout manager and decorations; a null list keeps current
            // items, otherwise the list is replaced whole and fully refreshed.
            BindingRecyclerAdapter adapter = (BindingRecyclerAdapter) recyclerView.getAdapter();
            if (items != null) {
                adapter.getItems().clear();
                adapter.getItems().addAll(items);
                adapter.notifyDataSetChanged();
            }
            if (onItemBindListener != null) adapter.setItemBinder(onItemBindListener);
        }
    }
}
