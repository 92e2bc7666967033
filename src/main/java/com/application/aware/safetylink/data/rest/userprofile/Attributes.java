/*
 * Immutable value written by Gson with field names as keys; it has no getters, so only
 * serialisation reads it.
 */
package com.application.aware.safetylink.data.rest.userprofile;

/** Extra profile attributes sent with user.profile.update. */
public class Attributes {
    private final String fullName;
    private final String passport;
    /**
     * Sent under the key isLnD as a boolean and always present.
     */
    private final boolean isLnD;
    private final String additionalInfo;

    public Attributes(String fullName, String passport, boolean isLnD, String additionalInfo) {
        this.fullName = fullName;
        this.passport = passport;
        this.isLnD = isLnD;
        this.additionalInfo = additionalInfo;
    }
}
