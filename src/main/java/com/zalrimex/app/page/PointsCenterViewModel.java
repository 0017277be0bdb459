/*
 * Drives the points center page: it loads the index data when the view is bound and again on each
 * pull-to-refresh, and copies the result into observable fields for the layout. bindIndex turns
 * the user section into formatted point texts and wraps each coupon and product entry in a
 * PointsIndexProductItem for two horizontal lists, hiding a list that comes back empty. The label
 * methods and the frozen-rules dialog insert the theme's points name into their strings, and the
 * open methods start other screens or follow the ad link from the last loaded data.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.BaseBinding;
import com.zalrimex.app.entity.points.IndexEntity;
import com.zalrimex.app.api2.PointsExchangeApi;
import com.zalrimex.app.item.PointsIndexProductItem;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.ExchangeGoodsActivity;
import com.zalrimex.app.view.activity.ExchangeRecordActivity;
import com.zalrimex.app.view.activity.MyPointsActivity;
import com.zalrimex.app.view.activity.SearchResultActivity;
import com.zalrimex.app.dialog.HomeScrollDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PointsCenterViewModel extends BaseBindingVModel<BaseBinding> {
    /**
     * Last successful index result; showFrozenRules and openAdPage read it, so both do nothing
     * before the first load.
     */
    public ObservableField<IndexEntity> indexEntity = new ObservableField<>();
    public ObservableField<String> nearExpiredTips = new ObservableField<>();
    public ObservableField<Boolean> nearExpiredVisible = new ObservableField<>(false);
    public ObservableField<String> availablePointsText = new ObservableField<>();
    public ObservableField<String> frozenPointsText = new ObservableField<>();
    public ObservableField<String> pointsRateText = new ObservableField<>();

    public RecyclerConfig goodsAdapter;
    public RecyclerConfig productAdapter;

    /**
     * Both lists start empty rather than null, so the layout always has a list before data
     * arrives.
     */
    public ObservableField<List<PointsIndexProductItem>> productList = new ObservableField<List<PointsIndexProductItem>>(Collections.emptyList());
    public ObservableField<List<PointsIndexProductItem>> couponList = new ObservableField<List<PointsIndexProductItem>>(Collections.emptyList());

    public ObservableField<Boolean> productsVisible = new ObservableField<>(false);//商品是否展示
    public ObservableField<Boolean> couponsVisible = new ObservableField<>(false);//商品券是否展示

    public ObservableField<String> multiplePointsText = new ObservableField<>();//积分倍率文案
    public PointsCenterViewModel() {
    }
    private String pointsCenterTitle(){
        return getFormattedString(R.string.points_center,formatPoints());
    }
    /**
     * Every points-related label and title takes this value as its format argument.
     */
    private String formatPoints(){
        return  ThemeManager.getInstance().getPointsName()+"";
    }
    /**
     * The result is stored before binding, and the refresh spinner stops only after the fields are
     * updated.
     */
    private void onIndexLoaded(HttpResult<IndexEntity> t) throws Exception {
        IndexEntity res = t.getResult();
        indexEntity.set(res);
        bindIndex(res);
        getViewInterface().getBinding().refreshLayout.finishRefresh();
    }

    /**
     * An error only stops the spinner; the fields keep their previous data.
     */
    private void onIndexError(Throwable throwable) throws Exception {
        getViewInterface().getBinding().refreshLayout.finishRefresh();
    }
    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Refreshing is a full reload of the index; the layout argument is not used.
        loadIndex();

    }
    private void loadIndex(){
        addDisposable(PointsExchangeApi.getInstance().getIndexData()
                .compose(RxVMLifecycle.bindToLifecycle(PointsCenterViewModel.this))
                .subscribe(t -> onIndexLoaded(t), e -> onIndexError(e)));
    }
    private IncludeHeaderModel createTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();

        builder.setTitleVisible(true);

        builder.addRightItem(new TitleBarModel.NumberedTitleModel(pointsCenterTitle()));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    private void bindIndex(IndexEntity indexEntity) {
        // A null result leaves every field as it was.
        if (indexEntity == null){
            return;
        }
        IndexEntity.UserDTO user = indexEntity.getUser();
        // Without a user section the point texts keep their earlier values while the lists below
        // still update.
        if (user != null){
            nearExpiredTips.set(user.getNearExpiredPointsDateTimeTips());
            // The expiry notice is shown only when its text is not blank.
            nearExpiredVisible.set(StringUtils.isAllNotBlank(nearExpiredTips.get()));
            int availablePoints = indexEntity.getUser().getAvailablePoints();
            availablePointsText.set(StringUtils.formatThousands(availablePoints));
            int frozenPoints = indexEntity.getUser().getFrozenPoints();
            frozenPointsText.set(StringUtils.formatThousands(frozenPoints));
            // The rate and the points name are the two format arguments.
            pointsRateText.set(getFormattedString(R.string.points_rate_txt,user.getPointsRate(),formatPoints()));
        }
        List<IndexEntity.ProductsDTO> coupons = indexEntity.getCoupons();
        // Null and empty lists are treated the same: an empty list is set and the section hidden,
        // so a refresh that returns no coupons clears the old ones.
        if (coupons != null && coupons.size() >0){

            List<PointsIndexProductItem> viewModelList = new ArrayList<>();
            for(IndexEntity.ProductsDTO productsDTO: coupons) {
                PointsIndexProductItem viewModel = new PointsIndexProductItem(productsDTO);
                viewModelList.add(viewModel);

            }
            couponList.set(viewModelList);
            couponsVisible.set(true);
        }else {
            couponList.set(Collections.emptyList());
            couponsVisible.set(false);
        }
        List<IndexEntity.ProductsDTO> products = indexEntity.getProducts();
        // Same handling as the coupons above, applied to the products list.
        if (products != null && products.size() >0){

            List<PointsIndexProductItem> viewModelList = new ArrayList<>();

            for(IndexEntity.ProductsDTO productsDTO: products) {
                PointsIndexProductItem viewModel = new PointsIndexProductItem(productsDTO);
                viewModelList.add(viewModel);
            }
            productList.set(viewModelList);
            productsVisible.set(true);
        }else {
            productList.set(Collections.emptyList());
            productsVisible.set(false);
        }
    }

    public String placeOrderLabel(){
       return getFormattedString(R.string.place_order_earn_points,formatPoints());
    }
    public String earnPointsLabel(){
       return getFormattedString(R.string.earn_points,formatPoints());
    }
    public String frozenPointsLabel(){
        return getFormattedString(R.string.frozen_points,formatPoints());
    }
    public String pointsDetailLabel(){
        return getFormattedString(R.string.points_detail,formatPoints());
    }
    public void showFrozenRules(){
        IndexEntity indexEntity1 = indexEntity.get();
        if (indexEntity1 == null){
            return;
        }
        IndexEntity.UserDTO user = indexEntity1.getUser();
        // Needs both a loaded user and a rules list; otherwise the tap is ignored.
        if (user == null || user.getFrozenPointsRules() == null){
            return;
        }
        String title = getFormattedString(R.string.frozen_points_rules,formatPoints());
        StringBuilder msg = new StringBuilder();
        // Each rule becomes its own line, e.g. rules "a" and "b" give "a\nb\n" with a trailing
        // newline.
        for (String s : user.getFrozenPointsRules()) {
            msg.append(s).append("\n");
        }
        HomeScrollDialog dialog = new HomeScrollDialog(getContext(),title,msg.toString());
        // The dialog can't be dismissed with back and gets no dismiss listener.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(null);
        dialog.show();
    }
    public void openExchangeGoods(int typeId) {
        // The int is passed on as its decimal string, e.g. 2 becomes "2".
        ExchangeGoodsActivity.start(getContext(),typeId+"");
    }

    public void openExchangeRecord(){
        ExchangeRecordActivity.start(getContext());
    }
    public void openAdPage(){
        // The ad link is followed only when data is loaded and the link is non-empty; PageRouter
        // decides how it opens.
        if (indexEntity.get() != null){
            String pointsCenterAdJumpUrl = indexEntity.get().getPointsCenterAdJumpUrl();
            if (!TextUtils.isEmpty(pointsCenterAdJumpUrl)){
                PageRouter.openLink(getContext(),pointsCenterAdJumpUrl);
            }
        }
    }
    public void openSearch(){
        SearchResultActivity.start(getContext());
    }
    public void openMyPoints(){
        MyPointsActivity.start(getContext());
    }
    @Override
    public void onViewBound(View view) {
        // Both configs use the same horizontal layout, dp_10 spacing and item layout; only the
        // data bound to them differs.
        goodsAdapter = new RecyclerConfig(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false),
                new ItemSpaceDecoration(getDimensionPixelOffset(R.dimen.dp_10)),
                R.layout.item_points_center_goods);
        productAdapter = new RecyclerConfig(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false),
                new ItemSpaceDecoration(getDimensionPixelOffset(R.dimen.dp_10)),
                R.layout.item_points_center_goods);
        // The lists' configs must exist before the first bind, which binding the title bar runs.
        ViewPagerBinder.bind(getViewInterface().getBinding().titleView, this, createTitleBar());
        // The first load starts here; later loads come only from pull-to-refresh, since load-more
        // is turned off.
        loadIndex();
        getViewInterface().getBinding().refreshLayout.setEnableLoadMore(false);
        getViewInterface().getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        // Set once here from the same string and argument that multiplePointsLabel uses.
        multiplePointsText.set(getFormattedString(R.string.multiple_points,formatPoints()));
    }

    public String availablePointsLabel() {
        return getFormattedString(R.string.available_points,formatPoints());
    }
    public String multiplePointsLabel() {
        return getFormattedString(R.string.multiple_points,formatPoints());
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.activity_points_center;
    }
}
