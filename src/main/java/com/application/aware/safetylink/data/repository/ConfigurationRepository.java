package com.application.aware.safetylink.data.repository;

import com.application.aware.safetylink.data.models.Configuration;

/** The configuration cached per login. */
public interface ConfigurationRepository {

    /** Returns null when none is cached for this login. */
    Configuration getUserConfig(String login);

    /** Also records the login in the configuration. */
    void saveUserConfig(String login, Configuration config);
}
