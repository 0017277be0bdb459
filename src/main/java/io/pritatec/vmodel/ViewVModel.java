/*
 * Wraps a PopupWindow around one view model and builds its content lazily. Each of the three show
 * methods first calls ensureInit, which runs the four init steps only while no view model exists.
 * The show method then shows the window and applies the optional dim. beforeInitView must run
 * before initView, which uses the view model and binding it creates, and initData comes last so
 * onViewAttached sees an attached, bound view model.
 */
package io.pritatec.vmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.vmodel.holder.ViewModelHolder;

/**
 * A popup window shown by one view model. The init sequence (beforeInitView, initView,
 * initListener, initData) creates the view model, inflates its layout as the content, attaches it
 * and reports it through onViewAttached; it runs before the first show, and again whenever a
 * subclass calls it.
 */
public abstract class ViewVModel<T extends ViewDataBinding, B extends BaseViewModel> extends PopupWindow {

    /**
     * Held for inflation in beforeInitView and to reach the window manager in dimBehind.
     */
    private final Context context;
    private B viewModel;
    private T binding;

    public ViewVModel(Context context) {
        super(context);
        this.context = context;
    }

    public abstract B createViewModel();

    public abstract void onViewAttached(B viewModel);

    public int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isTouchOutsideDismiss() {
        return true;
    }

    public boolean isBackgroundDimEnabled() {
        return false;
    }

    public Context getContext() {
        return context;
    }

    public B getViewModel() {
        return viewModel;
    }

    public T getBinding() {
        return binding;
    }

    /**
     * Creates the view model and inflates its layout; a view model from an earlier run is
     * detached.
     */
    protected void beforeInitView() {
        // When a subclass reruns the sequence, the old view model is detached before it is
        // replaced, so the two never stay attached together.
        if (viewModel != null && viewModel.isAttached()) {
            viewModel.detach();
        }
        viewModel = createViewModel();
        // Inflated with no parent; the width and height set in initView decide the popup's size.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), viewModel.getItemLayoutId(), null, false);
    }

    @SuppressWarnings("unchecked")
    protected void initView() {
        setContentView(binding.getRoot());
        setWidth(getWindowWidth());
        setHeight(getWindowHeight());
        // Transparent so only the layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        viewModel.attach(ViewModelHolder.ofPopupWindow(binding, this), BindingIds.VIEW_MODEL);
        binding.executePendingBindings();
    }

    protected void initListener() {
        // One flag drives both settings. When true, the popup takes outside touches and focus, so
        // a touch outside it or the back key can dismiss it. When false, it does neither.
        boolean outside = isTouchOutsideDismiss();
        setOutsideTouchable(outside);
        setFocusable(outside);
    }

    protected void initData() {
        onViewAttached(viewModel);
    }

    private void ensureInit() {
        // viewModel stays non-null after the first run, so later shows reuse the same content;
        // only an explicit call from a subclass rebuilds it.
        if (viewModel == null) {
            beforeInitView();
            initView();
            initListener();
            initData();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        ensureInit();
        super.showAsDropDown(anchor);
        // The dim is applied after super shows the popup, since only then is its content in a
        // window with window layout params.
        dimBehind();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        ensureInit();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimBehind();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        ensureInit();
        super.showAtLocation(parent, gravity, x, y);
        dimBehind();
    }

    /**
     * Dims what lies behind the shown popup when isBackgroundDimEnabled says so.
     */
    private void dimBehind() {
        if (!isBackgroundDimEnabled() || getContentView() == null) {
            return;
        }
        View root = getContentView().getRootView();
        // Skips the dim when the root has no window layout params, as when the popup is not in a
        // window.
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // 0.5 darkens what lies behind by half; 0 would leave it unchanged and 1 would make it
            // black.
            params.dimAmount = 0.5f;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The changed flags and amount take effect only once the window manager relayouts the
            // popup's root with them.
            windowManager.updateViewLayout(root, params);
        }
    }
}
