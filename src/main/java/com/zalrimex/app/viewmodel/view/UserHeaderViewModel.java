/*
 * Builds a user header from a login flag and a user record: a greeting from the nickname, an
 * avatar that is blurred and circle-cropped, and a login-gated entry to the user info screen. The
 * avatar is loaded with Glide once the view is bound, because the target image view comes from the
 * binding. The avatar shown depends on the live session state and on the user record's avatar,
 * with a theme placeholder and a bundled drawable as fallbacks.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.ImageContentBinding;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.view.activity.UserInfoActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class UserHeaderViewModel extends BaseViewModel<BindingHolder<ImageContentBinding>> {

    public ObservableBoolean isLoggedIn = new ObservableBoolean();

    public ObservableField<UserIndexEntity> userInfo = new ObservableField<>();

    public ObservableField<String> greeting = new ObservableField<>();

    /**
     * The userInfo argument must not be null, because its nickname is read immediately to format
     * the greeting.
     */
    public UserHeaderViewModel(boolean isLoggedIn, UserIndexEntity userInfo) {
        this.isLoggedIn.set(isLoggedIn);
        this.userInfo.set(userInfo);
        greeting.set(getFormattedString(R.string.str_hi_nick_name, userInfo.nickname));
    }

    private ImageView getAvatarView() {
        return getViewInterface().getBinding().imageView;
    }

    /**
     * Returns true when a session exists. Otherwise it starts the login flow and returns false, so
     * the caller aborts the action.
     */
    private boolean checkLoginOrRedirect() {
        if (UserSession.getInstance().isLoggedIn()) {
            return true;
        }
        else {
            UserSession.getInstance().requireLogin(getContext());
            return false;
        }
    }

    public void goToLogin() {
        UserSession.getInstance().requireLogin(getContext());
    }

    public void openUserInfo() {
        if (checkLoginOrRedirect()) {
            UserInfoActivity.start(getContext());
        }
    }

    public void loadAvatar() {
        try {
            // Blur (radius 25, sampling 5) is applied before the circle crop, so the crop cuts the
            // already blurred image.
            BlurTransformation transformation = new BlurTransformation(25, 5);
            MultiTransformation<Bitmap> multiTransformation =
                    new MultiTransformation<>(transformation, new CircleCrop());

            // The user's avatar is used only if the session is logged in at load time and the
            // record has a non-blank URL. The constructor flag is not consulted.
            if(UserSession.getInstance().isLoggedIn() && userInfo.get() != null && StringUtils.isAllNotBlank(userInfo.get().getAvatar())) {
                Glide.with(getAvatarView())
                        .load(userInfo.get().getAvatar())
                        .apply(RequestOptions.bitmapTransform(multiTransformation))
                        .into(getAvatarView());
            }
            else {
                String defaultAvatar = "";
                if(ThemeManager.getInstance().getTheme() != null) {
                    defaultAvatar = ThemeManager.getInstance().getTheme().avatarPlaceHolder;
                }
                // Glide accepts either a resource id or a string. A blank or missing theme
                // placeholder falls back to the bundled avatar drawable.
                Object avatarSource = StringUtils.hasBlank(defaultAvatar) ?
                                   Integer.valueOf(R.drawable.ic_avatar) : defaultAvatar;
                Glide.with(getAvatarView())
                        .load(avatarSource)
                        .apply(RequestOptions.bitmapTransform(multiTransformation))
                        .into(getAvatarView());
            }
        } catch (Exception e) {
            // Load failures, such as a view that is not bound yet, are printed and leave the image
            // view as it is.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewBound(final View view) {
        loadAvatar();
    }

    @Bindable
    public String getAvatarUrl() {
        // Read from the session on each call rather than from userInfo, so it can differ from the
        // avatar that loadAvatar shows.
        return UserSession.getInstance().getAvatarUrl();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_mine_table_header_not_level;
    }
}
