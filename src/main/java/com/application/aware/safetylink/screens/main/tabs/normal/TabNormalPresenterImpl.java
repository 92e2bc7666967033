/*
 * Reports whether the stored text presentation equals the 10-code option, using the default
 * presentation when none is stored.
 */
package com.application.aware.safetylink.screens.main.tabs.normal;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.utils.configuration.UserOptions;

import javax.inject.Inject;
import javax.inject.Named;

public class TabNormalPresenterImpl extends TabNormalPresenter {
    private final SharedPreferences mUserSharedPreferences;

    @Inject
    public TabNormalPresenterImpl(Application application, @Named("user_data") SharedPreferences userSharedPreferences) {
        mUserSharedPreferences = userSharedPreferences;
    }

    @Override
    public boolean is10CodesAvailable() {
        // Read on every call, so a changed preference shows the next time the tab builds its view.
        // Calling equals on the constant side avoids a null dereference.
        return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(mUserSharedPreferences
                .getString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    }
}
