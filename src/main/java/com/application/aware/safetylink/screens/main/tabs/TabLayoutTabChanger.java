package com.application.aware.safetylink.screens.main.tabs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;

import java.util.Map;

import javax.inject.Inject;

/**
 * Switches the main screen's tabs: the page of each tab is a fragment tagged with its type.
 */
public class TabLayoutTabChanger {
    @Inject
    Analytics mAnalytics;

    public TabLayoutTabChanger() {
        // Injected in the constructor so an instance made with new is ready to use.
        MyApp.getComponent().inject(this);
    }

    /**
     * Shows the page of the given type and hides the others; EMPTY hides them all.
     */
    public void changeTab(FragmentManager fm, Map<TabBottomType, View> tabs, TabBottomType type) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (Map.Entry<TabBottomType, View> tab : tabs.entrySet()) {
            // Every type in tabs must already have a page added under its name as the tag.
            Fragment fragment = fm.findFragmentByTag(tab.getKey().name());
            tab.getValue().setSelected(tab.getKey() == type);
            if (tab.getKey() == type) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Commits now, so the pages have switched when this returns; state loss is allowed, so
        // this does not throw after the state is saved.
        transaction.commitNowAllowingStateLoss();
        // For example, type HAZARD gives the event "Tab_HAZARD".
        mAnalytics.trackEvent(Events.just("Tab_" + type.name()));
    }
}
