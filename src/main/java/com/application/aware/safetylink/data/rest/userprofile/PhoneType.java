package com.application.aware.safetylink.data.rest.userprofile;

public enum PhoneType {
    MOBILE, NONE;

    /** A profile with a phone number sends it as a mobile number. */
    public static PhoneType getDefaultPhoneType(String phone) {
        // Null and empty both give NONE. Any other text, even " ", gives MOBILE.
        return phone == null || phone.isEmpty() ? NONE : MOBILE;
    }
}
