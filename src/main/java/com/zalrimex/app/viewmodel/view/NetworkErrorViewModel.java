/*
 * Holds the observable fields that the common error layout binds to when the network is
 * unavailable: a theme illustration URL alongside a local drawable, its size and color, title and
 * message strings, a bordered rounded background, and a retry callback. Hosts supply the retry
 * behavior through setRetryAction, which returns this for chaining; binding the view adds nothing
 * further.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewCommonErrorBinding;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

/**
 * 网络不可用ViewModel
 * 网络不好时重新加载
 */
public class NetworkErrorViewModel extends BaseViewModel<BindingHolder<ViewCommonErrorBinding>> {

    /** 根据主题动态加载“无网络”插画 */
    public ObservableField<String> iconUrl = new ObservableField<>(getNetworkIconUrl());
    /** 无网络插画 */
    public ObservableInt iconRes = new ObservableInt(R.drawable.ic_network_error);
    /** 无网络插画尺寸 */
    public ObservableInt iconSize = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_25));
    /** 颜色 */
    public ObservableInt iconColor = new ObservableInt(getColor(R.color.color_f0f0f0));
    /** 标题 */
    public ObservableField<String> titleText = new ObservableField<>(getString(R.string.str_network_error));
    /** 文案 */
    public ObservableField<String> messageText = new ObservableField<>(getString(R.string.str_please_check_network));
    /** 重试回调 */
    public ObservableField<Action> retryAction = new ObservableField<>();
    /** 边框 */
    public Drawable background = DrawableFactory.createStrokeCornerDrawable(
            getColor(R.color.white),
            getColor(R.color.color_000000),
            getDimensionPixelSize(R.dimen.dp_0_5),
            getDimensionPixelSize(R.dimen.dp_20));

    /** 获取主题配置中的“无网络”插画 URL */
    private String getNetworkIconUrl() {
        // Runs during field initialization. It yields an empty string when no theme is stored, and
        // otherwise the theme's value unchanged.
        ThemeTable themeTable = ThemeManager.getInstance().getTheme();
        return themeTable != null ? themeTable.appNoNetworkIcon : "";
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_common_error;
    }

    @Override
    public void onViewBound(View view) {
    }

    /** 重试点击监听器 */
    public NetworkErrorViewModel setRetryAction(Action onClick) {
        // Setting an ObservableField notifies views already bound to it, so the retry action can
        // be supplied before or after binding.
        this.retryAction.set(onClick);
        return this;
    }
}
