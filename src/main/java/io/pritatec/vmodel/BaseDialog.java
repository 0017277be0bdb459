/*
 * Gives a Dialog a data-bound content driven by one view model. onCreate asks the subclass for the
 * view model, inflates the layout it names, and places and sizes the window from the three
 * overridable getters. It then attaches the view model, flushes its bindings and calls
 * onViewAttached. The view model and binding fields are only set in onCreate, so getViewModel and
 * getBinding return null before that runs.
 */
package io.pritatec.vmodel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.vmodel.holder.ViewModelHolder;

/**
 * A dialog shown by one view model. On first show the view model is created, its layout
 * (getItemLayoutId) becomes the content, the window takes the given gravity and size, and the
 * view model is attached; its holder hands out this dialog.
 */
public abstract class BaseDialog<T extends ViewDataBinding, B extends BaseViewModel> extends Dialog {

    private B viewModel;
    private T binding;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract B createViewModel();

    public abstract void onViewAttached(B viewModel);

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, since window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        // Inflated with no parent, so the content's size comes from the window layout set below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewModel.getItemLayoutId(), null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Transparent so the layout's own background and corners show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            // Both dimensions wrap the content by default. Subclasses return MATCH_PARENT or a
            // pixel size from getDialogWidth or getDialogHeight.
            window.setLayout(getDialogWidth(), getDialogHeight());
        }
        viewModel.attach(ViewModelHolder.ofDialog(binding, this), BindingIds.VIEW_MODEL);
        // Bindings are flushed at once, so the views hold the view model's values before
        // onViewAttached runs.
        binding.executePendingBindings();
        onViewAttached(viewModel);
    }

    public B getViewModel() {
        return viewModel;
    }

    public T getBinding() {
        return binding;
    }
}
