package io.pritatec.vmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.vmodel.holder.ViewModelHolder;

/**
 * An activity shown by one view model: the content view is inflated from the view model's layout
 * (getItemLayoutId), the view model is attached to it and follows the activity's start, resume,
 * stop and destroy.
 */
public abstract class ViewModelActivity<B extends BaseViewModel> extends AppCompatActivity {

    private B viewModel;
    private ViewDataBinding binding;

    public abstract B createViewModel();

    /**
     * Called once the view model is attached to the content view.
     */
    public abstract void onViewAttached(B viewModel);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        binding = DataBindingUtil.inflate(getLayoutInflater(), viewModel.getItemLayoutId(), null, false);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        viewModel.attach(ViewModelHolder.ofActivity(binding, this), BindingIds.VIEW_MODEL);
        binding.executePendingBindings();
        onViewAttached(viewModel);
    }

    public B getViewModel() {
        return viewModel;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onStop() {
        if (viewModel != null) {
            viewModel.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
            if (viewModel.isAttached()) {
                viewModel.detach();
            }
        }
        super.onDestroy();
    }
}
