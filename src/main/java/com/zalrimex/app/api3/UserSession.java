/*
 * Holds the signed-in user's profile, token and session id in observable properties, saves them to
 * the user and token tables, and derives a logged-in flag from them. loadFromDatabase, also
 * reached through reload, restores the stored values. On its first run it attaches a change
 * callback to the token and the profile, so later changes recompute the login state and schedule a
 * debounced push-alias update; a change of the flag posts a login event and prefetches the phone
 * number. saveToken, saveUserInfo and logout write both memory and tables, while fetchToken and
 * fetchUserIndex store fresh values from the network.
 */
package com.zalrimex.app.api3;

import android.content.Context;

import androidx.databinding.Observable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.database.table.TokenTable;
import com.zalrimex.app.database.table.UserTable;
import com.zalrimex.app.entity.PromotionChannelModel;
import com.zalrimex.app.entity.TokenEntity;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.network.HttpConfig;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.session.base.SessionBase;
import com.zalrimex.app.util.PhoneNumberPrefetcher;
import com.zalrimex.app.view.activity.SYLoginActivity;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import io.pritatec.ggcache.registry.HandlerRegistry;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.log.Logger;
import io.pritatec.push.manager.PushManager;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.RxProperty;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.util.EncodeUtils;
import io.pritatec.utils.util.StringUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class UserSession extends SessionBase<UserIndexEntity> {

    /**
     * Pending two-second timer for the push-alias update; each call to scheduleAliasUpdate
     * replaces it.
     */
    private Disposable timerDisposable;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UserSession instance;
    /**
     * Keeps repeated loadFromDatabase calls, such as those from reload, from attaching the change
     * callbacks a second time.
     */
    private boolean callbacksRegistered;
    /**
     * saveUserInfo and loadFromDatabase store an empty entity instead of null, so "no user" is an
     * entity whose id is not positive.
     */
    private RxProperty<UserIndexEntity> userInfo = new RxProperty<>();
    /**
     * saveToken and loadFromDatabase store "" instead of null, which keeps the isAllNotBlank check
     * in refreshLoginState meaningful.
     */
    private RxProperty<String> token = new RxProperty<>();
    private RxProperty<String> sessionId = new RxProperty<>();
    /**
     * Set only by refreshLoginState.
     */
    private RxProperty<Boolean> loggedIn = new RxProperty<>();
    private UserTable.UserTableConverter userTable = HandlerRegistry.getHandler(UserTable.UserTableConverter.class);
    private TokenTable.TokenTableConverter tokenTable = HandlerRegistry.getHandler(TokenTable.TokenTableConverter.class);
    /**
     * The post-login destination recorded by the requireLogin methods; "no_jump" is the default,
     * and requireLogin resets it to that value.
     */
    public String jumpTarget = "no_jump";

    /**
     * Private, so the only instance comes from getInstance.
     */
    private UserSession() {
    }

    /**
     * The user counts as logged in only when the token is non-blank and the profile has a positive
     * id. For example, token "abc" with the empty entity left by logout gives false. trackLogin
     * runs on every refresh that finds the user logged in, not only when the state flips.
     */
    private void refreshLoginState() {
        if (StringUtils.isAllNotBlank(token.get()) && userInfo.get() != null && userInfo.get().getId() > 0) {
            loggedIn.set(true);
            SensorsTracker.trackLogin();
        } else {
            loggedIn.set(false);
        }
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }

        return instance;
    }

    /**
     * A null result becomes an empty entity inside saveUserInfo, which clears the stored user.
     */
    private void onUserIndexResult(HttpResult<UserIndexEntity> r) throws Exception {
        saveUserInfo(r.getResult());
    }

    /**
     * The timer's tick value is ignored. A positive user id is encoded and registered as the push
     * alias; otherwise any alias is deleted.
     */
    private void updatePushAlias(Long l) throws Exception {
        if (userInfo.get() != null && userInfo.get().getId() > 0) {
            String alias = EncodeUtils.encode(String.valueOf(userInfo.get().getId()));
            Logger.d("JPush Alias: " + alias);
            PushManager.Companion.getInstance().registerAlias(alias);
        } else {
            PushManager.Companion.getInstance().deleteAlias();
        }
    }

    // Debounces push alias updates: only the last change within two seconds is applied.
    private void scheduleAliasUpdate() {
        // Cancelling the pending timer drops the earlier change. Changes at 0 s and 1.5 s produce
        // a single update at 3.5 s.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        // Observable.timer emits on RxJava's computation scheduler by default, so updatePushAlias
        // runs off the calling thread; its errors go to the shared error consumer.
        timerDisposable = io.reactivex.Observable.timer(2, TimeUnit.SECONDS)
                .subscribe((Consumer<Long>) (l) -> updatePushAlias(l), ErrorConsumers.errorConsumer());
    }

    /**
     * A null argument becomes an empty entity, so logout writes "" to both properties and saves an
     * empty token row. Once the callbacks are attached, the token change triggers a login-state
     * refresh.
     */
    public void saveToken(TokenEntity token) {
        if (token == null) {
            token = new TokenEntity();
        }

        this.token.set(StringUtils.nullToEmpty(token.getToken()));
        this.sessionId.set(StringUtils.nullToEmpty(token.getSessionId()));

        tokenTable.save(token);
    }

    /**
     * The table is emptied before the save, so the queryFirst in loadFromDatabase reads this user.
     * The memory copy is set before the table write.
     */
    public void saveUserInfo(UserIndexEntity userInfo) {
        if (userInfo == null) {
            userInfo = new UserIndexEntity();
        }

        userTable.removeAll();
        this.userInfo.set(userInfo);
        userTable.save(userInfo);
    }

    @NotNull
    public String getAvatarUrl() {
        String avatar = "";

        UserIndexEntity userSession = getInstance().getUserInfo();
        if (userSession != null && StringUtils.isAllNotBlank(userSession.getAvatar())) {
            avatar = userSession.getAvatar();
        } else {
            ThemeTable theme = ThemeManager.getInstance().getTheme();

            if (theme != null && StringUtils.isAllNotBlank(theme.avatarPlaceHolder)) {
                avatar = theme.avatarPlaceHolder;
            }
        }

        return avatar;
    }

    public String getLevelTitle() {
        return getInstance().getUserInfo().getLevelTitle();
    }

    /**
     * Sends the device identifier, the OS string and the model to fetch the promotion channel.
     * Install tracking fires on success and on failure alike, so it does not depend on the
     * request.
     */
    public void reportDeviceInfo() {
        String os = "Android " + DeviceUtils.getOS();

        String deviceInfo = DeviceUtils.getModel();

        Logger.d("osVersion: " + os + " deviceInfo: " + deviceInfo);

        UserApi.getInstance().fetchPromotionChannel(SensorsDataUtils.getInternationalIdentifier(AppContext.get()), os, deviceInfo)
                .subscribe((HttpResult<PromotionChannelModel> result) -> {
                    PromotionChannelModel model = result.getResult();

                    if (model != null) {
                        // The expiry is multiplied by 1000 before it is stored: 3600 becomes
                        // 3600000. A null model skips the save but still tracks the install.
                        long expires = model.getExpires().longValue();
                        ChannelCache.getInstance().saveChannel(model.getPromotion_source(), model.getTrack_code(), String.valueOf(model.getPromotion_userid()), model.getWtag(), "", expires * 1000L);
                    }

                    SensorsTracker.trackAppInstall();
                }, (Throwable throwable) -> {
                    SensorsTracker.trackAppInstall();
                });
    }

    /**
     * After saveUserInfo or loadFromDatabase this holds an entity, which may be the empty one.
     */
    @NotNull
    public UserIndexEntity getUserInfo() {
        return userInfo.get();
    }

    /**
     * Returns the property itself, which is an RxJava Observable, so subscribers follow profile
     * changes.
     */
    public io.reactivex.Observable<UserIndexEntity> userInfoObservable() {
        return userInfo;
    }

    @NotNull
    public String getSessionId() {
        return StringUtils.nullToEmpty(sessionId.get());
    }

    @NotNull
    public String getToken() {
        return StringUtils.nullToEmpty(token.get());
    }

    /**
     * Returns true when the login screen was opened, which tells the caller to stop. The
     * application context is used so the caller's own context is not held.
     */
    public boolean requireLogin(Context context) {
        if (!loggedIn.get()) {
            jumpTarget = "no_jump";
            SYLoginActivity.start(context.getApplicationContext());

            return true;
        }

        return false;
    }

    /**
     * Same as requireLogin, but records target as the place to go after login.
     */
    public boolean requireLoginWithTarget(Context context, String target) {
        if (!loggedIn.get()) {
            jumpTarget = target;
            SYLoginActivity.start(context.getApplicationContext());

            return true;
        }

        return false;
    }

    public void reload() {
        loadFromDatabase();
    }

    /**
     * Copies the first stored user row field by field into a new entity, or uses an empty entity
     * when there is no row. The token and session id are overwritten only when a token row exists;
     * otherwise the values in memory stay.
     */
    public void loadFromDatabase() {
        UserTable user = userTable.queryFirst();
        if (user != null) {
            UserIndexEntity userIndexEntity = new UserIndexEntity();
            userIndexEntity.setId(user.userId);
            userIndexEntity.setNickname(user.nickname);
            userIndexEntity.setAvatar(user.avatar);
            userIndexEntity.setCellphone(user.cellphone);
            userIndexEntity.setEmail(user.email);
            userIndexEntity.setCurrencySymbol(user.currencySymbol);
            userIndexEntity.setLevelTitle(user.levelTitle);
            userIndexEntity.setLevelId(user.levelId);
            userIndexEntity.setFontColor(user.fontColor);
            userIndexEntity.setBgUrl(user.bgUrl);
            userIndexEntity.setLevelCardUrl(user.levelCardUrl);
            userIndexEntity.setLevelIconUrl(user.levelIconUrl);
            userIndexEntity.setShowType(user.showType);
            userInfo.set(userIndexEntity);
        } else {
            userInfo.set(new UserIndexEntity());
        }

        TokenTable token = tokenTable.queryFirst();
        if (token != null) {
            this.token.set(StringUtils.nullToEmpty(token.token));
            this.sessionId.set(StringUtils.nullToEmpty(token.sessionId));
        }

        // Registered once, after the stored values are first set, so the first load does not
        // notify them; refreshLoginState and scheduleAliasUpdate are then run directly.
        if (!callbacksRegistered) {
            callbacksRegistered = true;
            SessionChangedCallback callback = new SessionChangedCallback();
            this.token.addOnPropertyChangedCallback(callback);
            this.userInfo.addOnPropertyChangedCallback(callback);
            // Registered before the refreshLoginState call below, so any notification from that
            // first set reaches this callback too.
            loggedIn.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    EventBus.getInstance().post("rx_event_login", "rx_event_login");
                    PhoneNumberPrefetcher.prefetch();
                }
            });
        }
        // Run directly because the values above were set before the callbacks were attached.
        refreshLoginState();
        scheduleAliasUpdate();
    }

    public boolean isLoggedIn() {
        return loggedIn.get();
    }

    /**
     * The profile is emptied before the token. Each change triggers a refresh, but the debounced
     * alias update runs once, and it deletes the alias.
     */
    public void logout() {
        saveUserInfo(null);
        saveToken(null);
    }

    // Requests a new token synchronously and stores it; returns "" on failure.
    public String fetchToken() {
        // Stays "" when any step throws, in which case saveToken is skipped.
        String token = "";

        HttpResponse<TokenEntity> tokenEntityClass = null;
        try {
            // A new client with a 15-second connect timeout is built on each call. execute()
            // blocks, so this must run off the main thread.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .build();

            // The URL can be overridden through the shop.tokenUrl system property; the shared
            // headers are added before the call.
            Request.Builder builder = new Request.Builder().url(
                    System.getProperty("shop.tokenUrl", "https://bff.vendor.example/v1/user/token"));
            HttpConfig.addHeaders(builder);

            Response response = client.newCall(builder.get().build()).execute();

            Gson gson = new Gson();
            // The body is parsed as HttpResponse<TokenEntity>. A missing data object throws at
            // getToken and lands in the catch below.
            tokenEntityClass = gson.fromJson(response.body().string(),
                    new TypeToken<HttpResponse<TokenEntity>>() {
                    }.getType());
            TokenEntity token1 = tokenEntityClass.getData();
            token = token1.getToken();
            saveToken(token1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    /**
     * Each emitted result is saved through doOnNext before subscribers see it, and only once
     * something subscribes.
     */
    public io.reactivex.Observable<HttpResult<UserIndexEntity>> fetchUserIndex() {
        return UserApi.getInstance()
                .fetchUserIndex()
                .doOnNext((HttpResult<UserIndexEntity> r) -> onUserIndexResult(r));
    }

    /**
     * Shared by the token and profile properties, so a change to either recomputes the login state
     * and reschedules the alias update.
     */
    public class SessionChangedCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            refreshLoginState();
            scheduleAliasUpdate();
        }
    }
}
