/*
 * Answers whether the device has a connected active network, asking ConnectivityManager on each
 * call.
 */
package com.application.aware.safetylink.core.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private final Context mContext;

    public ConnectionDetector(Context context) {
        mContext = context;
    }

    public boolean isConnectedToInternet() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // The result is false when the service or active network is missing, or when that network
        // is not connected.
        return info != null && info.isConnected();
    }
}
