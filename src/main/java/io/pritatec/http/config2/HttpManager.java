/*
 * Bundles the app config, the OkHttp and Retrofit builders and two callbacks in a Builder, and
 * exposes them through an HttpManager that only Builder.build() can create. The manager holds the
 * Builder itself, so its getters read the Builder's current fields, and the OkHttp builder it
 * hands out is stored back into that shared Builder.
 */
package io.pritatec.http.config2;

import io.pritatec.http.client.HttpClientFactory;
import io.pritatec.http.error.exception.UnAuthorizedException;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.action.Action1;
import io.reactivex.functions.Function;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class HttpManager {

	protected Builder config = null;

	public HttpManager addInterceptor(Interceptor interceptor) {
		getOkHttpBuilder().interceptors().add(interceptor);
		return this;
	}

	public OkHttpClient.Builder getOkHttpBuilder() {
		// Writes the result of orDefaultClient back into config, so addInterceptor and
		// buildOkHttpClient both work on the stored builder rather than on a field left null.
		config.okHttpBuilder = HttpClientFactory.orDefaultClient(config.okHttpBuilder);
		return config.okHttpBuilder;
	}

	public OkHttpClient buildOkHttpClient() {
		return getOkHttpBuilder().build();
	}

	public Retrofit.Builder getRetrofitBuilder() {
		// Unlike the OkHttp builder, this result is not stored, so each call asks the factory
		// again.
		return HttpClientFactory.orDefaultRetrofit(config.appConfig, config.retrofitBuilder);
	}

	public AppConfig getAppConfig() {
		return config.appConfig;
	}

	public Action getFinishCallback() {
		return config.finishCallback;
	}

	public Action1<UnAuthorizedException> getUnAuthorizedCallback() {
		return config.unAuthorizedCallback;
	}
	
	private HttpManager(Builder config) {
		this.config = config;
	}


	public static class Builder {

		private Action finishCallback;
		private Action1<UnAuthorizedException> unAuthorizedCallback;
        private AppConfig appConfig;

		private Retrofit.Builder retrofitBuilder;
		private OkHttpClient.Builder okHttpBuilder;

		public Builder(AppConfig appConfig) {
			this.appConfig = appConfig;
		}

		public Builder setFinishCallback(Action finishCallback) {
			this.finishCallback = finishCallback;
			return this;
		}

		public Builder setUnAuthorizedCallback(Action1<UnAuthorizedException> unAuthorizedCallback) {
			this.unAuthorizedCallback = unAuthorizedCallback;
			return this;
		}

		public Builder configureOkHttp(Function<OkHttpClient.Builder,OkHttpClient.Builder> configer) {
			// If the configurer throws, the trace is printed and okHttpBuilder keeps its earlier
			// value, because the assignment never happens.
			try {
				okHttpBuilder = configer.apply(HttpClientFactory.orDefaultClient(okHttpBuilder));
			} catch (Exception e) {
				e.printStackTrace();
			}

			return this;
		}

		public HttpManager build() {
			return new HttpManager(this);
		}

	}
}
