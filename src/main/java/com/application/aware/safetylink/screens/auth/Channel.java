package com.application.aware.safetylink.screens.auth;

/** The servers offered by name when channels are enabled. */
public enum Channel {
    LOCAL("http://localhost:8080/");

    public final String address;

    Channel(String address) {
        this.address = address;
    }

    /** null when no channel has this name. */
    public static Channel getByName(String name) {
        for (Channel channel : values()) {
            // The name match ignores case, so "local" finds LOCAL. A null name matches nothing and
            // gives null.
            if (channel.name().equalsIgnoreCase(name)) {
                return channel;
            }
        }
        return null;
    }

    /** The name of the channel at address, or null when there is none. */
    public static String getNameByValue(String address) {
        for (Channel channel : values()) {
            // The address match is exact, so a missing trailing slash or a case difference finds
            // nothing.
            if (channel.address.equals(address)) {
                return channel.name();
            }
        }
        return null;
    }
}
