/*
 * Shows a home-page block of coupon images in a RecyclerView and claims a coupon when the user
 * taps it. The constructor reads the template type to set layout flags and spacing, then builds
 * one image item per coupon. onViewBound builds the list adapter from those flags and fills it. A
 * tap records an analytics event and remembers the coupon; if login is required, the claim waits
 * for the "rx_event_login" event, which bindVariables subscribes to. The claim calls the coupon
 * API with the rule id and sign, showing a loading dialog and then a success toast.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.HomeCouponBinding;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeCouponImageEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.item.HomeParallelAdsViewModel;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeCouponViewModel extends BaseViewModel<BindingHolder<HomeCouponBinding>> {

    /**
     * Built once in the constructor and re-added to a fresh adapter each time the view is bound.
     */
    private List<BaseViewModel> couponItems = new ArrayList<>();

    /**
     * Stays -1 unless the template sets a fixed width; types 9 and 8 set 100dp and 300dp.
     */
    private int itemWidth = -1;

    /**
     * The gap used by the item decoration; template type 5 sets it to 0.
     */
    public int spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);

    public int innerSpacing = 0;

    public int outerSpacing = 0;

    private RecyclerViewModel adapter;

    /**
     * The span count of the vertical grid, and also the key for the decoration rules in
     * createAdapter.
     */
    private int layoutType = 1;

    /**
     * True for types 8 and 9. It selects a horizontal linear list and adds a left gap before the
     * first item.
     */
    private boolean leftPadded;

    public HomeContentEntity content;

    /**
     * Picks 8dp or 0 padding for each item. Type 5 turns it off, and this works only because
     * applyTemplateType runs before the items are created.
     */
    private boolean hasPadding;

    /**
     * 当前选择的优惠券，在登录完毕回调的时候使用
     */
    public HomeCouponImageEntity selectedCoupon;

    public HomeCouponViewModel(HomeContentEntity content, boolean hasPadding) {
        this.content = content;
        this.hasPadding = hasPadding;
        // Must run before the loop, because createCouponItem reads the hasPadding value set here.
        applyTemplateType(content.getTplType());
        if (CollectionUtils.isNotEmpty(content.getCoupons())) {
            for (HomeCouponImageEntity coupon : content.getCoupons()) {
                // indexOf returns the first equal element, so the position is the zero-based list
                // index unless two coupons compare equal.
                couponItems.add(createCouponItem(coupon, content.getCoupons().indexOf(coupon)));
            }
        }
    }

    /**
     * 创建优惠券图片
     */
    private HomeParallelAdsViewModel createCouponItem(HomeCouponImageEntity coupon, int position) {
        int padding = ResourceHelper.getDimensionPixelOffset(hasPadding ? R.dimen.dp_8 : R.dimen.dp_0);

        HomeParallelAdsViewModel item = new HomeParallelAdsViewModel(
                coupon.getImageUrl(),
                padding,
                () -> onCouponClick(coupon, position)
        );
        item.setPosition(itemWidth);
        return item;
    }

    private FrameLayout getContainer() {
        return getViewInterface().getBinding().contentFrame;
    }

    private RecyclerViewModel createAdapter() {
        RecyclerViewModel adapter;
        // Types 8 and 9 scroll in one horizontal row. Every other type uses a vertical grid with
        // layoutType columns; for example, type 3 gives three per row.
        if (leftPadded) {
            adapter = RecyclerViewModel.createLinear(getContext(), LinearLayout.HORIZONTAL);
        } else {
            adapter = RecyclerViewModel.createGridWithOrientation(
                    getContext(),
                    layoutType,
                    RecyclerView.VERTICAL
            );
        }

        adapter.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // This can be RecyclerView.NO_POSITION (-1) for a view being removed, and such a
                // view gets no first-item offsets.
                int position = parent.getChildAdapterPosition(view);

                if (leftPadded) {
                    if (position == 0) {
                        outRect.left = spacing;
                    }
                }

                // With layoutType 1 (one column), only the first item gets a top gap. With 2 or 3,
                // no item gets a top or right gap. With anything else (type 4), every item gets a
                // top gap and a right gap of spacing.
                if (layoutType == 1) {
                    if (position == 0) {
                        outRect.top = spacing;
                    } else {
                        outRect.top = 0;
                    }
                } else if (layoutType == 2 || layoutType == 3) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }

                if (layoutType == 2 || layoutType == 3) {
                    outRect.right = 0;
                } else {
                    outRect.right = spacing;
                }
            }
        });
        return adapter;
    }

    /**
     * The template type arrives as a double and is truncated, so 2.0 and 2.7 both select case 2.
     * Unknown types fall back to the two-per-row grid. Cases 5 and 1 keep the initial itemWidth of
     * -1.
     */
    private void applyTemplateType(double type) {
        switch ((int) type) {
            case 9:
                itemWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_100);
                leftPadded = true;
                break;
            case 8:
                itemWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_300);
                leftPadded = true;
                break;
            case 5:
                leftPadded = false;
                spacing = 0;
                layoutType = 1;
                // 这个需要设置两边间距为 0
                hasPadding = false;
                break;
            case 4:
                itemWidth = -1;
                leftPadded = false;
                layoutType = 4;
                innerSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            case 2: // 一排两个
                itemWidth = -1;
                leftPadded = false;
                layoutType = 2;
                innerSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                outerSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            case 3: // 一排三个优惠券
                itemWidth = -1;
                leftPadded = false;
                layoutType = 3;
                innerSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                outerSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            case 1:
                leftPadded = false;
                layoutType = 1;
                innerSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            default:
                layoutType = 2;
                innerSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                outerSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
        }
    }

    private void observeLogin() {
        // Held through addDisposable and delivered on the main thread, because onLoginSuccess
        // starts a dialog and a network request.
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> onLoginSuccess(s),
                        ErrorConsumers.errorConsumerWithTag(HomeCouponViewModel.class.getSimpleName() + "_initLoginObserver_")
                ));
    }

    private void onCouponClick(HomeCouponImageEntity coupon, int position) throws Exception {
        trackCouponClick(coupon, position);
        // Stored before the login check, so onLoginSuccess can claim this coupon after the user
        // signs in.
        selectedCoupon = coupon;
        // When this returns true, the user is sent to log in with the "home_page_receive_coupon"
        // target, and the claim waits for the login event.
        if (UserSession.getInstance().requireLoginWithTarget(getContext(), "home_page_receive_coupon"))
            return;
        receiveCoupon(selectedCoupon);
    }

    private void onLoginSuccess(String s) throws Exception {
        // Every subscribed instance gets the login event. The claim goes ahead only if the view is
        // still attached, the jump target matches this flow, and this instance has a selected
        // coupon.
        if (isAttached() && UserSession.getInstance().isLoggedIn()) {
            if (UserSession.getInstance().jumpTarget.equals("home_page_receive_coupon")) {
                if (selectedCoupon != null) {
                    receiveCoupon(selectedCoupon);
                }
            }
        }
    }

    private void receiveCoupon(HomeCouponImageEntity coupon) {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_receiving);
        addDisposable(UserApi.getInstance().receiveCoupon(coupon.getRuleId(), coupon.getSign())
                .doOnNext(result -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        result -> {
                            ToastUtils.showResText(R.string.receive_success);
                        },
                        e -> {
                            e.printStackTrace();
                        }
                ));
    }

    private void trackCouponClick(HomeCouponImageEntity coupon, int index) {
        try {
            MarketingClickInfo info = new MarketingClickInfo();
            info.setMarketClass(content.getName());

            // Turns the template type into text and back into a double, then truncates it to index
            // listLayouts. Any exception, such as an index out of range, is caught below, so
            // tracking never stops the claim.
            String type = String.valueOf(content.getTplType());
            double value = Double.valueOf(type);
            info.setTemplateType(SensorsDataMktType.listLayouts.get((int) value));
            info.setName(content.getRemark());

            // One-based for analytics, so the first coupon reports 1.
            info.setPositionNumber(index + 1);

            info.setCouponId(coupon.getRuleId());
            info.setCouponTitle(coupon.getCouponDesc());

            SensorsTracker.trackMarketingClick(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindVariables() {
        super.bindVariables();
        // Subscribing here lets a later login event resume a pending claim.
        observeLogin();
    }

    @Override
    public void onViewBound(View view) {
        // Clears earlier content so a rebind doesn't stack a second list. A fresh adapter is built
        // each time because the layout flags decide its type.
        getContainer().removeAllViews();
        adapter = createAdapter();
        ViewPagerBinder.bind(getContainer(), this, adapter);
        adapter.getAdapter().clear();
        adapter.getAdapter().addAll(couponItems);
        adapter.getAdapter().notifyDataChanged();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_paraellel_coupon;
    }
}
