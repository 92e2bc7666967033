package com.application.aware.safetylink.core;

import com.application.aware.safetylink.core.calamp.CalAMP_Constants;

/**
 * Receives the actions the user starts in the app (for example to pass them to the companion).
 */
public interface LanneZaUIRequestsListener {
    /**
     * Which side started the request: the user, the companion or the monitor.
     */
    enum RequestCause {
        USER, COMPANION, MONITOR
    }

    void onActivityMessageRequest(CalAMP_Constants.ALONE_ACTION_TYPE action, RequestCause reason);
}
