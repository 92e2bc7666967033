package com.application.aware.safetylink.utils;

import com.application.aware.safetylink.screens.main.BaseMainActivity;
import com.application.aware.safetylink.screens.preferences.messages.MessagesActivity;

/**
 * The screens that notifications open: the main screen as parent, and the messages list.
 */
public class PreferencesActivityParentProvider {

    /**
     * A class name string, for places that take a name rather than a Class.
     */
    public String getParentActivityName() {
        return BaseMainActivity.class.getName();
    }

    /**
     * Returned as a Class so it can serve directly as an Intent target.
     */
    public Class<?> getMessagesActivity() {
        return MessagesActivity.class;
    }
}
