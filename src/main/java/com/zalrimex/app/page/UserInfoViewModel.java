/*
 * Backs the profile-editing screen. On bind it attaches the header, subscribes to the
 * photo-selection event and loads the profile into userInfo and gender. Choosing an avatar
 * requests storage permission and opens the photo picker. The picked photos come back through the
 * event bus, where the first one is decoded, shown and uploaded as a base64 data URI. Birthday can
 * be picked only while the loaded profile has none. saveUserInfo checks the nickname, sends
 * nickname, birthday and gender, and on success refreshes the session's user index before closing
 * the page.
 */
package com.zalrimex.app.page;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActivityUserInfoBinding;
import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.entity.UserEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.BitmapUtils;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.view.activity.PhotoMultiActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.ui.widget.popupwindow.DatePickerPopupWindow;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserInfoViewModel extends BaseBindingVModel<ActivityUserInfoBinding> {

    /**
     * Null until the profile loads, so the methods that edit or save it check for null first.
     */
    public ObservableField<UserEntity> userInfo = new ObservableField<>();

    /**
     * Holds the latest decoded avatar so onAvatarUploaded can display it once the upload succeeds.
     */
    public ObservableField<Bitmap> avatarBitmap = new ObservableField<>();

    /**
     * Starts at -1 until the profile loads. The saved gender is taken from this field, not from
     * userInfo.
     */
    public ObservableField<Integer> gender = new ObservableField<>(-1);

    private List<PhotoBean> selectedPhotos = new ArrayList<>();

    /**
     * The label doubles as the birthday display, the anchor for the date popup and the source of
     * the window token for hiding the keyboard.
     */
    private TextView getBirthdayView() {
        return getViewInterface().getBinding().label;
    }

    private void hideKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden only
        // when the input method reports itself active.
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService("input_method");
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getBirthdayView().getWindowToken(), 0);
        }
    }

    /**
     * Subscribed once in onViewBound. Null events are dropped, and the handling runs on the main
     * thread.
     */
    private void observeSelectedPhoto() {
        addDisposable(EventBus.getInstance()
                .observe(List.class, "rx_event_select_single_photo")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(new Consumer<List>() {
                    @Override
                    public void accept(List list) throws Exception {
                        // Each event replaces the list contents. An empty list clears it and
                        // triggers no decode or upload.
                        selectedPhotos.clear();
                        selectedPhotos.addAll(list);

                        if (selectedPhotos.size() > 0) {
                            String photoPath = selectedPhotos.get(0).getPhotoPath();
                            avatarBitmap.set(io.pritatec.utils.util.BitmapUtils.Companion.decodeBitmap(photoPath));

                            // The decoded bitmap is converted to a data URI and uploaded
                            // immediately; no separate save is needed.
                            String base64 = BitmapUtils.toBase64DataUri(avatarBitmap.get());
                            uploadAvatar(base64);
                        }
                    }
                })
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(UserInfoViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_"))

        );
    }

    /**
     * An empty birthday shows the hint text in light grey. Otherwise the date is shown in dark
     * text and the label's compound drawables are cleared.
     */
    private void onUserInfoLoaded(HttpResult result) throws Exception {
        userInfo.set((UserEntity) result.getResult());
        String birthday = userInfo.get().getBirthday();
        if (TextUtils.isEmpty(birthday)) {
            getBirthdayView().setText(getString(R.string.str_birthday_tips));
            getBirthdayView().setTextColor(getColor(R.color.color_aaaaaa));
        } else {
            getBirthdayView().setText(birthday);
            getBirthdayView().setTextColor(getColor(R.color.color_333333));
            getBirthdayView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        gender.set(userInfo.get().getGender());
    }

    /**
     * A denial shows the permission dialog and stops. A grant opens the picker, whose result
     * returns through the event observed in observeSelectedPhoto.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
            return;
        }

        PhotoMultiActivity.start(getContext(), true, 1, new ArrayList<>());
    }

    private void onSaveSuccess(HttpResult result) throws Exception {
        ToastUtils.showText(getString(R.string.str_save_success));
        // The page closes once the session's user index is read again, so Mine shows the saved profile.
        android.app.Activity page = getViewInterface().getActivity();
        // The page is finished on both success and failure of the refresh, so it closes either
        // way. The activity is captured before the asynchronous call.
        addDisposable(com.zalrimex.app.api3.UserSession.getInstance().fetchUserIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> page.finish(), e -> page.finish()));
    }

    private void onSaveError(Throwable throwable) throws Exception {
        ToastUtils.showText(getString(R.string.str_save_fail));
    }

    private void onBirthdayPicked(View view) {
        // The view's tag must hold a long timestamp. It is formatted as yyyy-MM-dd in the default
        // locale before the null check, which returns without changes when no profile is loaded.
        long timestamp = (long) view.getTag();
        Date date = new Date(timestamp);
        String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        if (userInfo.get() == null) {
            return;
        }
        userInfo.get().setBirthday(dateString);
        getBirthdayView().setText(dateString);
        // Disabling the label, together with the check in showBirthdayPicker, lets the birthday be
        // picked only once.
        getBirthdayView().setEnabled(false);
        getBirthdayView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void onAvatarUploaded(HttpResult result) throws Exception {
        Bitmap bitmap = avatarBitmap.get();
        if (bitmap != null) {
            // The image view is updated only after the server accepts the upload, and only when a
            // bitmap exists.
            getViewInterface().getBinding().iconLeft.setImageBitmap(bitmap);
        }
        ToastUtils.showText(getString(R.string.str_modify_avatar_success));
    }

    private void onAvatarUploadError(Throwable throwable) throws Exception {
        ToastUtils.showText(getString(R.string.str_modify_avatar_fail));
    }

    private void loadUserInfo() {
        addDisposable(UserApi.getInstance()
                .fetchUserProfile()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onUserInfoLoaded, ErrorConsumers.errorConsumerWithTag(UserInfoViewModel.class.getSimpleName() + "_loadUserInfo_"))
        );
    }

    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        TitleBarModel title = new TitleBarModel.NumberedTitleModel(getString(R.string.str_user_info));
        builder.addRightItem(title);

        TitleBarModel backButton = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        builder.addLeftItem(backButton);

        return builder.build();
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, where
     * the toast and the image update happen.
     */
    private void uploadAvatar(String base64) {
        addDisposable(UserApi.getInstance()
                .modifyAvatar(base64)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onAvatarUploaded, throwable -> onAvatarUploadError(throwable)));
    }

    /**
     * The stroke outline in the normal state becomes a solid theme-coloured fill when the view is
     * selected.
     */
    public Drawable getAvatarBackground() {
        top.defaults.drawabletoolbox.StateListDrawableBuilder d = new top.defaults.drawabletoolbox.StateListDrawableBuilder();
        d.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        d.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getMainColor()));
        return d.build();
    }

    /**
     * Builds the same two-state drawable as getAvatarBackground.
     */
    public Drawable getGenderBackground() {
        top.defaults.drawabletoolbox.StateListDrawableBuilder d = new top.defaults.drawabletoolbox.StateListDrawableBuilder();
        d.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        d.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getMainColor()));
        return d.build();
    }

    /**
     * Hides the keyboard first, so choosing a gender also ends nickname editing.
     */
    public void setGender(int gender) {
        hideKeyboard();
        this.gender.set(gender);
    }

    /**
     * The permission result is passed to onStoragePermissionResult, which decides between the
     * dialog and the picker.
     */
    public void requestStoragePermission() {
        addDisposable(new RxPermissions(getViewInterface().getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> onStoragePermissionResult(granted))
        );
    }

    /**
     * Returns true when the request is sent, not when the save succeeds. It returns false when no
     * profile is loaded or the nickname fails a check.
     */
    public boolean saveUserInfo() {
        hideKeyboard();
        UserEntity userEntity = userInfo.get();
        if (userEntity == null) {
            return false;
        }

        String nickName = userEntity.getNickname();
        if (nickName.length() == 0) {
            ToastUtils.showText(getString(R.string.str_please_input_nick_name));
            return false;
        }

        // Accepts lengths from 2 to 20. For example, a one-character nickname or a 21-character
        // nickname shows the validation tip.
        if (nickName.length() < 2 || nickName.length() > 20) {
            ToastUtils.showText(getString(R.string.str_validate_nick_name_tips));
            return false;
        }

        String birthday = userEntity.getBirthday();
        int gender = this.gender.get();

        addDisposable(UserApi.getInstance()
                .modifyInfo(nickName, birthday, gender)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onSaveSuccess, throwable -> onSaveError(throwable))
        );

        return true;
    }

    /**
     * Refuses with a tip once the loaded or picked birthday is non-empty, so a birthday is never
     * changed once set.
     */
    public void showBirthdayPicker() {
        if (userInfo.get() != null && !TextUtils.isEmpty(userInfo.get().getBirthday())) {
            ToastUtils.showText(getString(R.string.str_validate_birthday_tips));
            return;
        }
        hideKeyboard();
        DatePickerPopupWindow popup = new DatePickerPopupWindow(getContext());
        popup.setOnSelectListener(v -> onBirthdayPicked(v));
        popup.show(getBirthdayView());
    }

    @Override
    public void onViewBound(View view) {
        // The photo event subscription is set up before the profile load starts.
        ViewPagerBinder.bind(getViewInterface().getBinding().pager, this, buildTitleBar());

        observeSelectedPhoto();

        loadUserInfo();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_user_info;
    }
}
