// Stand-in for the Android data-binding runtime (androidx.databinding), written from its callers.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Holds a ViewStub of a binding until it inflates; then binds the inflated layout and rebinds the
 * containing binding, so that its variables reach the new binding.
 */
public class ViewStubProxy {
    private ViewStub viewStub;
    private View root;
    private ViewDataBinding binding;
    private ViewDataBinding containingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            root = inflated;
            binding = DataBindingUtil.bind(containingBinding.bindingComponent, inflated, stub.getLayoutResource());
            this.viewStub = null;
            containingBinding.invalidateAll();
            containingBinding.executePendingBindings();
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public boolean isInflated() {
        return root != null;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /** The stub, or null once it has inflated. */
    public ViewStub getViewStub() {
        return viewStub;
    }
}
