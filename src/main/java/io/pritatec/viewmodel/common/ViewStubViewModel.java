/*
 * Binds a layout that contains a ViewStub and, on each bind, tells the stub which layout to
 * inflate, taken from layoutResource.
 */
package io.pritatec.viewmodel.common;

import android.view.View;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.AbstractStubViewModelBinding;
import io.pritatec.vmodel.BaseViewModel;

public class ViewStubViewModel extends BaseViewModel<BindingHolder<AbstractStubViewModelBinding>> {

    /**
     * Stays 0 until setLayoutResource is called, and it must be set before the view is bound to
     * take effect.
     */
    private int layoutResource;

    @Override
    public int getItemLayoutId() {
        return R.layout.include_stub_view_model;
    }

    public int getLayoutResource() {
        return layoutResource;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    @Override
    public void onViewBound(View view) {
        // Only sets the layout ID; the stub is inflated later by whatever code inflates it.
        getViewInterface().getBinding().stubProxy.getViewStub().setLayoutResource(getLayoutResource());
    }

}
