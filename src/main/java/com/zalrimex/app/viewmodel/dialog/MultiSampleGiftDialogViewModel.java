/*
 * Lets the user pick free samples or gifts for one shop from grouped lists, within a cap on total
 * quantity. onViewBound installs a scroll listener, builds a height-capped RecyclerView adapter,
 * and calls rebuildItems. That method flattens the groups into header and item view models, sets
 * the limit hint and assigns sequence indices to preselected products. Clicks and quantity changes
 * recount the checked quantity against limit, undo any step that exceeds it, and refresh the hint.
 * The choose button sends the checked products, ordered by selection sequence, to the cart
 * repository, posts the returned cart on the event bus and closes the dialog.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.MultiSampleGiftTitleViewModel;
import com.zalrimex.app.item.ShopCartGiftItemViewModel;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemCartGiftBinding;
import com.zalrimex.app.binding.MultiSampleGiftDialogBinding;
import com.zalrimex.app.entity.MultiSampleListModel;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartGiftItemEntity;
import com.zalrimex.app.entity.param.ChooseFreeSampleParam;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.dialog.SampleListDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiSampleGiftDialogViewModel extends BaseRecyclerBindingVModel<MultiSampleGiftDialogBinding> {

    private int shopId;
    private String productName;
    public String shopName;
    private List<MultiSampleListModel> sampleGroups;
    private String pageId;
    private String cartSource;

    private String type;
    private RecyclerViewModel<ShopCartGiftItemViewModel, ItemCartGiftBinding> giftAdapter;
    private List<BaseViewModel> items = new ArrayList<>();

    private boolean multiGift;
    private int limit;
    public boolean showLimitHint;
    private List<String> preselectedIds;
    /**
     * Holds the last total computed by countSelected. Before any recount, it holds the builder
     * value that rebuildItems uses for the first hint.
     */
    private int selectedTotal;
    public ObservableField<text.span.builder.CouponText> hintText = new ObservableField<>();
    /**
     * Holds the latest RecyclerView scroll state. onGiftQtyChange acts only when this is 0
     * (SCROLL_STATE_IDLE), so quantity callbacks fired while the list moves are ignored.
     */
    private int scrollState;
    private int maxNum;
    /**
     * Counter behind nextSequence. Each new selection gets a larger index, which sortItems uses to
     * order the submitted products.
     */
    private int sequence;
    /**
     * True while rebuildItems creates item view models, so any quantity callback raised during
     * construction does not recount or change the hint.
     */
    private boolean updatingList;

    /**
     * limit caps the summed quantity of checked items. type chooses between free-sample and gift
     * behaviour through isFreeSample. preselectedIds lists product ids that restoreSelections
     * matches. showLimitHint turns on the hint and the quantity callbacks.
     */
    public MultiSampleGiftDialogViewModel(SampleListDialog.Builder dialog){
        this.shopId = dialog.getMaxCount();
        this.shopName = dialog.getHeader();
        this.productName = dialog.getDescription();
        this.limit = dialog.getSelectedId();
        this.type = dialog.getFooter();
        this.sampleGroups = dialog.getItems();
        this.showLimitHint = dialog.isMultiple();
        this.selectedTotal = dialog.getPosition();
        this.preselectedIds = dialog.getTags();
        this.multiGift = dialog.isShowDivider();
        this.pageId = dialog.getHint();
        this.cartSource = dialog.getTip();
        this.maxNum = dialog.getMinCount();
    }

    /**
     * Formats the string resource with limit and total, then passes the text of each number to
     * spanText with a promotion-colour span. For example, limit 3 and total 1 hand "3" and "1" to
     * spanText.
     */
    private text.span.builder.CouponText buildHintText(int formatRes, int limit, int total){
        text.span.builder.CouponText hint = new text.span.builder.CouponText(getFormattedString(formatRes, limit, total));
        hint.spanText(String.valueOf(limit), () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));
        hint.spanText(String.valueOf(total), () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));
        return hint;
    }

    /**
     * Every item reports clicks to onGiftItemClick. Quantity changes are wired only when
     * showLimitHint is set; without it, the limit is checked only when an item is checked and at
     * submit.
     */
    private ShopCartGiftItemViewModel createGiftItem(ShopCartGiftItemEntity giftItemEntity, boolean shouldShowDivider, Boolean meet) {
        ShopCartGiftItemViewModel viewModel = new ShopCartGiftItemViewModel(giftItemEntity,
                productName, showLimitHint, isFreeSample(), shouldShowDivider, multiGift, meet);
        viewModel.setSelectCallback(this::onGiftItemClick);
        if (showLimitHint) {
            viewModel.setQuantityCallback(integer -> onGiftQtyChange(viewModel, integer));
        }
        return viewModel;
    }

    private RecyclerViewModel createGiftAdapter() {
        RecyclerViewModel viewModel = new RecyclerViewModel(getContext());
        viewModel.setRefreshable(false);
        // Measurement is overridden with an AT_MOST spec of dp_532, so a short list wraps its
        // content while a longer one is held to that height and scrolls.
        LinearLayoutManager l = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false){
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
                // 限制列表最大高度
                heightSpec = View.MeasureSpec.makeMeasureSpec(ResourceHelper.getDimensionPixelSize(R.dimen.dp_532), View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec);
            }
        };
        viewModel.setLayoutManager(l);
        return viewModel;
    }

    /**
     * A header's finishAction closes this dialog through onItemDismiss.
     */
    private MultiSampleGiftTitleViewModel createGroupHeader(int position) {
        MultiSampleGiftTitleViewModel titleViewModel = new MultiSampleGiftTitleViewModel(sampleGroups.get(position), isFreeSample(), pageId, cartSource, maxNum);
        titleViewModel.finishAction = () -> onItemDismiss();
        return titleViewModel;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void rebuildItems() {
        // A null or empty group list returns here, leaving the adapter empty, the hint unset and
        // no selections restored.
        if (CollectionUtils.isEmpty(sampleGroups)) return;

        // This blocks onGiftQtyChange while item view models are being created. It is cleared
        // before the hint and restore steps.
        updatingList = true;

        items.clear();
        for (int i = 0; i < sampleGroups.size(); i++) {
            // A header is added only for a group whose getMeet() is false and that has items. A
            // met group's items are listed without a header.
            if(!sampleGroups.get(i).getMeet() && !sampleGroups.get(i).getItems().isEmpty()) items.add(createGroupHeader(i));
            for (int j = 0; j < sampleGroups.get(i).getItems().size(); j++) {
                // The divider flag is true for all but the last item of its group; for example,
                // three items give true, true, false.
                ShopCartGiftItemViewModel viewModel = createGiftItem(sampleGroups.get(i).getItems().get(j), j < sampleGroups.get(i).getItems().size() - 1, sampleGroups.get(i).getMeet());
                items.add(viewModel);
            }
        }
        updatingList = false;

        if (showLimitHint) {
            // The first hint uses selectedTotal as passed in by the builder, not a fresh count.
            if (isFreeSample()) hintText.set(buildHintText(R.string.str_sample_limit_value_2, limit, selectedTotal));
            else hintText.set(buildHintText(R.string.str_gift_limit_value_2, limit, selectedTotal));
        }
        // Sequence indices for preselected ids are assigned before the items are handed to the
        // adapter.
        restoreSelections();
        giftAdapter.getAdapter().addAll(items);
        giftAdapter.getAdapter().notifyDataSetChanged();
    }

    private void listenScroll() {
        // This reads the RecyclerView through the binding, so it can only run once the view is
        // bound. Each state change is stored for onGiftQtyChange.
        getViewInterface().getBinding().recyclerContainer.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }
        });
    }

    private boolean isFreeSample() {
        return StringUtils.equalsNotNull(type, "free_sample");
    }

    /**
     * Toggles an item. Unchecking always succeeds and refreshes the hint only when showLimitHint
     * is set. Checking first assigns a new sequence index, then checks the item and recounts. If
     * the total exceeds limit, the check is reverted and a toast shows the limit; otherwise the
     * hint shows the new total, whatever showLimitHint is. For example, with limit 2 and two
     * checked items of quantity 1, checking a third gives 3 > 2, so it is unchecked again. The
     * free-sample and gift branches differ only in their string resources.
     */
    private void onGiftItemClick(ShopCartGiftItemViewModel viewModel) throws Exception {
        if (isFreeSample()) {
            if (viewModel.checked.get()) {
                viewModel.checked.set(false);
                if (showLimitHint) {
                    int total = countSelected();
                    hintText.set(buildHintText(R.string.str_sample_limit_value_2, limit, total));
                }
            } else {
                viewModel.setIndex(nextSequence());
                viewModel.checked.set(true);
                int total = countSelected();
                if (total > limit) {
                    viewModel.checked.set(false);
                    ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint, limit));
                } else {
                    hintText.set(buildHintText(R.string.str_sample_limit_value_2, limit, total));
                }
            }
        } else {
            if (viewModel.checked.get()) {
                viewModel.checked.set(false);
                if (showLimitHint) {
                    int total = countSelected();
                    hintText.set(buildHintText(R.string.str_gift_limit_value_2, limit, total));
                }
            } else {
                viewModel.setIndex(nextSequence());
                viewModel.checked.set(true);
                int total = countSelected();
                if (total > limit) {
                    viewModel.checked.set(false);
                    ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint_2, limit));
                } else {
                    hintText.set(buildHintText(R.string.str_gift_limit_value_2, limit, total));
                }
            }
        }
    }

    /**
     * Acts only when the list is idle, not being rebuilt, and the item is checked. If the new
     * total exceeds limit, the item's cart number is stepped down by one and a toast shows the
     * limit. The hint then shows limit as the total without recounting. For example, with limit 3
     * and quantities 2 and 1, raising the first to 3 gives 4 > 3, so the number is lowered and the
     * hint shows 3.
     */
    private void onGiftQtyChange(ShopCartGiftItemViewModel itemViewModel, Integer integer) throws Exception {
        if (scrollState == 0 && !updatingList && itemViewModel.checked.get()) {
            int total = countSelected();
            if (total > limit) {
                itemViewModel.getCartNumberView().setCartNumber(itemViewModel.getCartNumberView().cartNumber - 1);
                itemViewModel.item.setQty(itemViewModel.getCartNumberView().cartNumber - 1);
                if (isFreeSample()) {
                    ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint, limit));
                } else {
                    ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint_2, limit));
                }
                total = limit;
            }
            if (isFreeSample()) {
                hintText.set(buildHintText(R.string.str_sample_limit_value_2, limit, total));
            } else {
                hintText.set(buildHintText(R.string.str_gift_limit_value_2, limit, total));
            }
        }
    }

    private void onItemDismiss() {
        dismissDialog();
    }

    public void dismissDialog(){
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Collects the checked items, sums their quantities, and orders the items by selection index.
     * From them it builds parallel lists of product ids and (id, quantity) pairs. Over the limit,
     * only a toast is shown; otherwise free samples go to chooseFreeSample and gifts to
     * chooseGift. With nothing checked, totalCount is 0, so empty lists are still submitted.
     */
    public View.OnClickListener getChooseListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                List<Integer> ids = new ArrayList<>();
                List<ChooseFreeSampleParam.ProductItem> productItems = new ArrayList<>();
                List<ShopCartGiftItemViewModel> list = new ArrayList<>();
                int totalCount = 0;
                for (BaseViewModel viewModel : items) {
                    if (viewModel instanceof ShopCartGiftItemViewModel) {
                        if (((ShopCartGiftItemViewModel) viewModel).checked.get()) {
                            list.add((ShopCartGiftItemViewModel) viewModel);
                            totalCount += ((ShopCartGiftItemViewModel) viewModel).getQuantity();
                        }
                    }
                }

                if (list.size() > 0) {
                    sortItems(list);
                }

                for (int i = 0; i < list.size(); i++) {
                    // Product ids are parsed with Integer.parseInt, so a non-numeric id throws
                    // NumberFormatException out of this click handler.
                    ids.add(Integer.parseInt(list.get(i).item.getProductId()));
                    productItems.add(new ChooseFreeSampleParam.ProductItem(Integer.parseInt(list.get(i).item.getProductId()), list.get(i).getQuantity()));
                }

                if (totalCount > limit){
                    if (isFreeSample()) {
                        ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint, limit));
                    } else {
                        ToastUtils.showText(getFormattedString(R.string.str_free_sample_limit_hint_2, limit));
                    }
                }else {
                    Observable<HttpResult<ShopCartDataEnttiy>> observable = isFreeSample() ? CartRepository.getInstance().chooseFreeSample(ids, shopId, productItems) : CartRepository.getInstance().chooseGift(ids, shopId, productItems);
                    subscribeChooseGift(observable);
                }
            }
        };
    }

    /**
     * Sorts in ascending order of the index from nextSequence, so the earliest-selected item comes
     * first; for example, indices 5, 2, 7 sort to 2, 5, 7.
     */
    private void sortItems(List<ShopCartGiftItemViewModel> items){
        Collections.sort(items, new Comparator<ShopCartGiftItemViewModel>() {
            @Override
            public int compare(ShopCartGiftItemViewModel o1, ShopCartGiftItemViewModel o2) {
                return o1.getIndex() - o2.getIndex();
            }
        });
    }

    /**
     * Runs the request on the io scheduler, shows the loading dialog on subscribe, and handles
     * results on the main thread. Results pass through NonNullFilter before onChooseSuccess.
     * doFinally hides the loading dialog after success, error or disposal, and errors go to a
     * tagged error consumer.
     */
    private void subscribeChooseGift(Observable<HttpResult<ShopCartDataEnttiy>> observable) {
        addDisposable(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onChooseSuccess)
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(MultiSampleGiftDialogViewModel.class.getSimpleName() + "_chooseGift_")));
    }

    private void showLoading(Disposable disposable) throws Exception {
        LoadingDialog.showById(getContext(), R.string.str_loading);
    }

    /**
     * Posts the returned cart under the "rx_event_update_cart" tag and hides the loading dialog;
     * doFinally hides it again. Before closing, it shows the success toast only if countSelected,
     * which also refreshes selectedTotal, is above zero.
     */
    private void onChooseSuccess(ShopCartDataEnttiy entity) throws Exception {
        EventBus.getInstance().post(entity, "rx_event_update_cart");
        LoadingDialog.INSTANCE.dismiss();
        if (countSelected() > 0) ToastUtils.showText(getString(R.string.selection_succeeded));
        dismissDialog();
    }

    public Drawable createBackground() {
        int rounded = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22);
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(), rounded);
    }

    /**
     * Walks the preselected ids from last to first and gives every matching item a new sequence
     * index. The first id in the list therefore ends up with the largest index and sorts last on
     * submit. Only indices are set here; checked state is left unchanged.
     */
    private void restoreSelections() {
        if(preselectedIds != null){
            for (int i = preselectedIds.size() - 1; i >= 0; i--) {
                for (int j = 0; j < items.size(); j++) {
                    BaseViewModel viewModel = items.get(j);
                    if (viewModel instanceof ShopCartGiftItemViewModel) {
                        if (preselectedIds.get(i).equals(((ShopCartGiftItemViewModel) viewModel).item.getProductId())) {
                            ((ShopCartGiftItemViewModel) viewModel).setIndex(nextSequence());
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: the scroll listener and adapter both need the binding, and rebuildItems needs
     * giftAdapter to exist before it adds items.
     */
    @Override
    public void onViewBound(View view) {
        listenScroll();
        giftAdapter = createGiftAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerContainer, this, giftAdapter);
        rebuildItems();
    }

    /**
     * Sums the quantities of checked items, not their count; for example, checked quantities 2 and
     * 1 give 3. As a side effect, it stores the result in selectedTotal.
     */
    public synchronized int countSelected(){
        int total = 0;
        for (int i = 0 ; i < items.size() ; i ++){
            BaseViewModel viewModel = items.get(i);
            if(viewModel instanceof ShopCartGiftItemViewModel && ((ShopCartGiftItemViewModel) viewModel).checked.get()){
                total += ((ShopCartGiftItemViewModel) viewModel).getQuantity();
            }
        }
        this.selectedTotal = total;
        return total;
    }

    /**
     * Pre-increments, so the first index handed out is 1.
     */
    public int nextSequence(){
        return ++sequence;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_multi_sample_gift;
    }
}
