package io.pritatec.vmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.vmodel.holder.ViewModelHolder;

/**
 * Binds a child view model into a part of its parent's layout. The target is either the binding
 * of an included layout (the child's own layout) or a ViewGroup, into which the child's layout
 * (getItemLayoutId) is inflated and added. The child is attached under BindingIds.VIEW_MODEL,
 * reaches the parent's activity, dialog or popup window through its holder, and is detached when
 * the parent's lifecycle ends. Every method returns the child.
 */
public final class ViewPagerBinder {

    private ViewPagerBinder() {
    }

    /**
     * Binds child into target under parent; parent may be null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseViewModel> T bind(Object target, BaseViewModel parent, T child) {
        ViewDataBinding binding;
        if (target instanceof ViewDataBinding) {
            binding = (ViewDataBinding) target;
        } else if (target instanceof androidx.recyclerview.widget.RecyclerView && DataBindingUtil.getBinding((ViewGroup) target) != null) {
            // an included list's RecyclerView is the root of its own binding: the list binds there
            binding = DataBindingUtil.getBinding((ViewGroup) target);
        } else if (target instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) target;
            binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), child.getItemLayoutId(), container, false);
            container.addView(binding.getRoot());
        } else {
            throw new IllegalArgumentException("cannot bind a view model into " + target);
        }
        BindingHolder<?> parentHolder = parent != null ? parent.getViewInterface() : null;
        child.attach(new ViewModelHolder<>(binding, parentHolder), BindingIds.VIEW_MODEL);
        // Android runs the bindings on the next frame, once a view inflated without a parent (a tab's view)
        // has been added and has layout params; here they run at once, so such a root gets plain ones first.
        if (binding.getRoot().getLayoutParams() == null) {
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        binding.executePendingBindings();
        if (parent != null && parent != child) {
            detachWith(parent.getLifecycle(), child);
        }
        return child;
    }

    public static <T extends BaseViewModel> T bind(Object target, T child) {
        return bind(target, null, child);
    }

    /**
     * Empties the container first, so the child is its only content.
     */
    public static <T extends BaseViewModel> T replace(Object target, BaseViewModel parent, T child) {
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).removeAllViews();
        }
        return bind(target, parent, child);
    }

    private static void detachWith(Lifecycle parentLifecycle, BaseViewModel child) {
        if (parentLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        parentLifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                if (child.isAttached()) {
                    child.detach();
                }
            }
        });
    }
}
