/*
 * Declares a single Retrofit GET that fetches app version information for the given channel query,
 * wrapped in HttpResponse.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.VersionEntity;

import io.pritatec.http.entity.HttpResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppVersionApi {

    String VERSION = "/v1/app/version";

    @GET(VERSION)
    io.reactivex.Observable<HttpResponse<VersionEntity>> getAppVersion(@Query("channel") String channel);
}
