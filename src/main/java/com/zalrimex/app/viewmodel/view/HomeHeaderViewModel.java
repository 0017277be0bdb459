package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api.remote.MessageApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.MainPageBinding;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.HideItemModel;
import com.zalrimex.app.entity.HotDarkWordModel;
import com.zalrimex.app.entity.MessageUnreadEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.view.activity.CaptureActivity;
import com.zalrimex.app.view.activity.SearchActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.image.ImageHelper;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Home page header with the logo, scan and search entries, rotating search keywords and the
 * unread-message badge. Its appearance follows the ThemeManager theme when one exists.
 */
public class HomeHeaderViewModel extends BaseViewModel<BindingHolder<MainPageBinding>> {

    public int backgroundColor = ResourceHelper.getColor(R.color.white);

    private MessageEntryViewModel messageBadge;

    private float scrollFraction;

    @Override
    public void onViewBound(View v) {
        adjustLogoLayout();

        messageBadge = new MessageEntryViewModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().header, HomeHeaderViewModel.this, messageBadge);

        applyTheme();
    }

    /**
     * When the app logo is displayed, the logo layout is constrained to the parent and its content
     * is centered. The params are reapplied in either case.
     */
    private void adjustLogoLayout() {
        ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) getLogoLayout().getLayoutParams();
        if (ThemeManager.getInstance().isAppLogoDisplayed()) {
            clp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            getLogoLayout().setGravity(Gravity.CENTER);
        }
        getLogoLayout().setLayoutParams(clp);
    }

    /**
     * theme is stored before showDefaultKeyword runs, because that method reads the field for its
     * placeholder. Remote icons use the bundled drawables as both placeholder and error image.
     * backgroundColor stays white unless the theme supplies a color.
     */
    private void applyTheme() {
        theme = ThemeManager.getInstance().getTheme();
        if (theme != null) {
            if (!TextUtils.isEmpty(theme.appSearchIconUrl)) {
                ImageHelper.getInstance().getLoader().displayImageUrl(getViewInterface().getBinding().iconThird, theme.appSearchIconUrl,
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search, null),
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search, null));
            }
            if (!TextUtils.isEmpty(theme.appScanImgUrl)) {
                ImageHelper.getInstance().getLoader().displayImageUrl(getViewInterface().getBinding().iconSecond, theme.appScanImgUrl,
                        ResourcesCompat.getDrawable(getResources(), R.drawable.icon_scan, null),
                        ResourcesCompat.getDrawable(getResources(), R.drawable.icon_scan, null));
            }
            if (!TextUtils.isEmpty(theme.appBackgroundColor)) {
                backgroundColor = ColorParser.parseColor(theme.appBackgroundColor);
            }

            showDefaultKeyword();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        loadUnreadNum();
    }

    /**
     * Logged-out users skip the request. Null results are filtered out, so the badge only receives
     * real counts. Errors are logged under a tag instead of being shown.
     */
    private void loadUnreadNum() {
        if (!UserSession.getInstance().isLoggedIn()) return;
        addDisposable(MessageApi.getInstance().getUnreadMessageNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.<MessageUnreadEntity>nonNullTransformer())
                .doOnNext(this::updateUnread)
                .compose(RxVMLifecycle.<MessageUnreadEntity>bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(HomeHeaderViewModel.class.getSimpleName() + "_getMessageUnreadNum_")));
    }

    /**
     * messageBadge exists only after onViewBound, so a result that arrives earlier is dropped.
     */
    private void updateUnread(MessageUnreadEntity entity) throws Exception {
        if (messageBadge != null) {
            messageBadge.updateUnreadCount(entity.getUnreadNum());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_homepage_header;
    }

    public void openSearch() {
        SearchActivity.start(getContext(), 1);
    }

    public void requestCameraScan() {
        // The view's context must be a FragmentActivity, both for the permission request and for
        // the denial dialog.
        addDisposable(new RxPermissions((FragmentActivity) getViewInterface().getContext()).request("android.permission.CAMERA")
        .subscribe(this::onCameraPermission));
    }

    private void onCameraPermission(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            PermissionDialogs.showPermissionDialog((FragmentActivity) getViewInterface().getContext());
        } else {
            CaptureActivity.Companion.start(getContext());
        }
    }

    public Drawable buildBackgroundDrawable() {
        if (ThemeManager.getInstance().isAppSearchBoxColorEnabled()) {
            // #f4f4f4
            return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_f4f4f4),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_18));
        } else {
            return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.white),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dp_18));
        }
    }

    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(AppContext.get());
    }

    /**
     * Fills the flipper and centers a single line vertically, keeping long keywords to one line.
     */
    private TextView makeKeywordView(String keyword) {
        TextView textView = new TextView(getViewInterface().getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText(keyword);
        textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999,null));
        textView.setSingleLine();
        textView.setTextSize(14f);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private ThemeTable theme;

    /**
     * Stops and clears the flipper before rebuilding, so old words never rotate with new ones. A
     * null model or an empty list falls back to the placeholder keyword. Flipping runs only with
     * two or more words; a single word stays still.
     */
    public void showHotWords(HotDarkWordModel model) {
        getSearchFlipper().stopFlipping();
        getSearchFlipper().removeAllViews();

        if (model == null || model.getHide_items().isEmpty()) {
            showDefaultKeyword();
        } else {
            for (int i = 0; i < model.getHide_items().size(); i++) {
                HideItemModel hideItem = model.getHide_items().get(i);
                TextView textView = makeKeywordView(hideItem.getWord());
                getSearchFlipper().addView(textView);

                // Each view opens search with its own word, captured per iteration.
                textView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        SearchActivity.start(getContext(), 1, hideItem.getWord());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if (model.getHide_items().size() > 1) {
                getSearchFlipper().startFlipping();
            } else {
                getSearchFlipper().stopFlipping();
            }
        }
    }

    /**
     * Always leaves exactly one view, so the flipper has nothing to rotate.
     */
    private void showDefaultKeyword() {
        getSearchFlipper().removeAllViews();
        String keyword;
        if (theme == null || TextUtils.isEmpty(theme.appKeyPlaceholder)) {
            keyword = getString(R.string.str_search_product);
        } else {
            keyword = theme.appKeyPlaceholder;
        }

        TextView textView = makeKeywordView(keyword);
        getSearchFlipper().addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SearchActivity.start(getContext(), 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Equal consecutive fractions return early to skip a relayout. The margins interpolate
     * linearly. At 0, top is dp_40 + dp_8 and right is dp_6. At 1, top is dp_8 and right is dp_40
     * + dp_6. At 0.5, each carries half of dp_40. The logo fades to alpha 1 - fraction.
     */
    public void onScrollOffset(float fraction) {
        if (scrollFraction == fraction) return;
        scrollFraction = fraction;

        ConstraintLayout.LayoutParams contentLp = (ConstraintLayout.LayoutParams) getContentLayout().getLayoutParams();
        contentLp.topMargin = (int) ((ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40)) * (1 - fraction)) + ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);
        contentLp.rightMargin = (int) ((ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40)) * fraction) + ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
        getContentLayout().setLayoutParams(contentLp);
        getLogoLayout().setAlpha(1 - fraction);
    }

    private ConstraintLayout getContentLayout() {
        return getViewInterface().getBinding().root;
    }

    private ViewFlipper getSearchFlipper() {
        return getViewInterface().getBinding().flipper;
    }

    private LinearLayout getLogoLayout() {
        return getViewInterface().getBinding().footer;
    }
}
