/*
 * Builds the rows of an app information screen once the background service is connected, then
 * hands them to the view. collectAppInfo assembles header rows and label/value rows covering
 * device and app details, companion data, the user profile, monitor status and timers, the saved
 * manual location, configuration versions and the current server. The user options are loaded once
 * in the constructor and decide which optional rows appear. Several values come from getService(),
 * which is why the list is built in handleServiceConnection.
 */
package com.application.aware.safetylink.screens.preferences.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.core.common.UtilitiesTime;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.companion.UtilitiesCompanion;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.models.Options;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;
import com.application.aware.safetylink.screens.preferences.HeaderedPreferenceViewModel;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AppInfoPresenterImpl extends AppInfoPresenter {
    private final Context context;
    private final SharedPreferences mSharedPreferences;
    private final TabPageFactory mTabPageFactory;
    private final ProfileRepository mProfileRepo;
    private final ConfigurationRepository mConfigurationRepository;
    private final Options mAppOptions;


    @Inject
    public AppInfoPresenterImpl(Context context,
                                @Named("user_data") SharedPreferences sharedPreferences,
                                TabPageFactory tabPageFactory,
                                ProfileRepository profileRepository,
                                ConfigurationRepository configurationRepository) {
        super(context);
        this.context = context;
        mSharedPreferences = sharedPreferences;
        mTabPageFactory = tabPageFactory;
        mProfileRepo = profileRepository;
        mConfigurationRepository = configurationRepository;
        // The options are read once here from the config of the saved login (empty login if none),
        // so later changes to that config are not seen by this instance.
        mAppOptions = configurationRepository.getUserConfig(sharedPreferences.getString(UserOptions.USER_LOGIN, "")).getOptions();
    }

    @Override
    protected void handleServiceConnection() {
        // Rows are built only after connection because collectAppInfo queries the service; nothing
        // is built when no view is attached.
        if (getView() != null)
            getView().setData(collectAppInfo(getView().getDeviceUID()));
    }

    /**
     * Rows created with true carry no value and open a group such as about, user info or
     * configuration; rows created with false pair a label with a value.
     */
    private List<HeaderedPreferenceViewModel> collectAppInfo(DeviceUID deviceUID) {

        List<HeaderedPreferenceViewModel> viewModels = new ArrayList<>();
        viewModels.add(new HeaderedPreferenceViewModel(true, context.getString(R.string.appinfo_about), null));
        // The license row is left out when the view supplies no DeviceUID.
        if (null != deviceUID)
            viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_licenseid), deviceUID.DeviceId));

        viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_appname), Utilities.GetApplicationName(context)));
        viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_appversion), Utilities.getApplicationVersion(context)));

        // The companion group needs both the UtilitiesCompanion check and the user's companion
        // option.
        if (UtilitiesCompanion.isCompanionAllowed(false, false) && mAppOptions.getSlCompanion()) {

            viewModels.add(new HeaderedPreferenceViewModel(true, context.getString(R.string.appinfo_companion), null));

            final String batlevel = getService().GetCompanionBatteryLevel();
            viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_battery), (batlevel == null) ? "--" : batlevel));

            viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_name), getCompanionInfo()));
        }

        final String login = mSharedPreferences.getString(UserOptions.USER_LOGIN, "");
        Profile localProfile = mProfileRepo.getLocalProfile(login);

        viewModels.add(new HeaderedPreferenceViewModel(true, context.getString(R.string.appinfo_userinfo), null));

        // The login is shown in the email row, except for call-sign accounts, which get no email
        // row.
        if(!localProfile.isCallSignAccount()) {
            viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_email), login));
        }
        viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_fullname), localProfile.getFullName()));

        // True only when the stored text presentation equals the ten-codes display value; a
        // missing key falls back to the default's display value. This flag picks the wording of
        // the status labels below.
        final boolean useTenCodes = UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(
                mSharedPreferences.getString(UserOptions.TEXT_PRESENTATION,
                        UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
        viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_monitorstatus),
                getService().GetCurrentMonitorState().getMonitorStatus(useTenCodes)));

        // A resource flag controls the sign-off row; a stored time of 0 means none was set and
        // shows "---".
        final boolean signOffTimeEnabled = context.getResources().getBoolean(R.bool.signoff_time_enabled);
        if (signOffTimeEnabled) {
            final String status = MONITOR_CENTER_STATE.SIGN_OFF_TIMER.toString(useTenCodes);
            long time = mSharedPreferences.getLong(UserOptions.SIGN_OFF_TIME, 0L);
            final String signOffTime = time != 0 ? UtilitiesTime.formatDateTime(time, false, context) : "---";
            viewModels.add(new HeaderedPreferenceViewModel(false, status, signOffTime));
        }

        // Each timer time is read twice, once to test for 0 and once to format it; 0 shows "---".
        // Both strings are computed even when their rows are not added.
        final String hazardTimerTime = getService().GetCurrentMonitorState().getTimeMs(MONITOR_CENTER_STATE.HAZARD_TIMER) != 0 ?
                UtilitiesTime.formatDateTime(getService().GetCurrentMonitorState().getTimeMs(MONITOR_CENTER_STATE.HAZARD_TIMER), false, context) : "---";
        final String safetyTimerTime = getService().GetCurrentMonitorState().getTimeMs(MONITOR_CENTER_STATE.SAFETY_TIMER) != 0 ?
                UtilitiesTime.formatDateTime(getService().GetCurrentMonitorState().getTimeMs(MONITOR_CENTER_STATE.SAFETY_TIMER), false, context) : "---";

        // The safety timer row needs the check-in option and the mode being allowed; the hazard
        // row below checks the HAZARD mode but shows the hazard timer's time.
        if (mAppOptions.getCheckin() && mTabPageFactory.isModeAllowed(MONITOR_CENTER_STATE.SAFETY_TIMER)) {
            viewModels.add(new HeaderedPreferenceViewModel(false, MONITOR_CENTER_STATE.SAFETY_TIMER.toString(useTenCodes),
                    safetyTimerTime));
        }

        if (mAppOptions.getHazard() && mTabPageFactory.isModeAllowed(MONITOR_CENTER_STATE.HAZARD)) {
            viewModels.add(new HeaderedPreferenceViewModel(false, MONITOR_CENTER_STATE.HAZARD.toString(useTenCodes),
                    hazardTimerTime));
        }

        viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_manuallocation),
                mSharedPreferences.getString(UserOptions.MANUAL_LOCATION, context.getString(R.string.none))));

        final Configuration userConfig= mConfigurationRepository.getUserConfig(login);
        viewModels.add(new HeaderedPreferenceViewModel(true, context.getString(R.string.appinfo_configuration), null));
        // Shows the stored platform value as it is, or the default_platform resource when none is
        // saved, without mapping it to a channel name.
        viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_regserver),
                mSharedPreferences.getString(
                        "platform",
                        context.getString(R.string.default_platform))));
        viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_licensever),
                userConfig.getLicenseVersion()));
        viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_userver),
                userConfig.getUserVersion()));

        CommunicationsState communicationsState = getService().GetCurrentCommunicationsState();
        // With no communications state, both server rows are left out.
        if (communicationsState != null) {
            viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_servername), communicationsState.serverHostName.get()));
            // For host "example.host" and port 443 this shows "example.host:443 (TLS)"; the "
            // (TLS)" suffix is fixed text and is not read from the state.
            viewModels.add(new HeaderedPreferenceViewModel(false, context.getString(R.string.appinfo_server), communicationsState.serverHost.get() + ":" + communicationsState.serverPort.get() + " (TLS)"));
        }

        return viewModels;
    }

    /**
     * Uses "--" when no companion is selected; when version info exists, it is put on a second
     * line, e.g. "--\n" followed by the versions.
     */
    private String getCompanionInfo() {
        String id = getService().GetCompanionSelectedId();
        id = (id == null) ? "--" : id;
        String versionInfo = getService().GetCompanionVersions();
        return (versionInfo == null) ? id : (id + '\n' + versionInfo);
    }


    /**
     * Nothing is done on disconnect, so the view keeps the rows it was last given.
     */
    @Override
    protected void handleServiceDisconnection() {

    }
}
