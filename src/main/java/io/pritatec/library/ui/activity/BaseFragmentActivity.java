package io.pritatec.library.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * An activity set up in four steps on creation: beforeInitView, initView, initListener,
 * initData.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitView();
        initView();
        initListener();
        initData();
    }

    public abstract void beforeInitView();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();
}
