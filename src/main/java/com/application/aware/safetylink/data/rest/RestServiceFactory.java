package com.application.aware.safetylink.data.rest;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.application.aware.safetylink.utils.ConstantsProvider;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RestService for the server stored in the "platform" preference (the login screen
 * writes it), and builds it again when that preference changes.
 */
public class RestServiceFactory {
    private final OkHttpClient mClient;
    private final Gson mGson;
    private final SharedPreferences mSharedPreferences;
    private final ConstantsProvider mConstantsProvider;
    private final RestServiceProvider mRestServiceProvider;

    /**
     * The URL mService was built for, so a change in the stored server can be detected.
     */
    private String mBaseUrl;
    private RestService mService;

    public RestServiceFactory(OkHttpClient client, Gson gson, SharedPreferences sharedPreferences,
                              ConstantsProvider constantsProvider, RestServiceProvider restServiceProvider) {
        mClient = client;
        mGson = gson;
        mSharedPreferences = sharedPreferences;
        mConstantsProvider = constantsProvider;
        mRestServiceProvider = restServiceProvider;
    }

    /**
     * Throws InstantiationException when no server is set, and IllegalArgumentException when the
     * stored address is not a valid base URL.
     */
    public synchronized RestService getService() throws InstantiationException {
        // Read again on every call, so a changed server applies from the next request onward.
        String baseUrl = mSharedPreferences.getString("platform", mConstantsProvider.getServerDefault());
        // An empty string counts as no server.
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new InstantiationException("No server address");
        }
        // Retrofit rejects a base URL without a trailing slash. With the slash, a stored
        // ".../rest" becomes ".../rest/" and requests go to ".../rest/api".
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        // Rebuilt only when the URL changes. The comparison comes after adding the slash, so "x"
        // and "x/" count as the same server.
        if (mService == null || !baseUrl.equals(mBaseUrl)) {
            mService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    // Callbacks run on the main thread, as Retrofit does by default on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(RestService.class);
            mBaseUrl = baseUrl;
            // The provider gets every new service, so whoever reads it from there follows a server
            // change.
            mRestServiceProvider.setRestService(mService);
        }
        return mService;
    }
}
