/*
 * Receives the server or channel names to list for selection.
 */
package com.application.aware.safetylink.screens.auth;

import java.util.List;

public interface ServersView {

    void updateServers(List<String> servers);
}
