/*
 * Concrete DisplayPresenter that Dagger can build, because its constructor carries @Inject and
 * lists what it takes from the graph.
 */
package com.application.aware.safetylink.screens.preferences.display;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;

import javax.inject.Inject;
import javax.inject.Named;

public class DisplayPresenterImpl extends DisplayPresenter {

    @Inject
    public DisplayPresenterImpl(Context context,
                                @Named("user_data") SharedPreferences sharedPreferences,
                                ConfigurationRepository configurationRepository,
                                TabPageFactory tabPageFactory,
                                Analytics analytics) {
    }
}
