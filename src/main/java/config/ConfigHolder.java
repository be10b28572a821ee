/*
 * Holds baseUrl, which the splash chain sets from remote config, and builds Retrofit clients on
 * that URL.
 */
package config;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Remote config read by the splash chain. baseUrl is the content server ("base_url").
 */
public class ConfigHolder {
    public static String baseUrl;

    /**
     * The content API client on baseUrl; callbacks run on the main thread, as on Android.
     */
    public static Retrofit getClient() {
        final Handler main = new Handler(Looper.getMainLooper());
        // A new client is built on every call using baseUrl as it is at that moment. The builder
        // throws if baseUrl is null or is not an http(s) URL, and also if its path does not end in
        // a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
