package com.zalrimex.app.api3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api2.ConfigRepository;
import com.zalrimex.app.database.table.SplashTable;
import com.zalrimex.app.entity.SplashEntity;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.pritatec.ggcache.database.kotlin.helper.DataBaseHelper;
import io.pritatec.http.entity.HttpResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The splash (start screen) advert: the last one fetched from /v1/start/image is kept in the
 * splash table, so the next start can show it at once.
 */
public class SplashCache {

    private static volatile SplashCache instance;

    private SplashCache() {
    }

    public static SplashCache getInstance() {
        if (instance == null) {
            synchronized (SplashCache.class) {
                if (instance == null) {
                    instance = new SplashCache();
                }
            }
        }
        return instance;
    }

    private Box<SplashTable> box() {
        return DataBaseHelper.helper().boxFor(SplashTable.class);
    }

    /**
     * The kept splash, or null when none was fetched yet.
     */
    public SplashEntity getSplash() {
        SplashTable table;
        try {
            Query<SplashTable> query = box().query().build();
            try {
                table = query.findFirst();
            } finally {
                query.close();
            }
        } catch (RuntimeException e) {
            return null;
        }
        if (table == null) {
            return null;
        }
        return new SplashEntity(table.targetType, table.targetUrl, table.imageUrl, table.categoryName);
    }

    /**
     * Fetches the current splash and keeps it for the next start.
     */
    public Observable<HttpResult<SplashEntity>> fetchSplash() {
        return ConfigRepository.getInstance().getSplashConfig()
                .doOnNext((HttpResult<SplashEntity> result) -> saveSplash(result.getResult()));
    }

    private void saveSplash(SplashEntity entity) {
        box().removeAll();
        if (entity == null) {
            return;
        }
        SplashTable table = new SplashTable();
        table.targetType = entity.getTargetType();
        table.targetUrl = entity.getTargetUrl();
        table.imageUrl = entity.getImageUrl();
        table.categoryName = entity.getCategoryName();
        box().put(table);
    }

    /**
     * Loads the splash image (from Glide's cache once it was loaded before), delivered on the
     * main thread.
     */
    public Observable<Drawable> loadSplashImage(String imageUrl) {
        return Observable.<Drawable>fromCallable(() -> Glide.with(AppContext.get()).load(imageUrl).submit().get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
