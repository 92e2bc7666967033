/*
 * Sugar ORM row for the user's profile, found by the user_login column with getByUserLogin and
 * written with saveInTransaction. Country and region have no setters here, unlike the other text
 * fields.
 */
package com.application.aware.safetylink.data.models;

import com.orm.SugarRecord;

import java.util.List;

/** The user's profile: sent by the server at login and kept locally, one row per login. */
public class Profile extends SugarRecord {
    /**
     * Must be set before saving, or getByUserLogin cannot find the row.
     */
    private String userLogin;
    /**
     * Primitive flags, false until set.
     */
    private boolean termsOfUseAccepted;
    private boolean callSignAccount;
    private String fullName;
    private String title;
    private String phoneExtension;
    private String address;
    private String addressTwo;
    private String country;
    private String region;
    private String city;
    private String postalCode;

    public static Profile getByUserLogin(String userLogin) {
        // A null login returns null straight away, without running a query.
        if (userLogin == null) {
            return null;
        }
        List<Profile> profiles = find(Profile.class, "user_login = ?", userLogin);
        // If a login has several rows, the first one the database returns is used; no order is
        // requested. No rows gives null.
        return profiles.isEmpty() ? null : profiles.get(0);
    }

    public void saveInTransaction() {
        // saveInTx wraps this single save in a database transaction.
        saveInTx(this);
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public boolean isTermsOfUseAccepted() {
        return termsOfUseAccepted;
    }

    public void setTermsOfUseAccepted(boolean termsOfUseAccepted) {
        this.termsOfUseAccepted = termsOfUseAccepted;
    }

    public boolean isCallSignAccount() {
        return callSignAccount;
    }

    public void setCallSignAccount(boolean callSignAccount) {
        this.callSignAccount = callSignAccount;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
