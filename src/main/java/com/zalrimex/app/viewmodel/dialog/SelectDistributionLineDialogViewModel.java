/*
 * Lets the user pick one line for a shop from a list and sends the choice to CartRepository on
 * confirm. loadLines builds one item per line, keeps the items in lineItems and records the id of
 * the line that came in selected. A tap stores that line in selectedLine, unchecks every item and
 * then checks the tapped one. On confirm, a request runs only if a line was tapped and its id
 * differs from the recorded id; otherwise the dialog just closes. A successful request posts the
 * returned cart data as an update event and closes the dialog.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.SimpleTextBinding;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopLineEntity;
import com.zalrimex.app.item.DistributionLineViewModel;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.adapter.ItemAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectDistributionLineDialogViewModel extends BaseRecyclerBindingVModel<SimpleTextBinding> {
    /**
     * Sent together with the chosen line id to selectLine.
     */
    int shopId;
    private List<ShopLineEntity> lines;
    String sourceType;
    /**
     * Null until the first tap, and onLineSelected then sets it. confirmSelection treats null as
     * no change.
     */
    public ShopLineEntity selectedLine;
    private RecyclerViewModel listModel;
    /**
     * Mirrors the adapter's items so that refreshItems can reach each item. It is cleared and
     * refilled together with the adapter in loadLines.
     */
    List<DistributionLineViewModel> lineItems = new ArrayList<>();
    /**
     * If several lines come in marked selected, the last one in the list wins. If none is marked,
     * the previous value stays, which is 0 before the first load.
     */
    int selectedId;
    /**
     * This flag and showPrice are passed unchanged to every line item.
     */
    boolean showCheckbox;
    boolean showPrice;

    ObservableField<String> desc = new ObservableField<>();
    ObservableField<String> startDate = new ObservableField<>();
    ObservableField<String> endDate = new ObservableField<>();

    public SelectDistributionLineDialogViewModel(int shopId, List<ShopLineEntity> lines, String sourceType, boolean showCheckbox, boolean showPrice) {
        this.shopId = shopId;
        this.lines = lines;
        this.sourceType = sourceType;
        this.showCheckbox = showCheckbox;
        this.showPrice = showPrice;
    }

    private RecyclerViewModel createListModel() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel<>(getContext());
        recyclerViewModel.setRefreshable(false);
        recyclerViewModel.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                int maxHeight = ResourceHelper.getDimensionPixelSize(R.dimen.dp_357);
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight,View.MeasureSpec.AT_MOST));
            }
        });
        return recyclerViewModel;
    }

    @NotNull
    private DistributionLineViewModel createLineItem(ShopLineEntity line) {
        DistributionLineViewModel anItem = new DistributionLineViewModel(line, sourceType, showCheckbox, showPrice);
        anItem.callback = new Action() {
            @Override
            public void run() throws Exception {
                onLineSelected(line, anItem);
            }
        };
        return anItem;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_select_distribution_line;
    }

    private void loadLines() {
        ItemAdapter adapter = listModel.getAdapter();
        adapter.clear();
        // Both lists are cleared so that a reload never keeps stale items that refreshItems would
        // still uncheck.
        lineItems.clear();

        for (ShopLineEntity line : lines) {
            DistributionLineViewModel anItem = createLineItem(line);
            lineItems.add(anItem);
            if (line.isSelected()) {
                selectedId = line.getId();
            }
        }
        // Items are added in one batch after the loop, so the adapter and lineItems hold the same
        // objects in the same order.
        adapter.addAll(lineItems);
        adapter.notifyChanges();
    }

    private void addListDecoration() {
        RecyclerView recyclerView = listModel.getRecyclerView();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                parent.getLayoutManager().getItemCount();
            }
        });
    }

    /**
     * refreshItems unchecks every item, including the tapped one, so check must come after it or
     * no item would stay checked.
     */
    private void onLineSelected(ShopLineEntity line, DistributionLineViewModel anItem) throws Exception {
        selectedLine = line;
        refreshItems();
        anItem.check();
    }

    @Override
    public void onViewBound(View view) {
        listModel = createListModel();

        ViewPagerBinder.bind(getViewInterface().getBinding().container,this,listModel);
        addListDecoration();
        loadLines();
    }

    public void close() {
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Takes the Disposable only so it fits the doOnSubscribe consumer.
     */
    private void showLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.show(getContext());
    }

    /**
     * The result payload is cast to ShopCartDataEnttiy and posted under rx_event_update_cart
     * before the dialog is dismissed.
     */
    private void onUpdateSuccess(HttpResult result) throws Exception {
        ShopCartDataEnttiy entity = (ShopCartDataEnttiy) result.getResult();
        EventBus.getInstance().post(entity, "rx_event_update_cart");
        getViewInterface().getDialog().dismiss();
    }

    private void confirmSelection() {
        if(selectedLine!=null&&selectedLine.getId() != selectedId) {
            Disposable disposable = CartRepository.getInstance().selectLine(shopId, selectedLine.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoading(disposable);
                        }
                    })
                    .compose(NonNullFilter.nonNullTransformer())
                    .doOnNext(new Consumer<HttpResult>() {
                        @Override
                        public void accept(HttpResult httpResult) throws Exception {
                            // The loading dialog is closed here, before onUpdateSuccess runs for a
                            // non-null result.
                            LoadingDialog.INSTANCE.dismiss();
                        }
                    })
                    .subscribe(new Consumer<HttpResult>(){
                        @Override
                        public void accept(HttpResult result) throws Exception {
                            onUpdateSuccess(result);
                        }
                    },new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On error the stack trace is printed and the dialog stays open.
                            throwable.printStackTrace();
                        }
                    });
            addDisposable(disposable);
        } else {
            getViewInterface().getDialog().dismiss();
        }
    }

    public View.OnClickListener createConfirmListener() {
        // A new listener is built on each call, and each click goes through confirmSelection.
        SingleClickListener listener = new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmSelection();
            }
        };
        return listener;
    }

    /**
     * Pressed-state drawable in the theme's main color with a dp_22 corner radius.
     */
    public Drawable createIcon() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22);
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(), radius);
    }

    /**
     * Only unchecks the items in lineItems; it neither rebuilds the list nor clears selectedLine.
     */
    public void refreshItems() {
        for (DistributionLineViewModel item : lineItems) {
            item.uncheck();
        }
    }
}
