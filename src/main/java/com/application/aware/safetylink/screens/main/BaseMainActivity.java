package com.application.aware.safetylink.screens.main;

import android.os.Bundle;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * Main screen: the bottom tabs and the main content.
 */
public class BaseMainActivity extends BaseActivity {
    @Inject
    TabPageFactory mTabPageFactory;
    @Inject
    List<TabBottomType> mTabBottomTypes;
    @Inject
    MainPresenter mPresenter;
    @Inject
    Analytics mAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInjector().getActivityComponent(this).inject(this);
        // GAP: main screen UI (tabs, toolbar, indicators) as the MainView of mPresenter
    }
}
