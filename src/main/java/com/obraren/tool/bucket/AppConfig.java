/*
 * Holds application settings that the rest of the program reads through getters: API and analytics
 * endpoints, device and locale details, feature flags, a provider, a listener and several class
 * references. AppConfig has no setters, so its values come from the nested Builder, whose build()
 * copies every builder field into a fresh instance. build() also passes the log flag to LogConfig
 * and LogUtils and substitutes the manufacturer for a missing IMEI. The four API URL fields are
 * never assigned by build(), so every instance returns their initial values.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.tool.utils.LogConfig;
import com.obraren.tool.utils.LogUtils;

import java.util.List;

import unnamed.ConfigListener;
import unnamed.ConfigProvider;

@SuppressWarnings("unused")
public class AppConfig {

	private String appId;

	/**
	 * Copied from Builder.setDebugMode by build(), so it is false unless that setter was called.
	 */
	private boolean debugMode;

	public boolean getDebugMode() {
		return debugMode;
	}
	/**
	 * 生产环境 API 地址
	 */
	private String prodApiUrl = "https://api.example/";

	public String getProdApiUrl() {
		return prodApiUrl;
	}
	/**
	 * 测试环境 API 地址
	 */
	private String testApiUrl = "https://test-api.example/";

	public String getTestApiUrl() {
		return testApiUrl;
	}
	/**
	 * Like prodApiUrl and testApiUrl above, apiUrl and stagingApiUrl have no assignment in
	 * build(), so these initial strings are what the getters return.
	 */
	private String apiUrl = "https://api.example/";

	public String getApiUrl() {
		return apiUrl;
	}
	private String stagingApiUrl = "https://test-api.example/";

	public String getStagingApiUrl() {
		return stagingApiUrl;
	}
	private String fallbackUrl = "http://fallback.example/";

	/**
	 * The initial 1 only survives on instances not made by build(), which copies the builder's
	 * environment over it, and that value starts at 0.
	 */
	private int environment = 1;

	@Deprecated
	public int getEnvironment() {
		return environment;
	}

	private String channel;

	public String getChannel() {
		return channel;
	}

	private String appToken;
	private String versionName;

	/**
	 * build() copies the builder's value without a check, so on a built config this is null unless
	 * setTargetClass was called.
	 */
	@NonNull
	private Class<?> targetClass;
	@NonNull
	private Class<?> serviceClass;

	private ConfigProvider provider;

	public ConfigProvider getProvider() {
		return provider;
	}
	private ConfigListener listener;

	public ConfigListener getListener() {
		return listener;
	}
	private boolean encrypted;

	public boolean getEncrypted() {
		return encrypted;
	}

	private String userAgent;

	private int threadCount;

	public int getThreadCount() {
		return threadCount;
	}

	private Object extras;

	/**
	 * build() assigns the builder's list reference, so changes made to that list after build() are
	 * visible through getInterceptors().
	 */
	private List<Class<?>> interceptors;

	public List<Class<?>> getInterceptors() {
		return interceptors;
	}

	/**
	 * Overwritten by build() with the builder's value, which also defaults to false.
	 */
	private boolean firstLaunch = false;
	private boolean logEnabled;

	private boolean silentMode = false;

	private String manufacturer = "";
	/**
	 * Kept as a decimal string, not a number, and build() replaces it with the builder's timeout,
	 * whose default is the same "200000".
	 */
	private String timeout = "200000";
	private String buildVersion = "";
	private String pushToken = "";
	private String brand = "";
	private String model = "";
	private int cacheSize = 0;
	private String osVersion = "";
	private String packageName = "";
	private String carrier = "";
	private String language = "";
	private String locale = "";
	private String country = "";
	private String networkType = "";
	private String sessionId = "";
	/**
	 * The builder holds the same default and build() always copies it, so a config built without
	 * setTrackUrl or setTestTrackUrl still gets these two URLs.
	 */
	private String trackUrl = "https://analytics.example:4006/sa?project=demo";
	private String testTrackUrl = "http://analytics-test.example/sa?project=demo_test";

	public String getManufacturer() {
		return manufacturer;
	}

	public String getTimeout() {
		return timeout;
	}

	public String getBuildVersion() {
		return buildVersion;
	}

	public String getPushToken() {
		return pushToken;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getTestTrackUrl() {
		return testTrackUrl;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Returns null unless setDeviceId was called, because neither this class nor the builder gives
	 * deviceId an initial value.
	 */
	public String getDeviceId() {
		return deviceId;
	}

	public String getLanguage() {
		return language;
	}

	public String getTrackUrl() {
		return trackUrl;
	}

	public String getCarrier() {
		return carrier;
	}

	public String getNetworkType() {
		return networkType;
	}

	public String getCountry() {
		return country;
	}

	public boolean getFirstLaunch() {
		return firstLaunch;
	}

	public String getRegion() {
		return region;
	}

	/**
	 * 设备id
	 */
	private String deviceId;
	private String region;

	private String imei = "";

	private String schemaVersion = "1";
	private String productPrefix = "17305_prdid_";

	/**
	 * On built instances this is true by default, since the builder starts crashReporting at true
	 * and build() copies it over this class's false.
	 */
	private boolean crashReporting;

	public boolean getCrashReporting() {
		return crashReporting;
	}

	@NonNull private String uuid = "";

	/**
	 * A config built without setRetryCount returns 1 here, not 0, because build() copies the
	 * builder's default of 1 over this field's initial 0.
	 */
	public int getRetryCount() {
		return retryCount;
	}

	public String getImei() {
		return imei;
	}

	public String getAppId() {
		return appId;
	}

	public String getPackageName() {
		return packageName;
	}

	private int retryCount;

	/**
	 * Collects values through chained setters, each storing one field and returning this builder,
	 * and turns them into an AppConfig in build(). Fields and setters are interleaved, but order
	 * has no effect, since build() reads every field only when it runs.
	 */
	public final static class Builder {

		private String appId;
		@NonNull
		private Class<?> targetClass;
		private boolean debugMode;
		private ConfigProvider provider;
		@NonNull
		private Class<?> serviceClass;
		private Object extras;
		private boolean firstLaunch = false;
		private List<Class<?>> interceptors;
		private boolean silentMode = false;
		private int environment;
		private boolean encrypted;
		private ConfigListener listener;
		/**
		 * Each setter stores its argument without validation and returns the builder, so calls
		 * chain in any order and the last call for a field wins.
		 */
		public Builder setModel(String model) {
			this.model = model;
			return this;
		}
		private String appToken;
		private String versionName;
		private String region;
		public Builder setTimeout(String timeout) {
			this.timeout = timeout;
			return this;
		}
		private boolean logEnabled;
		public Builder setCrashReporting(boolean crashReporting) {
			this.crashReporting = crashReporting;
			return this;
		}
		public Builder setFirstLaunch(boolean firstLaunch) {
			this.firstLaunch = firstLaunch;
			return this;
		}
		private String channel;
		private int threadCount;
		public Builder setServiceClass(@NonNull Class<?> serviceClass) {
			this.serviceClass = serviceClass;
			return this;
		}
		private String networkType = "";
		private String sessionId = "";
		public Builder setEncrypted(boolean encrypted) {
			this.encrypted = encrypted;
			return this;
		}
		public Builder setListener(ConfigListener listener) {
			this.listener = listener;
			return this;
		}
		public Builder setUserAgent(String userAgent) {
			this.userAgent = userAgent;
			return this;
		}
		private String manufacturer = "";
		public Builder setUuid(@NonNull String uuid) {
			this.uuid = uuid;
			return this;
		}
		public Builder setRetryCount(int retryCount) {
			this.retryCount = retryCount;
			return this;
		}
		public Builder setOsVersion(String osVersion) {
			this.osVersion = osVersion;
			return this;
		}
		public Builder setCacheSize(int cacheSize) {
			this.cacheSize = cacheSize;
			return this;
		}
		private String schemaVersion = "1";
		public Builder setThreadCount(int threadCount) {
			this.threadCount = threadCount;
			return this;
		}
		public Builder setPackageName(String packageName) {
			this.packageName = packageName;
			return this;
		}
		public Builder setTargetClass(@NonNull Class<?> targetClass) {
			this.targetClass = targetClass;
			return this;
		}
		public Builder setCarrier(String carrier) {
			this.carrier = carrier;
			return this;
		}
		private String pushToken = "";
		public Builder setTestTrackUrl(String testTrackUrl) {
			this.testTrackUrl = testTrackUrl;
			return this;
		}
		public Builder setAppId(String appId) {
			this.appId = appId;
			return this;
		}
		public Builder setLocale(String locale) {
			this.locale = locale;
			return this;
		}
		private String buildVersion = "";
		public Builder setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
			return this;
		}
		private String country = "";
		public Builder setProductPrefix(String productPrefix) {
			this.productPrefix = productPrefix;
			return this;
		}
		private String userAgent;
		public Builder setLogEnabled(boolean logEnabled) {
			this.logEnabled = logEnabled;
			return this;
		}
		public Builder setDebugMode(boolean debugMode) {
			this.debugMode = debugMode;
			return this;
		}
		private String appName = "bbznet";
		public Builder setBuildVersion(String buildVersion) {
			this.buildVersion = buildVersion;
			return this;
		}
		private boolean crashReporting = true;
		public Builder setCountry(String country) {
			this.country = country;
			return this;
		}
		public Builder setLanguage(String language) {
			this.language = language;
			return this;
		}
		@NonNull private String uuid = "";
		private String timeout = "200000";
		public Builder setPushToken(String pushToken) {
			this.pushToken = pushToken;
			return this;
		}
		private String deviceId;
		public Builder setBrand(String brand) {
			this.brand = brand;
			return this;
		}
		private String brand = "";
		public Builder setSessionId(String sessionId) {
			this.sessionId = sessionId;
			return this;
		}
		public Builder setImei(String imei) {
			this.imei = imei;
			return this;
		}
		private String imei = "";
		public Builder setDeviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}
		public Builder setManufacturer(String manufacturer) {
			this.manufacturer = manufacturer;
			return this;
		}
		private String carrier = "";
		private String model = "";
		private int cacheSize = 0;
		private String packageName = "";
		private String language = "";
		private String locale = "";
		private String trackUrl = "https://analytics.example:4006/sa?project=demo";
		private String testTrackUrl = "http://analytics-test.example/sa?project=demo_test";
		private String productPrefix = "17305_prdid_";
		private int retryCount = 1;
		/**
		 * Makes a new AppConfig on every call and copies each builder field into it, so one
		 * builder can produce several configs. Later setter calls do not change configs already
		 * built, except through shared objects such as the interceptors list or extras.
		 */
		public AppConfig build() {
			AppConfig config = new AppConfig();

			config.model = model;
			config.osVersion = osVersion;
			config.sessionId = sessionId;
			config.manufacturer = manufacturer;
			config.productPrefix = productPrefix;
			config.trackUrl = trackUrl;
			config.country = country;
			config.networkType = networkType;
			config.timeout = timeout;
			config.packageName = packageName;
			config.brand = brand;
			config.language = language;
			config.schemaVersion = schemaVersion;
			config.testTrackUrl = testTrackUrl;
			config.imei = imei;
			config.locale = locale;
			config.pushToken = pushToken;
			config.carrier = carrier;
			config.buildVersion = buildVersion;
			config.cacheSize = cacheSize;
			config.logEnabled = logEnabled;
			config.retryCount = retryCount;
			config.crashReporting = crashReporting;
			config.appId = appId;
			config.deviceId = deviceId;
			config.debugMode = debugMode;
			config.provider = provider;
			config.targetClass = targetClass;
			config.serviceClass = serviceClass;
			config.uuid = uuid;
			config.threadCount = threadCount;
			config.extras = extras;
			config.interceptors = interceptors;
			config.channel = channel;
			config.region = region;
			config.firstLaunch = firstLaunch;
			config.silentMode = silentMode;
			config.listener = listener;
			config.appToken = appToken;
			config.versionName = versionName;
			config.userAgent = userAgent;
			config.encrypted = encrypted;
			config.environment = environment;

			// These calls act on logging outside this config and run on every build(), so each
			// build sets both classes from that builder's logEnabled, false unless
			// setLogEnabled(true) was called.
			LogConfig.setDebug(logEnabled);
			LogUtils.setDebug(logEnabled);

			// Without an IMEI the manufacturer value is used instead
			if (TextUtils.isEmpty(imei)) {
				// TextUtils.isEmpty is true for null as well as for "", so both fall back. This
				// must stay after the copy of imei above, which would otherwise overwrite it.
				// Example: with setImei never called and setManufacturer("abc"), getImei() returns
				// "abc"; if the manufacturer was also left at "", imei stays "".
				config.imei = manufacturer;
			}

			return config;
		}
		private String osVersion = "";
	}

}
