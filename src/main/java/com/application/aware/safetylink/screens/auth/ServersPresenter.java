package com.application.aware.safetylink.screens.auth;

public abstract class ServersPresenter {

    /** Hands the view the list to choose from. */
    public abstract void bind(ServersView view);

    /**
     * Does nothing by default. A subclass that keeps the view should override this to drop it.
     */
    public void unbind() {
    }

    public abstract boolean isChannelsEnabled();

    /** The current server address, or its channel name when channels are enabled. */
    public abstract String getServerSelected();
}
