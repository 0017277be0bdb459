/*
 * Lets the user pick up to maxCount photos from device albums in a four-column grid. onViewBound
 * sets up the grid, loads album buckets in the background, opens the Camera album if there is one
 * and then loads that album's photos; a drop-down popup switches albums. selectedPhotos belongs to
 * the caller and is edited in place by checks, unchecks and results posted back from the preview
 * screen, and each of these refreshes the confirm button. Confirming, or checking a photo in
 * single mode, posts the list on the event bus and finishes the activity.
 */
package com.zalrimex.app.page;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActivityPhotoMultiBinding;
import com.zalrimex.app.entity.BucketBean;
import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.util.MediaQuery;
import com.zalrimex.app.view.activity.PhotoMultiPreviewActivity;
import com.zalrimex.app.viewmodel.view.PhotoItemViewModel;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.m.popup.BucketPickerPopup;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.ui.base.ActivityViewInterface;
import io.pritatec.log.Logger;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 选择图片
 */
public class PhotoMultiViewModel extends BaseViewModel<ActivityViewInterface<ActivityPhotoMultiBinding>> {
    /**
     * Button label: the accept string when nothing is selected, otherwise the count formatted
     * against maxCount.
     */
    public ObservableField<String> confirmText=new ObservableField<>();
    public ObservableField<String> bucketName=new ObservableField<>();
    public ObservableBoolean bucketPopupOpen=new ObservableBoolean();
    public ObservableBoolean confirmEnabled=new ObservableBoolean();
    /**
     * Recreated each time the popup is shown and kept so the toggle listener can dismiss it.
     */
    BucketPickerPopup bucketPopup;
    /**
     * Buckets with a non-blank name, set once loading succeeds; while null, showBucketPopup treats
     * the albums as not ready.
     */
    List<BucketBean> buckets;
    private List<PhotoBean> selectedPhotos;
    private RecyclerViewModel listModel;
    /**
     * Id of the album whose photos were last requested; used to drop photo results for an album
     * the user has since left.
     */
    private String bucketId = "";
    /**
     * 最多多少张
     */
    private int maxCount;
    private List<PhotoItemViewModel> items=new ArrayList<>();
    /**
     * 是否单选
     */
    private boolean singleMode;
    /**
     * 是否单选模式
     */
    public ObservableBoolean singleSelectEnabled=new ObservableBoolean(false);

    /**
     * selectedPhotos is kept by reference and changed in place, so the caller must pass a mutable
     * list and sees every edit.
     */
    public PhotoMultiViewModel(int maxCount,List< PhotoBean> selectedPhotos, boolean singleMode) {
        this.maxCount = maxCount;
        this.selectedPhotos = selectedPhotos;
        this.singleMode = singleMode;
        this.singleSelectEnabled.set(singleMode);
    }

    /**
     * For example, with 3 photos picked and maxCount 9 the button is enabled and
     * str_confirm_image_num is formatted with 3 and 9; with none picked it is disabled.
     */
    private void updateConfirmButton() {
        if (selectedPhotos.size()==0){
            confirmEnabled.set(false);
            confirmText.set(getString(R.string.str_accept));
        }else {
            confirmEnabled.set(true);
            confirmText.set(getFormattedString(R.string.str_confirm_image_num,selectedPhotos.size(),maxCount));
        }
    }
    private void refreshItemSelection() {
        // Matching goes through List.contains and so through PhotoBean equality; this runs after
        // the preview screen replaces the whole selection.
        for (PhotoItemViewModel photoItem : items) {
            if(selectedPhotos.contains(photoItem.getPhoto())){
                photoItem.setSelected(true);
            }else {
                photoItem.setSelected(false);
            }
        }
    }
    @NotNull
    private PhotoItemViewModel createItem(PhotoBean photo) {
        PhotoItemViewModel item = new PhotoItemViewModel(photo);
        // Each item gets two consumers: tapping an unselected item tries to add the photo, tapping
        // a selected one removes it.
        item.unselectedClickConsumer = s -> onPhotoChecked(photo, item, s);
        item.selectedClickConsumer = s -> onPhotoUnchecked(item, s);
        // Items are rebuilt on every album load, so this restores the check mark for photos picked
        // earlier or in another album.
        if (selectedPhotos.contains(photo)) {
            item.setSelected(true);
        }
        return item;
    }
    /**
     * 创建列表
     */
    private RecyclerViewModel createAdapter() {
        RecyclerViewModel listViewModel = new RecyclerViewModel(getContext());
        listViewModel.setRefreshable(false);
        // Four equal columns in a vertical grid; vertical scrolling is always allowed.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        listViewModel.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets dp_1 on all four sides, so neighbouring cells sit two dp_1 apart
                // and the outer edges one dp_1 from the border.
                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
            }
        });
        listViewModel.setLayoutManager(layoutManager);
        return listViewModel;
    }
    private void observeSelectEvents() {
        // The preview screen's result replaces the selection wholesale; null events are filtered
        // out and the subscription is tied to this view model through RxVMLifecycle.
        addDisposable(EventBus.getInstance().observe(List.class,"rx_event_select_preview_photo")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(new Consumer<List>() {
                    @Override
                    public void accept( List list) throws Exception {
                        selectedPhotos.clear();
                        selectedPhotos.addAll(list);
                        updateConfirmButton();
                        refreshItemSelection();
                    }
                })
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(PhotoMultiViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_")));
    }
    private void setupView(){
        listModel = createAdapter();
        // The list must be bound before loadBuckets, because the photo callback fills this list's
        // adapter.
        ViewPagerBinder.bind(getViewInterface().getBinding().titleView, this, listModel);
        updateConfirmButton();
        loadBuckets();
        observeSelectEvents();
    }

    private void onBucketLoadError(Throwable throwable) throws Exception{
        throwable.printStackTrace();
        ToastUtils.showText(getString(R.string.str_cancel));
    }

    private void onPhotoChecked(PhotoBean photo, PhotoItemViewModel photoItem, PhotoBean s) throws Exception{
        // The limit is checked first, so with maxCount 9 and 9 picked a tenth tap only shows the
        // prompt; a maxCount of 0 blocks every pick.
        if (selectedPhotos.size() >= maxCount) {
            showMaxPrompt();
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only reads the file header without loading pixels; an empty outMimeType
        // means the file could not be read as an image, and the pick is refused.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPhotoPath(), options);
        if (TextUtils.isEmpty(options.outMimeType)) {
            ToastUtils.showText(getString(R.string.str_please_select_correct_img_type));
            return;
        }

        selectedPhotos.add(s);
        photoItem.setSelected(true);
        updateConfirmButton();
        // In single mode the first accepted pick ends the screen and is posted under the
        // single-photo key rather than the confirm key.
        if (singleMode){
            EventBus.getInstance().post(selectedPhotos, "rx_event_select_single_photo");
            getViewInterface().getActivity().finish();
        }
    }

    private void onPhotoUnchecked(PhotoItemViewModel photoItem, PhotoBean s) throws Exception{
        selectedPhotos.remove(s);
        photoItem.setSelected(false);
        updateConfirmButton();
    }

    private void onPhotoLoadError(Throwable throwable) throws Exception{
        throwable.printStackTrace();
        ToastUtils.showText(getString(R.string.str_cancel));
    }
    private void onBucketSelected(BucketBean bb) throws Exception {
        loadBucketPhotos(bb);
    }

    /**
     * Runs when the popup closes, keeping the toggle flag in step with what is on screen.
     */
    private void onBucketPopupDismissed() {
        bucketPopupOpen.set(false);
    }
    private void showMaxPrompt() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        // maxCount is the only format argument of the prompt; the dialog can't be dismissed with
        // back.
        builder.setStyledMessage(getFormattedString(R.string.multi_photo_checked_max_prompt,maxCount));
        builder.setConfirmText(R.string.str_know_it);
        builder.setCancelable(false);
        builder.build().show();
    }
    /**
     * 选择
     */
    public SingleClickListener createConfirmListener(){
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The selection reaches the receiving screen through the event bus, not an
                // activity result.
                EventBus.getInstance().post(selectedPhotos, "rx_event_select_photo");
                getViewInterface().getActivity().finish();
            }
        };
    }
    /**
     * 预览
     */
    public SingleClickListener createPreviewListener(){
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PhotoMultiPreviewActivity.start(getContext(),selectedPhotos);
            }
        };
    }
    public SingleClickListener createBucketToggleListener(){
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The flag decides the action: when closed the popup is opened, when open the flag
                // is cleared and any existing popup is dismissed.
                if (!bucketPopupOpen.get()) {
                    bucketPopupOpen.set(true);
                    showBucketPopup();
                } else {
                    bucketPopupOpen.set(false);
                    if (bucketPopup != null) {
                        bucketPopup.dismiss();
                    }
                }
            }
        };
    }

    public void onCloseClick() {
        getViewInterface().getActivity().finish();
    }

    public void loadBuckets() {
        // MediaQuery.queryBuckets runs on the io scheduler, the map step keeps only buckets with a
        // non-blank name, and the result is handled on the main thread.
        addDisposable(Flowable.fromCallable(MediaQuery::queryBuckets)
                .map(m -> {
                    List<BucketBean> res = new ArrayList<>();
                    for (Map.Entry<String, BucketBean> entry : m.entrySet()) {
                        if (StringUtils.isAllNotBlank(entry.getValue().getBucketName())){
                            res.add(entry.getValue());
                        }
                    }
                    return res;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BucketBean>>() {
                       @Override
                       public void accept(List<BucketBean> buckets) throws Exception {
                           // With no usable bucket the grid stays empty and only a toast appears.
                           if (buckets == null || buckets.isEmpty()) {
                               ToastUtils.showText(PhotoMultiViewModel.this.getString(R.string.str_cancel));
                               return;
                           }
                           onBucketsLoaded(buckets);
                       }
                   }
                        ,e1 -> onBucketLoadError(e1)));
    }

    //加载某个桶里面的图片
    public void loadBucketPhotos(BucketBean bucketBean) {
        // A null bucket or one with a blank id is only logged, leaving the current album and grid
        // as they are.
        if (bucketBean==null|| StringUtils.hasBlank(bucketBean.getBucketId())){
            Logger.e("bucketBean null");
        }else {
            bucketName.set(bucketBean.getBucketName());
            // Set before the query starts so a later album choice overwrites it and the check
            // below drops this query's result. For example, choosing album A and then album B
            // quickly: A's photos arrive when bucketId is already B and are ignored.
            bucketId = bucketBean.getBucketId();
            addDisposable(Flowable.fromCallable(() -> MediaQuery.queryPhotos(bucketBean.getBucketId()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<PhotoBean>>() {
                        @Override
                        public void accept(List<PhotoBean> photos) throws Exception {
                            if (photos == null || !bucketBean.getBucketId().equals(bucketId)) {
                                return;
                            }
                            onPhotosLoaded(photos);
                        }
                    },e1 -> onPhotoLoadError(e1)));
        }

    }

    public void showBucketPopup() {
        // Before buckets have loaded the popup can't be built, so the open flag is reset and
        // nothing is shown.
        if (buckets == null) {
            bucketPopupOpen.set(false);
            return;
        }
        bucketPopupOpen.set(true);
        // The popup receives the current bucketId with the list; choosing a bucket loads its
        // photos.
        bucketPopup = new BucketPickerPopup(getContext(), bucketId, buckets,b->onBucketSelected(b));
        bucketPopup.setOnDismissListener(() -> onBucketPopupDismissed());
        bucketPopup.showAsDropDown(getViewInterface().getBinding().divider);
    }
    public void onBucketsLoaded(List<BucketBean> buckets_) {
        buckets = buckets_;
        int firstIndex=0;
        // Opens the last bucket whose name equals Camera ignoring case, or index 0 if none does.
        // For example, Screenshots, camera, Download opens index 1. loadBuckets calls this only
        // with a non-empty list; an empty one would make get(0) throw.
        for (int i = 0; i < buckets_.size(); i++) {
            if (StringUtils.isAllNotBlank(buckets_.get(i).getBucketName())&&buckets_.get(i).getBucketName().equalsIgnoreCase("Camera")){
                firstIndex=i;
            }
        }
        loadBucketPhotos(buckets.get(firstIndex));
    }

    public void onPhotosLoaded(List<PhotoBean> photos) {
        // Adapter and item list are cleared and refilled from the same new items, so
        // refreshItemSelection walks exactly the visible items.
        listModel.getAdapter().clear();
        items.clear();
        for (int i = 0; i < photos.size(); i++) {
            items.add(createItem(photos.get(i)));
        }
        listModel.getAdapter().addAll(items);
        listModel.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onViewBound(View view) {
        setupView();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_photo_multi;
    }
}
