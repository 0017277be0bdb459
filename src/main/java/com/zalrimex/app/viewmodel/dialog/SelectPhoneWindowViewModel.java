/*
 * Shows a list of buckets in a popup window and reports the bucket the user taps. Each item is
 * built with a selected flag, true when its bucket id equals the id given to the constructor, and
 * with a callback that passes its bucket to the onSelected consumer and then dismisses the popup.
 * onViewBound creates a list model capped at dp_320, passes it with the binding's header to
 * ViewPagerBinder.bind and fills the adapter.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.WindowSelectPhoneBinding;
import com.zalrimex.app.entity.BucketBean;
import com.zalrimex.app.item.PhotoSelectViewModel;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseCollectionBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.adapter.ItemAdapter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectPhoneWindowViewModel extends BaseCollectionBindingVModel<WindowSelectPhoneBinding> {

    private List<BucketBean> buckets;
    private RecyclerViewModel listModel;
    private String selectedBucketId;
    private Consumer<BucketBean> onSelected;
    ObservableField<String> desc = new ObservableField<>();

    public SelectPhoneWindowViewModel(String bucketId, List<BucketBean> buckets, Consumer<BucketBean> onSelected) {
        this.selectedBucketId = bucketId;
        this.buckets = buckets;
        this.onSelected = onSelected;
    }

    @NotNull
    private PhotoSelectViewModel createBucketItem(BucketBean bucket) {
        // equals is called on selectedBucketId, so that id must not be null. A bucket with a null
        // id is simply shown as not selected.
        boolean selected = selectedBucketId.equals(bucket.getBucketId());
        PhotoSelectViewModel anItem = new PhotoSelectViewModel(selected, bucket);
        anItem.onSelectedCallback = new Action() {
            @Override
            public void run() throws Exception {
                onBucketSelected(bucket);
            }
        };
        return anItem;
    }

    private void loadBuckets() {
        // Clearing first means a repeated call replaces the rows instead of appending to them.
        ItemAdapter adapter = listModel.getAdapter();
        adapter.clear();

        for (BucketBean bucket : buckets) {
            adapter.add(createBucketItem(bucket));
        }
        adapter.notifyChanges();
    }

    /**
     * With no consumer, a tap does nothing, not even dismiss. Otherwise the popup closes only
     * after accept returns, so an exception thrown by accept leaves it open.
     */
    private void onBucketSelected(BucketBean bucket) throws Exception {
        if (onSelected != null) {
            onSelected.accept(bucket);
            getViewInterface().getPopupWindow().dismiss();
        }
    }

    /**
     * The height spec is replaced with AT_MOST dp_320 and the width spec passes through, so the
     * list wraps its rows up to that height and scrolls beyond it.
     */
    private RecyclerViewModel createListModel() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel<>(getContext());
        recyclerViewModel.setRefreshable(false);
        recyclerViewModel.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                int max = ResourceHelper.getDimensionPixelSize(R.dimen.dp_320);
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(max,View.MeasureSpec.AT_MOST));
            }
        });
        return recyclerViewModel;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.window_select_phone;
    }

    @Override
    public void onViewBound(View view) {
        // listModel must be created before loadBuckets reads its adapter.
        listModel = createListModel();

        ViewPagerBinder.bind(getViewInterface().getBinding().header,this,listModel);
        loadBuckets();
    }

    /**
     * Closes the popup without calling onSelected.
     */
    public void close() {
        getViewInterface().getPopupWindow().dismiss();
    }

}
