/*
 * Drives the after-sale application form: it loads either an order's items for a new request or a
 * saved request's details when actionType is 867, shows them as item rows plus a photo grid, and
 * sends the request to the server. Quantity edits in the rows go through refreshRefundAmount,
 * which keeps refundAmount and the shown tips in step. Photos come from the camera through
 * onActivityResult or from the multi-picker through an event-bus list, and the grid keeps a
 * trailing add tile while it has room. submit checks the form, compresses and uploads local
 * photos, merges the returned paths into imageUrls, and then submitApply builds the parameter
 * object and calls the create or update endpoint.
 */
package com.zalrimex.app.page;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.azoya.cecsfn.R;
import com.google.gson.JsonObject;
import com.zalrimex.app.api2.CommentRepository;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.adapter.BindingRecyclerAdapter;
import com.zalrimex.app.binding.SearchListBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.entity.PostSaleReasonEntity;
import com.zalrimex.app.entity.PostSaleUpdateItemEntity;
import com.zalrimex.app.entity.UploadImgEntity;
import com.zalrimex.app.entity.param.AddPostSaleOrderParam;
import com.zalrimex.app.item.PhotoSelectItem;
import com.zalrimex.app.item.ApplyPostSaleItemViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.ImageUtils;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.util.KeyboardUtils;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.PhotoMultiActivity;
import com.zalrimex.app.view.activity.PostSaleDetailActivity;
import com.zalrimex.app.view.activity.SelectPostSaleActivity;
import com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel;
import com.zalrimex.app.binding.ItemApplyPostSaleBinding;
import com.zalrimex.app.dialog.CountDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.OptionPickerDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import text.span.builder.CouponText;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.ImageCompressUtils;
import io.pritatec.utils.util.UriUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bound to SearchListBinding, whose searchInput, scrollView, historyList and headerBinding views
 * this form reads.
 */
public class ApplyPostSaleFormViewModel extends BaseBindingVModel<SearchListBinding> {
    private int rmaMasterId;
    /**
     * Rows are built from these items on load; the server's item list goes to orderItems instead
     * and only feeds the item selector and the multi-item check.
     */
    private final List<PostSaleItemEntity.ItemDTO> originalItems;
    private String incrementId;
    /**
     * Sent unchanged with the request; 1 picks the refund-amount label, and any other value picks
     * the refund-and-return label.
     */
    private int processType;
    // 867 when an existing after-sale request is being modified
    public int actionType;
    public ObservableField<String> labelText = new ObservableField<>();
    public RecyclerConfig itemAdapter;
    public ObservableArrayList<ApplyPostSaleItemViewModel> itemViewModels = new ObservableArrayList<>();
    public RecyclerConfig imageAdapter;
    /**
     * Grid entries with selected set to true are the add tile and the rest hold real photos, so
     * photo lists below skip selected entries.
     */
    public ObservableArrayList<PhotoSelectItem> photoViewModels = new ObservableArrayList<>();
    private List<PostSaleReasonEntity.ListDTO> reasons = new ArrayList<>();
    private List<PostSaleItemEntity.ItemDTO> orderItems = new ArrayList<>();
    /**
     * Sum of each row's per-unit refund times its quantity, recomputed by refreshRefundAmount and
     * sent as is.
     */
    private double refundAmount;
    public ObservableField<CouponText> refundAmountSpan = new ObservableField<>();
    public ObservableField<String> refundTips = new ObservableField<>();
    public ObservableField<String> remark = new ObservableField<>("");
    /**
     * -1 means no reason is chosen; submit stops until a picker choice or a loaded request sets an
     * id.
     */
    private int reasonId = -1;
    /**
     * Comma-separated server image paths, built during submit and onImagesUploaded; submit resets
     * it to empty at the start of each attempt.
     */
    private String imageUrls = "";
    public ObservableField<String> remarkCounter = new ObservableField<>("0/200");
    /**
     * Set to true unless the loaded request's order status is exactly "processing"; it starts
     * false and changes only when details load.
     */
    public ObservableBoolean notProcessing = new ObservableBoolean(false);
    private String orderStatus = "";
    /**
     * Cached chooser dialog; the dismiss listener clears it, so the next showPhotoChooser builds a
     * fresh one.
     */
    private CountDialog photoDialog;
    public ObservableField<String> uploadHint = new ObservableField<>();
    public ObservableBoolean multiItemVisible = new ObservableBoolean(false);

    /**
     * Position of the chosen reason in reasons, passed back to the picker so it opens on the
     * previous choice; -1 before any choice.
     */
    private int selectedReasonIndex = -1;
    public ObservableField<String> reasonText = new ObservableField<>();
    public ObservableInt reasonTextColor = new ObservableInt();
    /**
     * File handed to the camera app as its output; onActivityResult reads it back, so it must be
     * set before the capture result arrives.
     */
    private File cameraImageFile;

    /**
     * Constructor for a new request on the order named by incrementId; actionType keeps its
     * default 0, so onViewBound loads the order's items.
     */
    public ApplyPostSaleFormViewModel(String incrementId, int processType, List<PostSaleItemEntity.ItemDTO> originalItems) {
        new ObservableBoolean(false);
        this.incrementId = incrementId;
        this.processType = processType;
        this.originalItems = originalItems;
    }

    /**
     * Constructor for editing a saved request; passing 867 as actionType makes the form load its
     * details and send an update.
     */
    public ApplyPostSaleFormViewModel(int rmaMasterId, int actionType, int processType, List<PostSaleItemEntity.ItemDTO> originalItems) {
        new ObservableBoolean(false);
        this.actionType = actionType;
        this.rmaMasterId = rmaMasterId;
        this.processType = processType;
        this.originalItems = originalItems;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_apply_post_sale;
    }

    @Override
    public void onViewBound(View view) {
        // The hint states the same nine-photo limit that submit and the photo grid enforce.
        uploadHint.set(getFormattedString(R.string.upload_voucher_hint_txt, 9));
        String title = getString(actionType == 867 ? R.string.modify_apply_post_sale : R.string.apply_post_sale);
        PostSaleTitleBarViewModel titleBar = new PostSaleTitleBarViewModel(title, getViewInterface().getActivity());
        // The list configs exist before the header's bind runs this page's pending bindings.
        itemAdapter = new RecyclerConfig(getContext(), R.layout.item_apply_post_sale);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        imageAdapter = new RecyclerConfig(
                layoutManager,
                new ItemSpaceDecoration(getDimensionPixelOffset(R.dimen.dp_12)),
                R.layout.item_image_with_delete
        );
        ViewPagerBinder.bind(getViewInterface().getBinding().headerBinding, this, titleBar);

        // Subscribes before the first tile is added, so picker results that arrive later rebuild
        // the grid.
        observePhotoSelection();
        // The grid starts with only the add tile, whose callback opens the camera or gallery
        // chooser.
        photoViewModels.add(new PhotoSelectItem(new PhotoBean(), true, null, this::onAddPhotoFromForm));
        reasonText.set(getString(R.string.str_please_select));
        reasonTextColor.set(getColor(R.color.color_999999));
        labelText.set((processType == 1 ? getString(R.string.refund_amount_txt) : getString(R.string.refund_and_return_goods) + "：") );
        // Edit mode fetches the saved request by rmaMasterId; otherwise the order's items are
        // fetched by incrementId.
        if(actionType == 867) {
            loadPostSaleDetail();
        } else {
            loadPostSaleItems();
        }
    }

    /**
     * Focuses the binding's searchInput field and opens the soft keyboard for it.
     */
    public void showKeyboard() {
        final EditText editText = getViewInterface().getBinding().searchInput;
        editText.requestFocus();
        KeyboardUtils.showSoftInput(getContext(), editText);
    }

    /**
     * Fetches page 1 with up to 50 reasons and opens the picker once they arrive; on failure no
     * picker opens.
     */
    public void loadReasons() {
        addDisposable(UserApi.getInstance().fetchPostSaleReasons(1, 50).subscribe(this::onReasonsLoaded, e -> {
        }));
    }

    public void loadPostSaleItems() {
        // Bound to the view model's lifecycle; a failure closes the page through
        // onOrderItemsError.
        addDisposable(UserApi.getInstance().fetchPostSaleItem(incrementId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onOrderItemsLoaded, this::onOrderItemsError));
    }

    public void loadPostSaleDetail() {
        addDisposable(UserApi.getInstance().fetchUpdatePostSaleItem(rmaMasterId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onPostSaleDetailLoaded, this::onPostSaleDetailError));
    }

    /**
     * Handles two results: request code 1 is the camera capture started in
     * dispatchTakePictureIntent, and result code 802 carries the items chosen in
     * SelectPostSaleActivity, which openItemSelection starts with the same number.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 1) {
            // There is nothing to add without a completed capture and its file.
            if (resultCode != Activity.RESULT_OK || cameraImageFile == null || !cameraImageFile.exists()) {
                return;
            }
            notifyGallery(cameraImageFile);
            // Inserts before the last entry, which is the add tile while fewer than nine photos
            // exist. Example: 3 photos plus the tile (size 4) put the new photo at index 3 and
            // move the tile to 4.
            photoViewModels.add(photoViewModels.size() - 1, new PhotoSelectItem(new PhotoBean(cameraImageFile.getPath()), false, this::removePhoto, null));
            // Nine photos plus the tile make ten entries, so the trailing tile is dropped and no
            // more photos can be added.
            if (photoViewModels.size() == 10) {
                photoViewModels.remove(photoViewModels.size() - 1);
            }
        }
        if (resultCode == 802) {
            try {
                // The selector returns the whole chosen list, so the rows are rebuilt from it
                // rather than merged; any exception here is printed and otherwise ignored.
                List<PostSaleItemEntity.ItemDTO> items = (ArrayList<PostSaleItemEntity.ItemDTO>) data.getSerializableExtra("data");
                itemViewModels.clear();
                for (PostSaleItemEntity.ItemDTO item : items) {
                    itemViewModels.add(new ApplyPostSaleItemViewModel(item, getContext()));
                }
                refreshRefundAmount();
                // The short delay lets the rebuilt list lay out before scrolling to its bottom.
                getScrollView().postDelayed(this::scrollToBottom, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exposed for data binding; each text change updates the remark counter.
     */
    public TextViewBindingAdapter.AfterTextChanged createRemarkWatcher() {
        return this::onRemarkChanged;
    }


    public void requestStoragePermission() {
        // On grant, onStoragePermissionResult opens the multi-photo picker; on denial it shows the
        // permission dialog.
        addDisposable(new RxPermissions(getViewInterface().getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult));
    }

    /**
     * The item-picker entry shows only for a new request (actionType 0) on an order with more than
     * one item; every other case hides it.
     */
    public void updateMultiItemVisibility() {
        if (this.actionType == 0 && orderItems.size() > 1)
            multiItemVisible.set(true);
        else
            multiItemVisible.set(false);
    }

    private NestedScrollView getScrollView() {
        return getViewInterface().getBinding().scrollView;
    }

    private void observePhotoSelection() {
        // Listens for the picker's list under "rx_event_select_photo", drops nulls, handles each
        // list on the main thread in onPhotosSelected, and stops with the view model's lifecycle;
        // errors are logged under a tag.
        addDisposable(EventBus.getInstance()
                .observe(List.class, "rx_event_select_photo")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onPhotosSelected)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(
                                ApplyPostSaleFormViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_")));
    }

    /**
     * Does nothing until reasons have loaded; the name list is built in the same order as reasons,
     * which onReasonSelected needs to map a name back to an id.
     */
    public void showReasonPicker() {
        if (reasons != null && reasons.size() > 0) {
            List<String> items = new ArrayList<>();
            for (int i = 0; i < reasons.size(); i++) {
                items.add(reasons.get(i).getName());
            }
            new OptionPickerDialog(getContext(), items, selectedReasonIndex,
                    (reason) -> onReasonSelected(items, reason), getString(R.string.post_sale_reason))
                    .show();
        }
    }

    /**
     * Shows the refund notes in a dialog that only its confirm button closes, and that button does
     * nothing else.
     */
    public void showRefundNotes() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.refund_amount_notes);
        builder.setConfirmText(R.string.str_know_it);
        builder.setGravity(Gravity.CENTER);
        builder.setThemeColor(ThemeManager.getInstance().getMainColor());
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {
            }
        });
        builder.setCancelable(false);
        MessageDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Replaces the list rather than appending, so repeated loads add no duplicate entries, then
     * opens the picker at once.
     */
    private void onReasonsLoaded(HttpResult res) throws Exception {
        reasons.clear();
        reasons.addAll(((PostSaleReasonEntity) res.getResult()).getList());
        showReasonPicker();
    }

    /**
     * Sends the chosen items and the full order list to the selector; its result comes back
     * through onActivityResult with code 802.
     */
    public void openItemSelection() {
        List<PostSaleItemEntity.ItemDTO> items = new ArrayList<>();
        for (ApplyPostSaleItemViewModel vm : itemViewModels) {
            items.add(vm.item.get());
        }
        SelectPostSaleActivity.start(getViewInterface().getActivity(), 802, items, orderItems);
    }

    /**
     * Builds the request from the current form state and sends it: edit mode names the request by
     * rmaMasterId and calls update, otherwise incrementId goes to create. On failure only the
     * loading dialog is dismissed.
     */
    public void submitApply() {
        AddPostSaleOrderParam param = new AddPostSaleOrderParam();
        param.setRefundAmount(refundAmount);
        param.setCustomerRmaReasonId(reasonId);
        param.setProcessType(processType);
        if(867 == actionType) {
            param.setRmaMasterId(rmaMasterId);
        } else {
            param.setIncrementId(incrementId);
        }
        // An empty image list or remark is left unset in the parameters.
        if (!TextUtils.isEmpty(imageUrls))
            param.setImageUrl(imageUrls);
        if (!TextUtils.isEmpty(remark.get()))
            param.setRemark(remark.get());

        List<AddPostSaleOrderParam.ItemDTO> items = new ArrayList<>();
        for (ApplyPostSaleItemViewModel vm : itemViewModels) {
            int qty = vm.item.get().getQty();
            int maxQty = vm.item.get().getMaxItemNum();
            // Rows with quantity 0 are not sent.
            if (qty > 0) {
                List<PostSaleItemEntity.ItemDTO> children = vm.item.get().getChildItem();
                // A row with child items is sent as its children, each with the child's own
                // quantity, instead of as the parent row.
                if (children != null && children.size() > 0) {
                    for (PostSaleItemEntity.ItemDTO i : children) {
                        AddPostSaleOrderParam.ItemDTO itemDTO = new AddPostSaleOrderParam.ItemDTO();
                        itemDTO.setItemId(i.getItemId());
                        itemDTO.setQty(i.getQty());
                        items.add(itemDTO);
                    }
                } else {
                    AddPostSaleOrderParam.ItemDTO itemDTO = new AddPostSaleOrderParam.ItemDTO();
                    itemDTO.setItemId(vm.item.get().getItemId());
                    itemDTO.setQty(qty);
                    items.add(itemDTO);
                }
            }
        }
        param.setItem(items);

        Disposable disposable = 867 == actionType ?
                UserApi.getInstance().updatePostSaleOrder(param).compose(RxVMLifecycle.bindToLifecycle(this)).subscribe(this::onSubmitSuccess, res -> LoadingDialog.INSTANCE.dismiss()) :
                UserApi.getInstance().createPostSaleOrder(param).compose(RxVMLifecycle.bindToLifecycle(this)).subscribe(this::onApplySuccess, res -> LoadingDialog.INSTANCE.dismiss());
        addDisposable(disposable);
    }

    /**
     * Entry point for sending the form: checks that a reason is chosen and the grid size, shows
     * the loading dialog, then splits photos into server paths to keep (edit mode, http URLs) and
     * local files to compress. Without local files it sends at once; otherwise it uploads them and
     * continues in onImagesUploaded.
     */
    public void submit() {
        if (reasonId == -1) {
            ToastUtils.showText(getString(R.string.rma_reason_check_prompt_txt));
            return;
        }
        // photoViewModels also holds the add tile when present, so this counts grid entries, not
        // only photos.
        if (photoViewModels.size() > 9) {
            ToastUtils.showText(getFormattedString(R.string.rma_upload_photo_num_limit_check_txt, 9));
            return;
        }
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_submitting);
        List<String> paths = new ArrayList<>();
        // Reset so a repeated submit carries no paths from an earlier attempt.
        imageUrls = "";
        if(867 == actionType) {
            for (PhotoSelectItem item : photoViewModels) {
                if (!item.selected) {
                    String photoPath = item.photo.getPhotoPath();
                    if(photoPath.startsWith("http")) {
                        // Already uploaded: keep the server path from "file" up to the image extension
                        photoPath = photoPath.substring(photoPath.indexOf("file"));
                        if (photoPath.contains(".jpg")) {
                            // Example: "file/rma/a.jpg?w=200" becomes "file/rma/a.jpg"; a URL with
                            // none of the four extensions is left out of imageUrls.
                            photoPath = photoPath.substring(0, photoPath.indexOf(".jpg")) + ".jpg";
                            imageUrls += photoPath + ",";

                        } else if(photoPath.contains(".jpeg")) {
                            photoPath = photoPath.substring(0, photoPath.indexOf(".jpeg")) + ".jpeg";
                            imageUrls += photoPath + ",";

                        } else if(photoPath.contains(".png")) {
                            photoPath = photoPath.substring(0, photoPath.indexOf(".png")) + ".png";
                            imageUrls += photoPath + ",";

                        } else if(photoPath.contains(".gif")) {
                            photoPath = photoPath.substring(0, photoPath.indexOf(".gif")) + ".gif";
                            imageUrls += photoPath + ",";
                        }
                    } else {
                        // Local photos become data URIs for upload; a failed compression puts an
                        // empty string in the list.
                        paths.add(compressImage(photoPath));
                    }
                }
            }

        } else {
            for (PhotoSelectItem item : photoViewModels) {
                if (!item.selected)
                    paths.add(compressImage(item.photo.getPhotoPath()));
            }
        }
        
        // The trailing comma is trimmed only on this path; on the upload path onImagesUploaded
        // relies on it to append the uploaded paths.
        if (paths.size() == 0) {
            if(imageUrls.endsWith(",")) {
                imageUrls = imageUrls.substring(0, imageUrls.length() - 1);
            }
            submitApply();
            return;
        }
        addDisposable(CommentRepository.getInstance().uploadImgWithType(paths, "rma")
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onImagesUploaded, this::onUploadFailed));
    }

    /**
     * Nothing is sent; calling submit again rebuilds imageUrls from the grid.
     */
    private void onUploadFailed(Throwable throwable) {
        LoadingDialog.INSTANCE.dismiss();
        ToastUtils.showResText(R.string.str_upload_img_fail_please_again);
    }

    /**
     * Update path: posts the refresh event so pages listening for it reload, then closes the form.
     */
    private void onSubmitSuccess(HttpResult res) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        EventBus.getInstance().post("RX_EVENT_POST_SALE_HANDLE_REFRESH", "RX_EVENT_POST_SALE_HANDLE_REFRESH");
        ToastUtils.showText(getString(R.string.str_submit_success));
        getViewInterface().getActivity().finish();
    }

    /**
     * Create path: reads the new request's rma_master_id from the JSON result, posts the refresh
     * event, opens that request's detail page and closes the form. A missing or non-numeric id
     * skips the rest and only dismisses the dialog.
     */
    private void onApplySuccess(HttpResult res) throws Exception {
        try {
            LoadingDialog.INSTANCE.dismiss();
            JsonObject json = (JsonObject) res.getResult();
            int id = json.get("rma_master_id").getAsInt();
            EventBus.getInstance().post("RX_EVENT_POST_SALE_HANDLE_REFRESH", "RX_EVENT_POST_SALE_HANDLE_REFRESH");
            PostSaleDetailActivity.start(getContext(), id);
            ToastUtils.showText(getString(R.string.str_submit_success));
            getViewInterface().getActivity().finish();
        } catch (Exception e) {
            LoadingDialog.INSTANCE.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void detach() {
        // Dismisses the shared loading dialog so it does not outlive the page.
        LoadingDialog.INSTANCE.dismiss();
        super.detach();
    }

    private void onAddPhotoFromForm(String value) throws Exception {
        showPhotoChooser();
    }

    /**
     * After the removal, an add tile is appended only when the last entry is not already one.
     * Example: removing one of nine photos (no tile) leaves eight photos and adds a tile.
     */
    private void removePhoto(PhotoSelectItem item) {
        photoViewModels.remove(item);
        if (photoViewModels.get(photoViewModels.size() - 1).selected) {
            return;
        }
        photoViewModels.add(new PhotoSelectItem(new PhotoBean(), true, null, this::onAddPhotoFromCreate));
    }

    /**
     * Sums per-unit refund times quantity over all rows, and an unparsable amount counts as 0.
     * Example: rows of 12.5 × 2 and 3 × 1 give 28. The currency symbol comes from the last row; an
     * empty list gives 0 with no symbol.
     */
    private void refreshRefundAmount() {
        double refundAmount = 0;
        String paidSymbol = "";
        for (ApplyPostSaleItemViewModel vm : itemViewModels) {
            paidSymbol = vm.item.get().getPaidSymbol();
            double amount = 0;
            try {
                amount = Double.valueOf(vm.item.get().getRefundAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            refundAmount += amount * vm.item.get().getQty();
        }
        this.refundAmount = refundAmount;
        CouponText text = new CouponText();
        // The symbol is drawn at 75% size ahead of the formatted number.
        text.appendSpan(paidSymbol, new RelativeSizeSpan(0.75f));
        text.appendText(PriceFormatter.trimPrice(refundAmount));
        refundAmountSpan.set(text);
        String amount = "";
        amount += paidSymbol + (PriceFormatter.trimPrice(refundAmount));
        refundTips.set(getFormattedString(R.string.apply_rma_amount_tips, amount));
    }

    /**
     * Rows are built from the caller's originalItems; the server's list is only kept in
     * orderItems. A null result leaves the loading dialog and the amount untouched.
     */
    private void onOrderItemsLoaded(HttpResult res) throws Exception {
        PostSaleItemEntity data = (PostSaleItemEntity) res.getResult();
        if (data != null) {
            List<PostSaleItemEntity.ItemDTO> items = data.getItem();
            if (items != null) {
                for (PostSaleItemEntity.ItemDTO i : originalItems) {
                    ApplyPostSaleItemViewModel vm = new ApplyPostSaleItemViewModel(i, getContext());
                    itemViewModels.add(vm);
                }
                this.orderItems = items;
                updateMultiItemVisibility();
            }
            LoadingDialog.INSTANCE.dismiss();
            refreshRefundAmount();
        }
    }

    /**
     * Without the order's items the form cannot be filled, so the page closes.
     */
    private void onOrderItemsError(Throwable throwable) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        getViewInterface().getActivity().finish();
    }

    /**
     * Like the other add-tile callbacks, opens the camera or gallery chooser.
     */
    private void onAddPhotoFromSelect(String value) throws Exception {
        showPhotoChooser();
    }


    private void onAddPhotoFromDetail(String value) throws Exception {
        showPhotoChooser();
    }

    /**
     * Fills the form from the saved request: reason, remark, status, rows and photos. Saved photos
     * are server URLs, which submit recognizes by their http prefix and does not upload again.
     */
    private void onPostSaleDetailLoaded(HttpResult res) throws Exception {
        PostSaleUpdateItemEntity data = (PostSaleUpdateItemEntity) res.getResult();
        reasonId = data.getCustomerRmaReasonId();
        reasonText.set(data.getCustomerRmaReason());
        reasonTextColor.set(getColor(R.color.color_333333));
        remark.set(data.getRemark());
        this.orderStatus = data.getOrderStatus();
        notProcessing.set(!"processing".equals(orderStatus));
        List<PostSaleItemEntity.ItemDTO> items = data.getItem();
        if (items != null) {
            for (PostSaleItemEntity.ItemDTO i : originalItems) {
                ApplyPostSaleItemViewModel vm = new ApplyPostSaleItemViewModel(i, getContext());
                itemViewModels.add(vm);
            }
            this.orderItems = items;
            updateMultiItemVisibility();
        }
        List<String> images = data.getImageUrl();
        if (images != null) {
            // The starting add tile is replaced only when the saved request has an image list.
            photoViewModels.clear();
            for (String src : images) {
                photoViewModels.add(new PhotoSelectItem(new PhotoBean(src), false, this::removePhoto, null));
            }

            // The add tile is appended unless exactly nine images came back.
            if (photoViewModels.size() != 9) {
                photoViewModels.add(new PhotoSelectItem(new PhotoBean(), true, null, this::onAddPhotoFromDetail));
            }
        }
        LoadingDialog.INSTANCE.dismiss();
        refreshRefundAmount();
    }

    private void onPostSaleDetailError(Throwable throwable) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        getViewInterface().getActivity().finish();
    }

    /**
     * Writes the new quantity into the row's item, refreshes the row's children, then recomputes
     * the total.
     */
    private void onItemQtyChanged(ApplyPostSaleItemViewModel vm, int newQuantity) {
        vm.item.get().setQty(newQuantity);
        vm.refreshChildViews();
        refreshRefundAmount();
    }

    /**
     * Runs for each bound row: it seeds the number view with the stored quantity and sends later
     * edits through onItemQtyChanged.
     */
    public BindingRecyclerAdapter.OnItemBindListener<ApplyPostSaleItemViewModel, ItemApplyPostSaleBinding> itemBinder = (vm, itemBinding, position) -> {
        itemBinding.numberView.setCartNumber(vm.item.get().getQty());
        itemBinding.numberView.setAfterTextChangedListener((newQuantity) -> {
            onItemQtyChanged(vm, newQuantity);
        });
    };

    /**
     * Scrolls to the bottom edge of the binding's historyList view.
     */
    private void scrollToBottom() {
        getScrollView().scrollTo(0, getViewInterface().getBinding().historyList.getBottom());
    }

    /**
     * Example: 57 characters show "57/200"; the counter itself does not limit input.
     */
    private void onRemarkChanged(Editable editable) {
        int length = editable.length();
        remarkCounter.set(length + "/200");
    }

    /**
     * Compresses into a temporary file, passing 1024 to the compressor, reads it back as a data
     * URI and deletes the file; on IOException it returns an empty string.
     */
    private String compressImage(String path) {
        String result = "";
        try {
            File file = new File(path);
            File compressFile = createImageFile();
            ImageCompressUtils.compress(file, compressFile, 1024);

            result = ImageUtils.encodeFileToDataUri(compressFile);
            if (compressFile.exists()) {
                compressFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void onAddPhotoFromCreate(String value) throws Exception {
        showPhotoChooser();
    }

    /**
     * Maps the chosen name to its index in the picker list, which mirrors reasons, to take the
     * matching id; with duplicate names the first match wins.
     */
    private void onReasonSelected(List<String> reasons, String reason) throws Exception {
        reasonTextColor.set(getColor(R.color.color_333333));
        reasonText.set(reason);
        this.selectedReasonIndex = reasons.indexOf(reason);
        reasonId = this.reasons.get(selectedReasonIndex).getId();
    }

    /**
     * The picker returns the whole selection, so the grid is rebuilt with at most nine photos plus
     * an add tile if there is room. Example: 4 photos give 5 entries; 12 photos are cut to 9 with
     * no tile.
     */
    private void onPhotosSelected(List photos) throws Exception {
        if (photos != null) {
            photoViewModels.clear();
            for (int i = 0; i < photos.size(); i++) {
                PhotoBean photo = (PhotoBean) photos.get(i);
                photoViewModels.add(new PhotoSelectItem(photo, false, this::removePhoto, null));
                if (photoViewModels.size() == 9) {
                    break;
                }
            }

            if (photoViewModels.size() < 9) {
                photoViewModels.add(new PhotoSelectItem(new PhotoBean(), true, null, this::onAddPhotoFromSelect));
            }
        }
        // Scrolls down so the updated grid is in view.
        getViewInterface().getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Reuses a cached dialog if there is one; its choice 0 means camera and any other value means
     * gallery.
     */
    private void showPhotoChooser() {
        if (photoViewModels.size() > 10) {
            return;
        }
        if (photoDialog == null) {
            photoDialog = new CountDialog(getContext(), this::onPhotoDialogChoice);
            photoDialog.setOnDismissListener(this::onPhotoDialogDismissed);
        }
        photoDialog.show();
    }

    private void onPhotoDialogChoice(Integer res) throws Exception {
        if (res == 0) {
            requestCameraPermission();
        } else {
            requestStoragePermission();
        }
    }

    private void onPhotoDialogDismissed(DialogInterface dialog) {
        photoDialog = null;
    }

    /**
     * Creates a uniquely named empty .jpg with a timestamp prefix in the app's external pictures
     * directory; used both for camera output and for compression temp files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Passes the current real photos, without the add tile, and a limit of 9 to the picker; its
     * result comes back through the event bus to onPhotosSelected.
     */
    private void onStoragePermissionResult(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
            return;
        }
        List<PhotoBean> photos = new ArrayList<>();
        for (PhotoSelectItem item : photoViewModels) {
            if (!item.selected) {
                photos.add(item.photo);
            }
        }
        PhotoMultiActivity.start(getContext(), false, 9, photos);
    }

    private void requestCameraPermission() {
        addDisposable(new RxPermissions(getViewInterface().getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult));
    }

    private void onCameraPermissionResult(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
            return;
        }
        dispatchTakePictureIntent();
    }

    /**
     * Starts only when an app can handle the capture intent; the file is created first and passed
     * as the output URI, and the result returns to onActivityResult with request code 1.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            cameraImageFile = createImageFile();

            Uri uri = UriUtils.getUriForFile(getContext(), cameraImageFile, getContext().getPackageName());
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            getViewInterface().getActivity().startActivityForResult(takePictureIntent, 1);
        }
    }

    /**
     * Broadcasts a media-scan request for the captured file so the device's media store picks it
     * up.
     */
    private void notifyGallery(File file) {
        final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    /**
     * Joins the returned paths with commas; if imageUrls already holds kept server paths ending in
     * a comma, the new ones are appended, otherwise they replace it. Example: "file/a.jpg," plus
     * [u1, u2] gives "file/a.jpg,u1,u2", and then the request is sent.
     */
    private void onImagesUploaded(HttpResult res) throws Exception {
        UploadImgEntity entity = (UploadImgEntity) res.getResult();
        StringBuilder urls = new StringBuilder();
        List<String> paths = entity.getImageUrl();
        for (int j = 0; j < paths.size(); j++) {
            urls.append(paths.get(j));
            if(j < paths.size()-1) {
                urls.append(",");
            }
        }
        if(imageUrls.endsWith(",")) {
            imageUrls += urls.toString();
        } else {
            imageUrls = urls.toString();
        }
        submitApply();
    }

}
