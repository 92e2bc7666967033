/*
 * Builds the choices for ServersView from ConstantsProvider and the stored "platform" preference.
 * With channels enabled the choices are every Channel name; otherwise they are the default server,
 * followed by the saved server when it differs.
 */
package com.application.aware.safetylink.screens.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.utils.ConstantsProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/** Offers the channel names, or the default and the current server. */
public class ServersPresenterImpl extends ServersPresenter {
    private final SharedPreferences mSharedPreferences;
    private final ConstantsProvider mConstantsProvider;

    @Inject
    public ServersPresenterImpl(Context context, @Named("user_data") SharedPreferences sharedPreferences, ConstantsProvider constantsProvider) {
        mSharedPreferences = sharedPreferences;
        mConstantsProvider = constantsProvider;
    }

    @Override
    public void bind(ServersView view) {
        List<String> servers = new ArrayList<>();
        // Channel names follow the enum's declaration order.
        if (isChannelsEnabled()) {
            for (Channel channel : Channel.values()) {
                servers.add(channel.name());
            }
        } else {
            servers.add(mConstantsProvider.getServerDefault());
            String current = getPlatform();
            // When nothing is saved, getPlatform returns the default, so the list holds a single
            // entry instead of a duplicate.
            if (!servers.contains(current)) {
                servers.add(current);
            }
        }
        view.updateServers(servers);
    }

    @Override
    public boolean isChannelsEnabled() {
        return mConstantsProvider.isChannelsEnabled();
    }

    @Override
    public String getServerSelected() {
        // With channels on, the stored value is translated to a channel name through
        // Channel.getNameByValue; otherwise the raw stored server is returned.
        return isChannelsEnabled() ? Channel.getNameByValue(getPlatform()) : getPlatform();
    }

    private String getPlatform() {
        // Falls back to the default server when the "platform" key is absent from the user_data
        // preferences.
        return mSharedPreferences.getString("platform", mConstantsProvider.getServerDefault());
    }
}
