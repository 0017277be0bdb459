/*
 * Retrofit declarations for startup configuration: one GET returns the splash image settings and
 * the other returns the global page configuration parsed as a ThemeEntity.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.SplashEntity;
import com.zalrimex.app.entity.ThemeEntity;

import io.pritatec.http.entity.HttpResponse;

import retrofit2.http.GET;

/**
 * 系统配置相关接口
 */
public interface ConfigApi {

    String GLOBAL_CONFIG = "/v1/page/global_configs";
    String SPLASH = "/v1/start/image";

    @GET(SPLASH)
    io.reactivex.Observable<HttpResponse<SplashEntity>> getSplashConfig();

    @GET(GLOBAL_CONFIG)
    io.reactivex.Observable<HttpResponse<ThemeEntity>> getGlobalConfig();
}
