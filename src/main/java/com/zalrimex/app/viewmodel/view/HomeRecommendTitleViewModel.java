/*
 * Backs a recommendation title view. It exposes the view's label TextView and a visibility flag
 * that starts false, so the title stays hidden until setVisible(true) is called.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewHomeRecommendTitleBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class HomeRecommendTitleViewModel extends BaseViewModel<BindingHolder<ViewHomeRecommendTitleBinding>> {

    public ObservableBoolean isVisible;

    public HomeRecommendTitleViewModel() {
        ResourceHelper.getColor(R.color.white);
        isVisible = new ObservableBoolean(false);
    }

    public TextView getTitleView() {
        // Dereferences getViewInterface() without a null check, so call this only after the view
        // is bound.
        return getViewInterface().getBinding().label;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_recommend_title;
    }

    @Override
    public void onViewBound(View root) {
    }

    public void setVisible(boolean visible) {
        this.isVisible.set(visible);
    }
}
