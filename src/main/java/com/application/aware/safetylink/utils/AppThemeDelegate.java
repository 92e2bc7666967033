/*
 * Holds the user-data preferences, which are filled by field injection rather than through a
 * constructor.
 */
package com.application.aware.safetylink.utils;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

public class AppThemeDelegate {

    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;
}
