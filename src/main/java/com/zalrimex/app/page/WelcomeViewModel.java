/*
 * Runs the welcome screen: three full-image pages in a view pager with an indicator that follows
 * the selected page. On bind it builds the pages, binds the pager into the statusSpinner
 * container, listens for page changes and starts a theme load whose result is ignored and whose
 * errors are only logged. enterMainActivity records in preferences that the welcome screen was
 * shown, opens the main activity and finishes this one.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemStatusBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.viewmodel.view.WelcomeTabViewModel;

import io.pritatec.library.view.holder.ActivityBindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.RxSharedPreference;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class WelcomeViewModel extends BaseViewModel<ActivityBindingHolder<ItemStatusBinding>> implements ViewPager.OnPageChangeListener {

    /**
     * Index of the selected page; onPageSelected updates it so the layout can highlight the
     * matching dot.
     */
    public ObservableInt currentPage = new ObservableInt();
    private ReusableViewPagerModel pagerAdapter;
    /**
     * Dot drawables and sizes are public so the layout can bind them; they are built when the view
     * model is constructed, from the white and transparent colors and the dp_1 and dp_25
     * dimensions.
     */
    public Drawable unselectedDot = DrawableFactory.createStrokeCornerDrawable(getColor(R.color.transparent), getColor(R.color.white),
            getDimensionPixelSize(R.dimen.dp_1), getDimensionPixelSize(R.dimen.dp_25));
    public Drawable selectedDot = DrawableFactory.createSolidCornerDrawable(getColor(R.color.white), getDimensionPixelSize(R.dimen.dp_25));
    /**
     * Width of one indicator and the gap between indicators, read as pixel offsets from the dp_22
     * and dp_8 resources.
     */
    public int indicatorWidth = getDimensionPixelOffset(R.dimen.dp_22);
    public int indicatorSpacing = getDimensionPixelOffset(R.dimen.dp_8);

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * 标记欢迎页面已经显示过
     */
    private void markWelcomeShown() {
        // Sets the welcome_page_opened preference to true; false is only the default for reading
        // it.
        RxSharedPreference.getInstance().getBoolean("welcome_page_opened", false).set(true);
    }

    /**
     * 获取业务配置信息
     */
    private void fetchGlobalConfig() {
        // The loaded theme is not used here; a failure is handed to a tagged error consumer and
        // does not stop the welcome flow.
        addDisposable(ThemeManager.getInstance().loadTheme()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(WelcomeViewModel.class.getSimpleName() + "_getGlobalConfig_")));
    }

    /**
     * 标记欢迎页已显示，跳转到MainActivity并关闭当前页面
     */
    public void enterMainActivity() {
        // The flag is stored before leaving, so it is already saved when this activity finishes.
        markWelcomeShown();

        MainActivity.start(getContext());
        Activity activity = getViewInterface().getActivity();
        activity.finish();
    }

    @Override
    public void onViewBound(View view) {
        List<BaseViewModel> pages = new ArrayList<>();
        pages.add(new WelcomeTabViewModel(R.drawable.welcome_1));
        pages.add(new WelcomeTabViewModel(R.drawable.welcome_2));
        pages.add(new WelcomeTabViewModel(R.drawable.welcome_3));

        pagerAdapter = new ReusableViewPagerModel(pages);
        // The pager is bound into the statusSpinner view of the binding, with this view model as
        // owner.
        ViewPagerBinder.bind(((ItemStatusBinding) getViewInterface().getBinding()).statusSpinner, this, pagerAdapter);
        pagerAdapter.getViewPager().addOnPageChangeListener(this);

        fetchGlobalConfig();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page selection matters here; the scroll callbacks are left empty.
        currentPage.set(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
