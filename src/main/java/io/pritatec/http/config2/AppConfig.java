/*
 * Holds app-wide HTTP settings gathered through a fluent Builder. AppConfig keeps a reference to
 * that Builder and reads each getter straight from its fields, so setter calls made on the Builder
 * after build() still show through the built AppConfig.
 */
package io.pritatec.http.config2;

import android.content.Context;

public class AppConfig {

	private Builder builder;

	public AppConfig(Builder builder) {
		this.builder = builder;
	}

	public String getBaseUrl() {
		return builder.baseUrl;
	}

	public String getAppVersion() {
		return builder.appVersion;
	}

	public boolean isDebug() {
		return builder.debug;
	}

	public static class Builder {

		private Context context;
		/**
		 * Defaults to true, so isDebug reports true unless setDebug(false) is called.
		 */
		private boolean debug = true;
		private String appChannel;
		private String versionName;
		private String baseUrl;
		private String appVersion;

		public Builder(Context context) {
			this.context = context;
		}

		public AppConfig build() {
			return new AppConfig(this);
		}

		public Builder setBaseUrl(String baseUrl) {
			this.baseUrl = baseUrl;
			return this;
		}

		public Builder setDebug(boolean debug) {
			this.debug = debug;
			return this;
		}

		public Builder setAppVersion(String appVersion) {
			this.appVersion = appVersion;
			return this;
		}

		@Override
		public String toString() {
			// Lists context, appChannel, versionName, debug and baseUrl; appVersion is not
			// included.
			final StringBuilder sb = new StringBuilder("Builder{");
			sb.append("context=").append(context);
			sb.append(", appChannel='").append(appChannel).append('\'');
			sb.append(", appVersionName='").append(versionName).append('\'');
			sb.append(", isDebug=").append(debug);
			sb.append(", baseUrl='").append(baseUrl).append('\'');

			sb.append('}');
			return sb.toString();
		}
	}
}
