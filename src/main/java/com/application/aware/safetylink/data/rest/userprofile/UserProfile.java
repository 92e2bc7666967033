/*
 * Builds the profile part of the update request as immutable nested objects with no getters, so
 * only Gson's serialisation reads them.
 */
package com.application.aware.safetylink.data.rest.userprofile;

/** The profile part of user.profile.update. */
public class UserProfile {
    private final String email;
    private final String title;
    private final String phone;
    /**
     * Written as the constant's name, MOBILE or NONE, by Gson's default enum handling;
     * PhoneType.getDefaultPhoneType gives NONE for a null or empty phone and MOBILE otherwise.
     */
    private final PhoneType phoneType;
    private final String phoneExtension;
    /**
     * Nested as an address object inside the profile object.
     */
    private final AddressInfo address;

    public UserProfile(String email, String title, String phone, PhoneType phoneType, String phoneExtension, AddressInfo address) {
        this.email = email;
        this.title = title;
        this.phone = phone;
        this.phoneType = phoneType;
        this.phoneExtension = phoneExtension;
        this.address = address;
    }

    /**
     * Holds the postal address; each field becomes a key of that nested object.
     */
    public static class AddressInfo {
        private final String address;
        private final String addressTwo;
        private final String country;
        private final String region;
        private final String city;
        private final String postalCode;

        public AddressInfo(String address, String addressTwo, String country, String region, String city, String postalCode) {
            this.address = address;
            this.addressTwo = addressTwo;
            this.country = country;
            this.region = region;
            this.city = city;
            this.postalCode = postalCode;
        }
    }
}
