package com.application.aware.safetylink.screens.main.tabs;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.analytics.Analytics;

import javax.inject.Inject;

public class TabLayoutTabChanger {
    @Inject
    Analytics mAnalytics;

    public TabLayoutTabChanger() {
        MyApp.getComponent().inject(this);
        // GAP: switching the main screen's tabs
    }
}
