/*
 * Drives a screen where the user writes a review, a rating and photos for each product of one
 * order. loadComments fetches the products and turns each into a row model kept in comments.
 * Tapping a row's photo button stores selectedPosition and opens a picker; the picker's choice
 * leads through a permission request to the camera or a multi-photo page, and the photos come back
 * into that same row through onPhotoActivityResult or the "rx_event_select_photo" event.
 * Submitting first validates the rows. It then compresses and encodes the photos on a worker
 * thread and uploads each row's images on the main thread. The comments are posted only after
 * every upload has answered and none has failed.
 */
package com.zalrimex.app.page;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.dialog.CountDialog;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.entity.UploadImgEntity;
import com.zalrimex.app.entity.param.CommentAddParam;
import com.zalrimex.app.api2.CommentRepository;
import com.zalrimex.app.util.ImageUtils;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.view.activity.PhotoMultiActivity;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.item.PhotoUploadViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.util.ImageCompressUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.UriUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderCommentViewModel extends BaseHFSRecyclerVModel<ViewInterface<HFSRecyclerBinding>> {
    /**
     * Request codes compared in onPhotoActivityResult; dispatchTakePictureIntent sends
     * SELECT_PHOTO_CAMERA when it starts the camera.
     */
    private static final int SELECT_PHOTO = 2;
    private static final int SELECT_PHOTO_CAMERA = 1;


    /**
     * One row model per product, in the order the server returned them; an index into this list is
     * also the key in uploadedImageUrls and the value selectedPosition holds.
     */
    private List<PhotoUploadViewModel> comments = new ArrayList<>();
    /**
     * Cached picker; onPickerDismiss sets it back to null, so the next showPhotoPicker builds a
     * new one.
     */
    CountDialog pickerDialog;
    /**
     *comments 中被选中的
     **/
    private int selectedPosition = 0;
    /**
     * Target file for the camera app; it is replaced at each capture and read back when the
     * capture result arrives.
     */
    private File cameraImageFile;

    /**
     * Path of the file most recently made by createImageFile. The compression step during submit
     * also calls createImageFile, so this path changes then too.
     */
    String cameraImagePath;
    private String orderNumber;
    /**
     * Row index to the image URLs the server returned for that row; it is cleared at each submit
     * and filled by onImageUploaded.
     */
    private Map<Integer, List<String>> uploadedImageUrls = new HashMap<>();
    private boolean submitPending;

    /**
     * The order number is used both to load the products and in the submitted CommentAddParam.
     */
    public OrderCommentViewModel(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //recyclerview的item的间距
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // Only the first item gets a top gap and only the last gets a bottom gap. With 3
                // items, positions 0 and 2 are padded and position 1 keeps zero offsets; a single
                // item gets both.
                if (itemPosition == 0) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                }
                if (itemPosition == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40);
                }
            }
        });

    }

    /**
     * Kept in a field so each newly built picker dialog gets the same listener.
     */
    private Consumer<Integer> pickerChoiceListener = integer -> onPickerChoice(integer);

    /**
     * 选择上传图片的方式: 0 相机, 1 相册
     **/
    private void onPickerChoice(Integer integer) throws Exception {
        // Any value other than 0 or 1 is ignored.
        if (integer == 0) {
            requestCameraPermission();
        } else if (integer == 1) {
            requestStoragePermission();
        }
    }

    private void onPickerDismiss(DialogInterface dialogInterface) {
        pickerDialog = null;
    }

    /**
     * 请求camera权限
     */
    private void requestCameraPermission() {
        // The permission result is handled in onCameraPermissionResult: a denial shows the
        // permission dialog, and a grant opens the camera.
        addDisposable(new RxPermissions(getViewInterface().getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    onCameraPermissionResult(granted);
                }));
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
        } else {
            dispatchTakePictureIntent();
        }
    }

    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
        } else {
            // The photo page is given the selected row's current photos. The new selection is
            // applied when a "rx_event_select_photo" event arrives, to whichever row
            // selectedPosition names at that time.
            PhotoUploadViewModel viewModel = comments.get(selectedPosition);
            PhotoMultiActivity.start(getContext(), 6, viewModel.photos);
        }

    }

    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens, and no file is created, when no app can handle the capture intent.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            cameraImageFile = createImageFile();
            // The camera app receives a content Uri built by UriUtils, with the package name as
            // its authority, rather than a raw file path.
            Uri photoURI = UriUtils.getUriForFile(getContext(), cameraImageFile,
                    getContext().getPackageName());
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // The result goes to the activity; this class sees it only when onPhotoActivityResult
            // is called.
            getViewInterface().getActivity().startActivityForResult(takePictureIntent, SELECT_PHOTO_CAMERA);
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp is only to the second, so createTempFile's random suffix keeps the names
        // unique, as in JPEG_<yyyyMMdd_HHmmss>_<random>.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when storage is unavailable; createTempFile then
        // falls back to the default temp directory.
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    private void notifyMediaScanner() {
        // Asks the media scanner to index the captured file so that other apps can see it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File cameraImagePathFile = new File(cameraImagePath);
        Uri contentUri = Uri.fromFile(cameraImagePathFile);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    private void showPhotoPicker() {
        // The dialog is reused while it exists and is rebuilt only after a dismiss.
        if (pickerDialog == null) {
            pickerDialog = new CountDialog(getContext(), pickerChoiceListener);
            pickerDialog.setOnDismissListener(dialogInterface -> onPickerDismiss(dialogInterface));
        }
        pickerDialog.show();

    }

    private IncludeHeaderModel createHeader() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));

        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_comment)));

        TitleBarModel titleBarModel = new TitleBarModel.TextTitleModel(getString(R.string.str_submit));
        titleBarModel.setTextColor(ThemeManager.getInstance().getPromotionColor());
        titleBarModel.setClickCallback(new Action1<View>() {
            @Override
            public void call(View view) {
                // validateComments returns true when the input must be rejected; it has already
                // shown a toast.
                if(validateComments()){
                    //验证失败
                    return;
                }
                LoadingDialog.INSTANCE.showById(getContext(), R.string.str_submitting);
                // Removes URLs from an earlier attempt, so a failed previous submit cannot leave
                // stale images in this one.
                uploadedImageUrls.clear();
                //在子线程中压缩上传图片,不阻塞UI
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        uploadAllImages();
                    }
                }).start();

            }
        });

        builder.addCenterItem(titleBarModel);

        builder.setBackgroundColor(R.color.white);
        return builder.build();
    }


    /**
     * Returns true to block the submit. A row whose text passes StringUtils.isAllNotBlank needs at
     * least 5 characters. A row with photos but blank text is rejected. A row with neither is
     * skipped. At least one row must have text. For example, rows "Great product" and an empty row
     * without photos pass, while a row "ok" fails.
     */
    private boolean validateComments() {
        boolean hasComment = false;
        for(int i=0;i<comments.size();i++){
            PhotoUploadViewModel viewModel=comments.get(i);
            if(viewModel.hint.get()!=null && StringUtils.isAllNotBlank(viewModel.hint.get())){
                // length counts untrimmed chars, so a surrounding space counts toward the 5.
                if(viewModel.hint.get().length()<5){
                    ToastUtils.showText(getString( R.string.str_please_input_least_five_word));
                    return true;
                }
                hasComment=true;
            }else if(!viewModel.photos.isEmpty()){
                ToastUtils.showText(getString( R.string.str_please_input_least_five_word));
                return true;
            }
        }
        if(!hasComment){
            ToastUtils.showText(getString( R.string.str_please_select_least_one_comment));
            return true;
        }
        return false;
    }


    /**
     * Shared by the upload callbacks. pendingUploads counts requests started but not yet answered.
     * hasUploadError keeps the first failure, so only one toast is shown and the submit is
     * skipped.
     */
    private boolean hasUploadError;
    private int pendingUploads = 0;
    /**
     * 上传所有图片到服务器
     */
    private final android.os.Handler mainThread = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Runs on the worker thread started by the submit button. It builds rowImages, which holds
     * only the rows that produced at least one encoded image, keyed by row index.
     */
    private void uploadAllImages() {
        pendingUploads = 0;
        hasUploadError = false;
        boolean hasUploading = false;
        Map<Integer, List<String>> rowImages = new HashMap<>();
        for (int i = 0; i < comments.size(); i++) {
            List<String> base64 = new ArrayList<>();
            PhotoUploadViewModel comment = comments.get(i);
            // The try covers the whole row. A failing photo stops that row's remaining photos but
            // keeps the ones already encoded, and the next row still runs.
            try {
                for (int j = 0; j < comment.photos.size(); j++) {
                    File file = new File(comment.photos.get(j).getPhotoPath());
                    // Each photo is compressed into a new temp file, encoded as a string by
                    // ImageUtils, and the temp file is deleted.
                    File zip = createImageFile();
                    ImageCompressUtils.compress(file, zip, 1024);
                    String encode = ImageUtils.encodeFileToDataUri(zip);
                    base64.add(encode);
                    if (zip.exists()) {
                        zip.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rows with no photos, or whose encoding failed at the first photo, stay out of
            // rowImages and are submitted without images.
            if (!base64.isEmpty()) {
                hasUploading = true;
                rowImages.put(i, base64);
            }

        }
        // The uploads and the submit show the loading dialog, so they run on the main thread.
        // All uploads start in one post, so every one is counted before any can answer.
        if (hasUploading) {
            mainThread.post(() -> {
                for (Map.Entry<Integer, List<String>> entry : rowImages.entrySet()) {
                    uploadImages(entry.getKey(), entry.getValue());
                }
            });
        }
        // If no row produced any image, the comments are submitted straight away.
        if (!hasUploading) {
            mainThread.post(this::submitComments);
        }
    }

    private void uploadImages(int rowIndex, List<String> base64) {
        // The counter is raised before the request is sent; each row makes one request carrying
        // all of its images.
        pendingUploads++;
        // doOnSubscribe shows the submitting dialog again for each upload.
        addDisposable(CommentRepository.getInstance().uploadImg(base64)
                .doOnSubscribe(disposable -> showSubmitting(disposable))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(httpResult -> {
                    onImageUploaded(rowIndex, httpResult);
                }, throwable -> onImageUploadError(throwable)));
    }


    /**
     * Builds one entry for each row whose text is not blank; rows without text are skipped. A
     * row's images are attached only if that row's upload stored a non-empty URL list.
     */
    public void submitComments() {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_submitting);

        List<CommentAddParam.CommentsBeanParam> comments1 = new ArrayList<>();
        try {
            for (int i = 0; i < comments.size(); i++) {
                CommentAddParam.CommentsBeanParam comment = new CommentAddParam.CommentsBeanParam();
                PhotoUploadViewModel viewModel = comments.get(i);
                if (viewModel.hint.get() == null || !StringUtils.isAllNotBlank(viewModel.hint.get())) {
                    continue;
                }
                // A product id that is not numeric throws NumberFormatException. It is caught
                // below, so the dialog is closed, a data-error toast is shown and nothing is sent.
                comment.setProductId(Integer.parseInt(viewModel.comment.getProductId()));
                comment.setSku(viewModel.comment.getProductSku());
                comment.setProductName(viewModel.comment.getProductName());
                comment.setScore(viewModel.getRatingValue());
                comment.setContent(viewModel.hint.get());
                //确实上传成功才用上传后的图片url
                if(uploadedImageUrls.containsKey(i) && !uploadedImageUrls.get(i).isEmpty()){
                    comment.setImages(uploadedImageUrls.get(i));
                }
                comments1.add(comment);

            }
        } catch (Exception e) {
            LoadingDialog.INSTANCE.dismiss();
            ToastUtils.showResText(R.string.str_data_error);
            return;
        }

        CommentAddParam param = new CommentAddParam();
        param.setOrderNumber(orderNumber);
        param.setComments(comments1);
        // On success the loading dialog is closed in doOnNext, before onCommentSubmitted runs.
        addDisposable(CommentRepository.getInstance().addComment(param)
                .doOnNext(httpResult -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(httpResult -> onCommentSubmitted(httpResult), throwable -> throwable.printStackTrace()));




    }


    //========================事件处理=================================================

    private void attachPhoto(File file) {
        // Adds the photo to the last row whose photo button was tapped.
        PhotoUploadViewModel viewModel = comments.get(selectedPosition);
        viewModel.addPhoto(file);
    }



    /**
     * Posts "rx_event_comment_success" with an empty payload for any listener, then finishes
     * whichever activity is on top.
     */
    private void onCommentSubmitted(HttpResult httpResult) throws Exception {
        ToastUtils.showText(getString(R.string.str_add_comment_success));
        EventBus.getInstance().post("", "rx_event_comment_success");
        ActivityUtils.getTopActivity().finish();
    }

    private void onImageUploadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Three uploads, the second failing: the counter goes 3→2 on a success, 2→1 on the error
        // (the flag is set) and 1→0 on a success. Because the flag is set, nothing is submitted,
        // and a new tap re-uploads every row.
        pendingUploads--;
        if(!hasUploadError){
            ToastUtils.showResText(R.string.str_upload_img_fail_please_again);
        }
        hasUploadError=true;
    }

    private void showSubmitting(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_submitting);
    }

    /**
     * The result is cast to UploadImgEntity. Its URL list is stored under the row index. The
     * submit starts only when this reply brings the counter to 0 and no error came first.
     */
    private void onImageUploaded(int rowIndex, HttpResult httpResult) throws Exception {
        pendingUploads--;
        UploadImgEntity imgEntity = (UploadImgEntity) httpResult.getResult();
        uploadedImageUrls.put(rowIndex, imgEntity.getImageUrl());
        if (pendingUploads == 0) {
            if(!hasUploadError){
                submitComments();
            }
        }
    }


    /**
     * Shows the error view, whose retry action in getErrorVModel reloads the products.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        showErrorView();
    }


    /**
     * Rows are appended to comments without clearing it first. Each row's callback stores the
     * Integer it receives as selectedPosition and then opens the picker.
     */
    private void onCommentsLoaded(HttpResult httpResult) throws Exception {
        List comments1 = (List) httpResult.getResult();
        for (int i = 0; i < comments1.size(); i++) {
            PhotoUploadViewModel viewModel = new PhotoUploadViewModel((CommentEntity) comments1.get(i), i, new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    selectedPosition = integer;
                    showPhotoPicker();
                }
            });
            comments.add(viewModel);
        }
        // An empty result leaves the adapter's items untouched, but it is still notified and the
        // state refreshed.
        if (!comments.isEmpty()) {
            getAdapter().clear();
            getAdapter().addAll(comments);
        }

        getAdapter().notifyDataChanged();
        refreshState();
    }

    private void onPhotosSelected(List<PhotoBean> photoBeans) {
        // Replaces the row's whole photo list, whereas attachPhoto adds a single file.
        comments.get(selectedPosition).setPhotos(photoBeans);
    }


    private void observePhotoSelection() {
        // Events are handled on the main thread with nulls filtered out, bound to this model's
        // lifecycle, and errors go to a consumer tagged with the class name.
        addDisposable(EventBus.getInstance().observe(List.class, "rx_event_select_photo")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(new Consumer<List>() {
                    @Override
                    public void accept(List list) throws Exception {
                        onPhotosSelected(list);
                    }
                })
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(OrderCommentViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_")));
    }

    //===============================================

    public void requestStoragePermission() {
        // The photo page opens only after WRITE_EXTERNAL_STORAGE is granted; a denial shows the
        // permission dialog.
        addDisposable(new RxPermissions(getViewInterface().getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    onStoragePermissionResult(granted);
                }));
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();
        // Retry shows the loading view again and repeats loadComments.
        errorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                loadComments();
            }
        });
        return errorViewModel;
    }

    public void loadComments() {
        // A success closes the loading dialog and builds the rows; an error leads to the error
        // view.
        addDisposable(CommentRepository.getInstance().getCommentOrderProducts(orderNumber)
                .doOnNext(httpResult -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(httpResult -> onCommentsLoaded(httpResult), throwable -> onLoadError(throwable)));
    }

    @Override
    public void initHeader(@NotNull ViewGroup parent) {
        super.initHeader(parent);
        ViewPagerBinder.bind(parent, this, createHeader());
    }

    @Override
    public void onViewBound(View view) {
        // Paging, refresh and the loading view are off; the products load once, and the
        // photo-event subscription starts here.
        getRootView().setBackground(getDrawable(R.color.color_f0f0f0));
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);
        setLoadingVisible(false);
        loadComments();
        observePhotoSelection();
    }

    public void onPhotoActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored for both request codes.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case SELECT_PHOTO_CAMERA: {
                // cameraImageFile is null when this instance never started a capture.
                if (cameraImageFile == null || !cameraImageFile.exists()) {
                    return;
                }
                notifyMediaScanner();
                attachPhoto(cameraImageFile);
            }
            break;
            case SELECT_PHOTO: {
                if (data == null) {
                    return;
                }
                // The gallery Uri is turned into a file path by ImageUtils; a path with no file
                // behind it is ignored.
                Uri originalUri = data.getData();
                String photoPath = ImageUtils.getPathFromUri(originalUri);
                File file = new File(photoPath);
                if (!file.exists()) {
                    return;
                }
                attachPhoto(file);
            }
            break;
            default:
        }
    }
}
