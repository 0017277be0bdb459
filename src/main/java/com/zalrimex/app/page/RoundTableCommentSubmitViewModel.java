/*
 * Composes a new comment or a reply on a round table, with text and up to nine photos shown in a
 * non-scrolling three-column grid. Camera shots are appended through handleActivityResult, while
 * the album picker's event-bus reply replaces the whole selection. refreshPhotoItems rebuilds the
 * grid and the publish button look from selectedPhotos. Publishing encodes photos on a worker
 * thread, uploads them, then submits with the returned URLs. Without photos it submits directly. A
 * successful submit posts the new comment on the event bus, records an analytics event and closes
 * the activity.
 */
package com.zalrimex.app.page;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CardSearchBaseBinding;
import com.zalrimex.app.api2.CommentRepository;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.api3.KeyValueCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.dialog.CountDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.entity.UploadImgEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.FileUtils;
import com.zalrimex.app.util.ImageUtils;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.view.activity.PhotoMultiActivity;
import com.zalrimex.app.view.activity.RoundTableDetailActivity;
import com.zalrimex.app.viewmodel.view.PhotoSelectViewModel;
import com.zalrimex.app.viewmodel.view.UploadPhotoViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.util.ImageCompressUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.UriUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class RoundTableCommentSubmitViewModel extends BaseViewModel<BindingHolder<CardSearchBaseBinding>> {

    //discuss content
    public ObservableField<String> content = new ObservableField<>();
    //remaining count
    public ObservableField<String> remainingCount = new ObservableField<>(String.valueOf(3000));
    //输入字数监听
    private Observable.OnPropertyChangedCallback contentWatcher = new CommentContentWatcher();

    /**
     * Set in the constructor when a comment to reply to is given. It chooses between the reply and
     * add-comment requests and between the two success toasts.
     */
    public ObservableBoolean isReply = new ObservableBoolean(false);
    public ObservableField<String> replyTip = new ObservableField<>();
    /**
     * Built lazily and set back to null when dismissed, so each opening creates a fresh dialog.
     */
    CountDialog imageSourceDialog;

    /**
     * 图片选择tool itemviewmodel
     */
    private RecyclerViewModel photoList;


    private int roundTableId;
    /**
     * Stays 0 for a new comment. For a reply it is filled from replyComment in submitComment, and
     * it is the value the success event carries.
     */
    public ObservableInt replyCommentId = new ObservableInt();

    /**
     * A non-null comment switches the screen to reply mode. If that comment's content is blank, it
     * is overwritten in the passed entity with the image placeholder text before the reply hint is
     * formatted from the author name and content.
     */
    public RoundTableCommentSubmitViewModel(int roundTableId, RoundTableCommentEntity comment, boolean openDeatil) {
        this.roundTableId = roundTableId;
        replyComment = comment;
        openTableDetail.set(openDeatil);
        //回复
        if (comment != null) {
            isReply.set(true);
            if (StringUtils.hasBlank(comment.getContent())) {
                comment.setContent(getString(R.string.str_image_desc));
            }
            replyTip.set(getFormattedString(R.string.str_reply_people_content, comment.getCustomer_name(), comment.getContent()));
        }

    }

    /**
     * 拍照保存的文件
     */
    private File cameraFile;
    /**
     * Path of the latest file made by createImageFileAt. Both the camera capture and each
     * compressed upload copy assign it, and notifyMediaScanner reads whichever was set last.
     */
    String currentPhotoPath;
    /**
     * Remote URLs returned by the image upload. It stays empty when no photo was uploaded, so
     * submitComment then sends an empty list.
     */
    private List<String> imageUrls = new ArrayList<>();
    RoundTableCommentEntity replyComment;
    /**
     * Every change goes through refreshPhotoItems, which rebuilds the grid adapter from this list.
     */
    List<PhotoBean> selectedPhotos = new ArrayList<>();
    /**
     * Assigned in createTitleBarConfig. updatePublishButton relies on it, so the title bar must be
     * built before any text or photo change is handled.
     */
    TitleBarModel publishButton;
    /**
     * 打开detail 页
     */
    ObservableBoolean openTableDetail = new ObservableBoolean();

    public class CommentContentWatcher extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Recomputes the remaining count from a limit of 3000, so content must not be null
            // here. For example, 120 characters give "2880".
            remainingCount.set(String.valueOf(3000 - content.get().length()));
            updatePublishButton();
        }
    }

    private void updatePublishButton() {
        // The button looks active when the text has any non-whitespace character or at least one
        // photo is selected. Otherwise it is grey and its background is hidden.
        if ((content.get() != null && content.get().trim().length() > 0) || !selectedPhotos.isEmpty()) {
            publishButton.setTextColor(ThemeManager.getInstance().getMainColor());
            publishButton.setBackVisible(true);
        } else {
            publishButton.setTextColor(ResourceHelper.getColor(R.color.color_aaaaaa));
            publishButton.setBackVisible(false);
        }
    }

    private void onAddPhotoClicked() {
        showImageSourceDialog();
    }

    /**
     * Each grid thumbnail gets this consumer, so removing one drops it from selectedPhotos and
     * rebuilds the grid.
     */
    private Consumer<PhotoBean> onPhotoRemove = bean -> removePhoto(bean);
    private Consumer<Integer> photoSourceConsumer = i -> onPhotoSourceChosen(i);

    /**
     * 选择 图片来源 1：相册
     */
    private void onPhotoSourceChosen(Integer index) throws Exception {
        // Dialog position 0 opens the camera and 1 the album, each after its permission request.
        // Any other value does nothing.
        if (index == 0) {
            requestCameraPermission();
        } else if (index == 1) {
            requestStoragePermission();
        }
    }

    private void removePhoto(PhotoBean photo) throws Exception {
        selectedPhotos.remove(photo);
        refreshPhotoItems();
    }

    /**
     * 添加 上传图片按钮
     */
    private void addAddButton() {
        // At nine photos the add tile is left out, so the grid shows exactly nine thumbnails. With
        // eight, it shows eight thumbnails plus the add tile.
        if (selectedPhotos.size() == 9) {
            return;
        }
        photoList.getAdapter()
                .add(new UploadPhotoViewModel(() -> onAddPhotoClicked()));
    }

    /**
     * 刷新item
     */
    private void refreshPhotoItems() {
        // The adapter is cleared and refilled with thumbnails in list order and the add tile last.
        photoList.getAdapter().clear();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            photoList.getAdapter()
                    .add(new PhotoSelectViewModel(selectedPhotos.get(i), onPhotoRemove));
        }
        addAddButton();
        photoList.getAdapter().notifyChanged();
        updatePublishButton();
    }


    /**
     * 图片地址
     */
    private File createImageFile() throws IOException {
        return createImageFileAt(false);
    }

    /**
     * appDir true puts the file in the app's external Pictures directory, and false in the shared
     * public Pictures directory. The name is a timestamp prefix plus the random part
     * File.createTempFile adds, so two files created in the same second still differ.
     */
    private File createImageFileAt(boolean appDir) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File externalDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File destDir = appDir ? externalDir : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File temp = File.createTempFile(imageFileName, ".jpg", destDir);

        currentPhotoPath = temp.getAbsolutePath();
        return temp;
    }

    private void notifyMediaScanner() {
        File f = new File(currentPhotoPath);
        // Asks the media scanner to index the captured photo so it appears in the gallery, then
        // adds the photo to the selection.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);

        //通知页面进行更新
        addPhotoFile(f);
    }

    /**
     * 图片列表recycler
     *
     */
    private RecyclerViewModel createPhotoListViewModel() {
        RecyclerViewModel model = new RecyclerViewModel<>(getContext());
        model.setRefreshable(false);

        // Three columns with vertical scrolling switched off, so the grid grows with the page.
        // Every cell gets a bottom spacing of dp_12.
        class LinearLayoutManagerDisableScroll extends GridLayoutManager {

            public LinearLayoutManagerDisableScroll(Context context, int spanCount, int orientation, boolean reverseLayout) {
                super(context, spanCount, orientation, reverseLayout);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        }
        model.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
            }
        });
        GridLayoutManager linearLayoutManager = new LinearLayoutManagerDisableScroll(getContext(), 3, GridLayoutManager.VERTICAL, false);
        model.setLayoutManager(linearLayoutManager);
        return model;
    }

    /**
     * Runs on the worker thread started in onPublishClicked, so each UI step below is posted with
     * runOnUiThread.
     */
    private void uploadSelectedPhotos() {
        boolean uploading = false;
        List<String> photoUris = new ArrayList<>();
        try {
            for (int i = 0; i < selectedPhotos.size(); i++) {
                File file = new File(selectedPhotos.get(i).getPhotoPath());
                // A GIF is encoded as-is only if it is at most 2 * 1024 * 1024 = 2,097,152 bytes.
                // A 3 MB GIF stops the whole publish with a toast, and nothing is submitted.
                if (FileUtils.isGifFile(file.getName())) {
                    if (file.length() > 2 * 1024 * 1024) {
                        LoadingDialog.INSTANCE.dismiss();
                        getViewInterface().getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showResText(R.string.str_pic_large_please_upload_again);
                            }
                        });
                        return;
                    }
                    photoUris.add(ImageUtils.encodeFileToDataUri(file));
                } else {
                    // Other images are compressed into a temporary copy in the app directory,
                    // encoded, and then the copy is deleted; the original file stays in place.
                    File sourceFile = new File(selectedPhotos.get(i).getPhotoPath());
                    File targetFile = createImageFileAt(true);
                    ImageCompressUtils.compress(sourceFile, targetFile, 1024);
                    photoUris.add(ImageUtils.encodeFileToDataUri(targetFile));
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                }
            }
        } catch (Exception e) {
            // An exception here is only printed, and the URIs collected before it still go on to
            // the steps below.
            e.printStackTrace();
        }
        // When photos were encoded, they are uploaded first and the comment is submitted from the
        // upload callback. With no photos, the text is submitted at once.
        if (!photoUris.isEmpty()) {
            uploading = true;
            getViewInterface().getActivity().runOnUiThread(() -> uploadImages(photoUris));
        }
        if (!uploading) {
            getViewInterface().getActivity().runOnUiThread(() -> submitComment());
        }
    }

    /**
     * Album picker results arrive as a full list under this event name and replace the current
     * selection. Null payloads are filtered out, and the subscription ends with this view model's
     * lifecycle.
     */
    private void observePhotoSelection() {
        //图片选择回调接收
        addDisposable(EventBus.getInstance()
                .observe(List.class, "rx_event_select_photo")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(new Consumer<List>() {
                    @Override
                    public void accept(List list) throws Exception {
                        selectedPhotos.clear();
                        selectedPhotos.addAll(list);
                        refreshPhotoItems();
                    }
                }).compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(RoundTableCommentSubmitViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_")));
    }

    private void bindViews() {
        //initialize include layout
        ViewPagerBinder.bind(((CardSearchBaseBinding) getViewInterface().getBinding()).searchInclude, this, createTitleBarConfig());
        // Attached after the title bar exists, because the watcher calls updatePublishButton,
        // which needs publishButton.
        content.addOnPropertyChangedCallback(contentWatcher);
    }

    private IncludeHeaderModel createTitleBarConfig() {
        TitleBarModel publishButtonModel = new TitleBarModel.TextTitleModel(getString(R.string.str_publish));
        publishButtonModel.setTextColor(ResourceHelper.getColor(R.color.color_aaaaaa));
        publishButtonModel.setBackVisible(false);
        publishButtonModel.setClickCallback((view) -> onPublishClicked(view));
        publishButton = publishButtonModel;
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        TitleBarModel cancel = new TitleBarModel.CancelButtonModel(getViewInterface().getActivity());
        cancel.setClickCallback(new Action1<View>() {
            @Override
            public void call(View view1) {
                // Leaving with unsaved text or photos asks for confirmation first; an empty form
                // closes immediately.
                if (StringUtils.isAllNotBlank(content.get()) || !selectedPhotos.isEmpty()) {
                    showExitConfirmDialog();
                } else {
                    getViewInterface().getActivity().finish();
                }
            }
        });
        builder.addLeftItem(cancel);
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_table_comment)));
        builder.addCenterItem(publishButton);
        builder.setBackgroundColor(R.color.white);
        return builder.build();
    }

    private void onPublishClicked(View view) {
        // The loading dialog covers the whole publish, and the file work is moved onto a separate
        // thread so it does not run on the main thread.
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_publishing);
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadSelectedPhotos();
            }
        }).start();
    }

    private void requestCameraPermission() {
        // RxPermissions emits true only when both camera and storage access are granted.
        addDisposable(new RxPermissions(getViewInterface().getActivity())
                .request(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(aBoolean -> onCameraPermissionResult(aBoolean)));
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        //跳转打开相机
        if (granted) {
            // The capture intent starts only when some activity can handle it. The camera writes
            // into cameraFile through a content URI and reports back with request code 1.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                cameraFile = createImageFile();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUriForFile(getContext(), cameraFile, getContext().getPackageName()));
                getViewInterface().getActivity().startActivityForResult(takePictureIntent, 1);
            }
        } else {

            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
        }

    }

    private void requestStoragePermission() {
        addDisposable(new RxPermissions(getViewInterface().getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> onStoragePermissionResult(aBoolean)));
    }

    /**
     * On grant, the album picker opens with a limit of nine and the current selection. It answers
     * through the rx_event_select_photo event, not through handleActivityResult.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
            return;
        }
        //跳转打开相册
        PhotoMultiActivity.start(getContext(), 9, selectedPhotos);
    }

    private void addPhotoFile(File file) {
        addPhotoFromFile(file);
    }

    /**
     * Camera results come through here and are appended to the existing selection.
     */
    public void addPhotoFromFile(File file) {
        String imagePath = file.getPath();
        PhotoBean photoDetail = new PhotoBean();
        photoDetail.setPhotoPath(imagePath);
        selectedPhotos.add(photoDetail);
        refreshPhotoItems();
    }

    private void showExitConfirmDialog() {
        MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(getContext());
        dialogBuilder.setMessage(R.string.str_exit_not_save_hint);
        dialogBuilder.setGravity(Gravity.CENTER);
        dialogBuilder.setConfirmText(R.string.str_accept);
        dialogBuilder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {
                getViewInterface().getActivity().finish();
            }
        });

        dialogBuilder.setCancelText(R.string.str_cancel);
        dialogBuilder.setCancelable(true);
        dialogBuilder.build().show();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Only request code 1, the camera, is handled,
        // and only when the capture file exists.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (cameraFile != null && cameraFile.exists()) {
                    notifyMediaScanner();
                }
                break;
        }
    }

    private void showImageSourceDialog() {
        if (imageSourceDialog == null) {
            imageSourceDialog = new CountDialog(getContext(), photoSourceConsumer);
            imageSourceDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
        }
        imageSourceDialog.show();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Dropping the reference makes showImageSourceDialog build a new dialog next time.
        imageSourceDialog = null;
    }

    /**
     * 发表评论
     */
    public void submitComment() {

        // Posted to the UI thread by the worker when there are no photos, or called from the upload
        // subscription after images upload.
        io.reactivex.Observable<HttpResult<RoundTableCommentEntity>> commentObservable;
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_submitting);
        String temp = content.get();
        String comment = temp;
        //去除首尾空格
        if (StringUtils.isAllNotBlank(comment)) {
            // Blank text is sent untrimmed and non-blank text is trimmed; for example "  hi  "
            // goes out as "hi".
            comment = comment.trim();
        }
        boolean isHead = false;
        // In reply mode, the target id and the header flag come from replyComment. With no
        // replyComment, the reply uses whatever replyCommentId already holds, and isHead stays
        // false.
        if (isReply.get()) {
            if (replyComment != null) {
                replyCommentId.set(replyComment.getId());
                isHead = replyComment.isReplyHeader();
            }
            commentObservable = RoundTableApi.getInstance().replyComment(roundTableId, replyCommentId.get(), comment, imageUrls);
        } else {
            commentObservable = RoundTableApi.getInstance().addComment(roundTableId, comment, imageUrls);
        }
        // Effectively final copies so the lambdas below can use them.
        String finalComment = comment;
        boolean finalIsHead = isHead;
        // The loading dialog is shown again on subscribe and dismissed on the first result.
        addDisposable(commentObservable
                .doOnSubscribe(disposable -> onSubmitStart(disposable))
                .doOnNext(rst -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(rst -> onCommentSubmitted(finalComment, finalIsHead, rst), (e) -> {
                    e.printStackTrace();
                    // Only an API error with status "400404" gets a specific toast; other errors
                    // are only printed.
                    if (e instanceof ApiException) {
                        ApiException ex = (ApiException) e;
                        if (TextUtils.equals(ex.getStatus(), "400404")) {
                            ToastUtils.showResText(R.string.str_comment_delete_publish_fail);
                        }
                    }

                }));
    }

    private void onSubmitStart(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_submitting);

    }

    private void onCommentSubmitted(String content1, boolean isHead, HttpResult<RoundTableCommentEntity> rst) throws Exception {
        if (isReply.get()) {
            ToastUtils.showText(getString(R.string.str_reply_comment_success));
        } else {
            ToastUtils.showText(getString(R.string.str_add_comment_success));
        }
        // Listeners receive the replied-to comment id, which is 0 for a top-level comment.
        EventBus.getInstance().post(replyCommentId.get(), "rx_event_comment_success");
        if (openTableDetail.get()) {
            RoundTableDetailActivity.start(getContext(), roundTableId, true);
        }
        // The table title is looked up in KeyValueCache by table id and only feeds the analytics
        // event.
        String title = KeyValueCache.getInstance().get(roundTableId);
        trackCommentEvent(content1, roundTableId, title);
        RoundTableCommentEntity entity = rst.getResult();
        // The created entity is tagged with the replied comment's header flag before it is posted.
        if (entity != null) {
            entity.setReplyHeader(isHead);
            EventBus.getInstance().post(entity, "rx_event_round_table_comment_success");
        }

        // The page closes in every success case, after the detail page has been started when
        // openTableDetail is set.
        getViewInterface().getActivity().finish();

    }

    private void trackCommentEvent(String commentContent, int tableId, String title) {
        // Analytics errors are caught so they cannot stop onCommentSubmitted from closing the
        // activity.
        try {
            JSONObject json = new JSONObject();
            json.put("comment_type", 1);
            json.put("comment_title", commentContent);
            json.put("table_id", tableId);
            json.put("table_title", title);
            SensorsTracker.trackComment(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 上传图片
     */
    private void uploadImages(List<String> picUrls) {
        // On success, onImagesUploaded stores the returned URLs and submits the comment with them.
        // On failure, a toast asks to try again and nothing is submitted.
        addDisposable(CommentRepository.getInstance().uploadImg(picUrls)
                .doOnSubscribe(disposable -> onUploadStart(disposable))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(rst -> onImagesUploaded(rst), (e) -> {
                    e.printStackTrace();
                    ToastUtils.showResText(R.string.str_upload_img_fail_please_again);
                }));

    }

    private void onUploadStart(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_submitting);

    }

    /**
     * The returned URLs replace imageUrls before submitComment reads them.
     */
    private void onImagesUploaded(HttpResult<UploadImgEntity> rst) throws Exception {
        //上传成功后发帖
        imageUrls = rst.getResult().getImageUrl();
        submitComment();
    }

    @Override
    public void onViewBound(View view) {
        bindViews();

        //添加recycler view
        photoList = createPhotoListViewModel();
        // The grid must exist before addAddButton adds the first tile and before the photo
        // observer can call refreshPhotoItems.
        ViewPagerBinder.bind(((CardSearchBaseBinding) getViewInterface().getBinding()).clickHandler, this, photoList);
        addAddButton();
        observePhotoSelection();

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_round_table_comment_submit;
    }

}
