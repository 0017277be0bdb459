package com.zalrimex.app;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Initial capacity only; SparseIntArray grows past 386 entries when needed.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(386);
}
