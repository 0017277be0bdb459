/*
 * Holds the settings for a RecyclerView: a layout manager, an optional item decoration and a span
 * count, all set only through the constructors. The two shorter constructors leave the decoration
 * null.
 */
package com.zalrimex.app.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 存储LayoutManager、ItemDecoration及列数的配置的数据
 */
public class RecyclerConfig{
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private int spanCount;

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerConfig(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration, int spanCount) {
        this.layoutManager = layoutManager;
        this.itemDecoration = itemDecoration;
        this.spanCount = spanCount;
    }

    public RecyclerConfig(RecyclerView.LayoutManager layoutManager, int spanCount) {
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
    }

    /**
     * Builds a LinearLayoutManager for the given context, which lays items out vertically by
     * default; the span count is stored alongside it.
     */
    public RecyclerConfig(Context context, int spanCount) {
        this.layoutManager = new LinearLayoutManager(context);
        this.spanCount = spanCount;
    }
}
