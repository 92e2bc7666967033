package com.application.aware.safetylink.ioc.modules;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.application.aware.safetylink.core.communication.communicators.AzureIoTHubCommunicatorImpl;
import com.application.aware.safetylink.core.communication.communicators.Communicator;
import com.application.aware.safetylink.core.communication.communicators.SocketCommunicatorImpl;
import com.application.aware.safetylink.data.models.Communication;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Chooses the link to the monitoring centre. The IocComponent must inject this module before
 * it is handed to getCommunicationComponent, since provideCommunicator reads the fields.
 */
@Module
public class CommunicationModule {

    @Inject
    @Named("user_data")
    SharedPreferences mSharedPreferences;

    @Inject
    ConfigurationRepository mConfigRepo;

    // Not scoped: each communications thread gets its own communicator.
    @Provides
    public Communicator provideCommunicator() {
        // The stored login selects the user's configuration.
        Configuration config = mConfigRepo.getUserConfig(
                mSharedPreferences.getString(UserOptions.USER_LOGIN, ""));
        // With no configuration, or no communication section, the code falls through to the IoT
        // Hub communicator.
        Communication communication = config != null ? config.getCommunication() : null;
        // A monitoring-centre host in the user's configuration means the CalAMP TCP link.
        if (communication != null && !TextUtils.isEmpty(communication.getServerHost())) {
            return new SocketCommunicatorImpl();
        }
        // This is the default whenever no server host is set, including an empty host string.
        return new AzureIoTHubCommunicatorImpl();
    }
}
