package com.application.aware.safetylink.screens.preferences.messages;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;
import javax.inject.Named;

// GAP: the message list is not written yet.
public class MessagesFragment extends Fragment {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;
}
