/*
 * Collects the return shipping details for one after-sale request identified by rmaMasterId: it
 * loads and lists the request's products, lets the user pick a logistics company and enter a
 * tracking code and an optional remark, then submits them. onViewBound sets up the title bar and
 * product list and starts the detail request. Company choices are fetched on demand into
 * logisticCompanies and shown in a picker. The picker's callback sets selectedIndex, which submit
 * checks first. A successful submit posts a refresh event and closes the screen.
 */
package com.zalrimex.app.page;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ListSearchBinding;
import com.zalrimex.app.entity.LogisticCompanyEntity;
import com.zalrimex.app.entity.PostSaleDetailEntity;
import com.zalrimex.app.entity.PostSaleListEntity;
import com.zalrimex.app.entity.param.PostSaleReturnGoodParam;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.PostSaleProductItemViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.util.KeyboardUtils;
import com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel;
import com.zalrimex.app.dialog.LogisticPickerDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写售后物流信息 ViewModel
 */
public class ApplyPostSaleLogisticViewModel extends BaseBindingVModel<ListSearchBinding> {
    /**
     * Created in onViewBound rather than the constructor, so it stays null until the view is
     * bound.
     */
    public RecyclerConfig adapter;

    private final int rmaMasterId;
    public ObservableField<String> selectedLogisticCompany = new ObservableField<>();
    /**
     * Holds the companies from the latest fetch in server order; the names passed to the picker
     * are built in the same order, which is why selectedIndex can point into either list.
     */
    private final List<LogisticCompanyEntity.ListDTO> logisticCompanies = new ArrayList<>();

    public ObservableArrayList<PostSaleProductItemViewModel> productItems = new ObservableArrayList<>();
    public ObservableField<String> trackingCode = new ObservableField<>();
    public ObservableField<String> returnRemark = new ObservableField<>();
    /**
     * -1 means no company chosen yet. submit tests this instead of selectedLogisticCompany,
     * because that field already holds the prompt text set in onViewBound.
     */
    private int selectedIndex = -1;
    /**
     * Starts at "0/200" to match an empty remark before the first text change.
     */
    public ObservableField<String> remarkCounter = new ObservableField<>("0/200");

    public ApplyPostSaleLogisticViewModel(int rmaMasterId) {
        new ObservableBoolean(false);
        this.rmaMasterId = rmaMasterId;
    }

    @Override
    public void onViewBound(View view) {
        PostSaleTitleBarViewModel titleBarVM = new PostSaleTitleBarViewModel(getString(R.string.input_return_logistic), getViewInterface().getActivity());
        adapter = new RecyclerConfig(
                new LinearLayoutManager(getContext()),
                new ItemSpaceDecoration(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5), ResourceHelper.getColor(R.color.color_eeeeee)),
                R.layout.item_post_sale_product);
        ViewPagerBinder.bind(((ListSearchBinding) getViewInterface().getBinding()).titleBar, this, titleBarVM);
        selectedLogisticCompany.set(getString(R.string.str_please_select_logistic_company));
        loadPostSaleDetail();
    }

    private void loadPostSaleDetail() {
        // The loading dialog opens when the request is subscribed and is dismissed either at the
        // end of onDetailLoaded or in the error handler, so both outcomes close it.
        addDisposable(UserApi.getInstance()
                .fetchPostSaleDetail(rmaMasterId)
                .doOnSubscribe(d -> LoadingDialog.INSTANCE.show(getContext()))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onDetailLoaded, e -> LoadingDialog.INSTANCE.dismiss()));
    }

    private void onDetailLoaded(HttpResult r1) throws Exception {
        PostSaleDetailEntity detailEntity = (PostSaleDetailEntity) r1.getResult();
        List<PostSaleListEntity.ListDTO.ItemDTO> items = detailEntity.getItem();
        // A null item list adds no rows, but execution still reaches the dismiss below.
        if (items != null) {
            for (PostSaleListEntity.ListDTO.ItemDTO item : items) {
                PostSaleProductItemViewModel vm = new PostSaleProductItemViewModel(getContext(), item, ThemeManager.getInstance().getMainColor());
                productItems.add(vm);
            }
        }
        LoadingDialog.INSTANCE.dismiss();
    }

    public TextViewBindingAdapter.AfterTextChanged createRemarkWatcher() {
        return editable -> updateRemarkCount(editable);
    }

    private void updateRemarkCount(Editable editable) {
        // Only reports the length and does not cut the text; for example, 37 typed characters show
        // "37/200".
        remarkCounter.set(editable.length() + "/" + 200);
    }

    public void submit() {
        PostSaleReturnGoodParam param = new PostSaleReturnGoodParam();
        param.setRmaMasterId(rmaMasterId);
        
        // The checks run in a fixed order, company then tracking code, and each failure shows its
        // own toast and returns before any request is sent.
        if(selectedIndex == -1){
            ToastUtils.showText(getString(R.string.rma_logistic_company_check_prompt_txt));
            return;
        }
        
        param.setLogisticsCompany(selectedLogisticCompany.get());
        
        if(TextUtils.isEmpty(trackingCode.get())){
            ToastUtils.showText(getString(R.string.rma_logistic_code_check_prompt_txt));
            return;
        }
        
        // The code is trimmed before it is sent, so surrounding spaces never reach the server.
        param.setCarrierCode(trackingCode.get().trim());
        
        // An empty remark leaves the param's remark unset rather than setting it to an empty
        // string.
        if(!TextUtils.isEmpty(returnRemark.get())){
            param.setReturnRemark(returnRemark.get());
        }
        
        // 提交退货请求
        addDisposable(UserApi.getInstance()
                .returnPostSaleGood(param)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onSubmitSuccess, e -> {}));
    }

    /**
     * The posted key is the one PostSaleListViewModel observes to reload its list; the activity
     * finishes only after the event is posted.
     */
    private void onSubmitSuccess(HttpResult r1) throws Exception {
        ToastUtils.showText(getString(R.string.str_submit_success));
        // 通知售后列表页面刷新
        io.pritatec.rx.event.EventBus.getInstance().post("RX_EVENT_POST_SALE_HANDLE_REFRESH", "RX_EVENT_POST_SALE_HANDLE_REFRESH");
        getViewInterface().getActivity().finish();
    }

    public void focusInput() {
        // The tracking code input is the searchInput view of the shared ListSearchBinding layout.
        EditText searchInput = ((ListSearchBinding) getViewInterface().getBinding()).searchInput;
        searchInput.requestFocus();
        KeyboardUtils.showSoftInput(getContext(), searchInput);
    }

    public void loadLogisticCompanies() {
        addDisposable(UserApi.getInstance().fetchLogisticCompanies()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onLogisticCompaniesLoaded, e -> {}));
    }

    private void onLogisticCompaniesLoaded(HttpResult r1) throws Exception {
        try {
            // Clearing first means repeated fetches replace the list instead of appending
            // duplicates. Any exception here, such as addAll on a null list, is caught and
            // printed, and the picker then does not open.
            logisticCompanies.clear();
            LogisticCompanyEntity result = (LogisticCompanyEntity) r1.getResult();
            logisticCompanies.addAll(result.getList());
            showLogisticPicker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLogisticPicker() {
        // With no companies loaded the call does nothing, so no empty dialog is shown.
        if (logisticCompanies == null || logisticCompanies.size() <= 0) {
            return;
        }
        List<String> companyNames = new ArrayList<>();
        for (int i = 0; i < logisticCompanies.size(); i++) {
            companyNames.add(logisticCompanies.get(i).getLogisticsCompany());
        }

        // The dialog receives the current selectedIndex and the name list, and reports the chosen
        // name back as a string, not as an index.
        LogisticPickerDialog dialog = new LogisticPickerDialog(getContext(), selectedIndex, companyNames, selectedPrivinece -> {
            onCompanySelected(companyNames, selectedPrivinece);
        });
        dialog.show();
    }

    private void onCompanySelected(List<String> area, String selectedPrivinece) throws Exception {
        selectedLogisticCompany.set(selectedPrivinece);
        // indexOf returns the first match, so with duplicate names the earlier position wins. A
        // name not in the list yields -1, which submit treats as no selection.
        selectedIndex = area.indexOf(selectedPrivinece);
    }

    @Override
    public int getItemLayoutId() {
        // The screen layout; product rows use item_post_sale_product from the adapter config.
        return R.layout.activity_apply_post_sale_logistic;
    }
}
