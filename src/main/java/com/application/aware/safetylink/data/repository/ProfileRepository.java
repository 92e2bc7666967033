/*
 * Contract for the user's REST account requests and the local profile: region and country lists,
 * getting and updating the profile, login and logout. Region lists and profile fetches each come
 * in a blocking form, returning a Response and throwing IOException, and in an asynchronous form
 * that reports to one of the nested listener interfaces. Each nested listener has an onSuccess and
 * an onFailure method.
 */
package com.application.aware.safetylink.data.repository;

import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.rest.authentication.AuthenticationResponse;
import com.application.aware.safetylink.data.rest.logout.LogoutResponse;
import com.application.aware.safetylink.data.rest.userprofile.RegionsGetResponse;
import com.application.aware.safetylink.data.rest.userprofile.UserProfileGetResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/** Login, logout, profile and region requests to the REST server, and the local profile. */
public interface ProfileRepository {

    /**
     * Runs synchronously and throws IOException when the transport fails.
     */
    Response<RegionsGetResponse> getRegionsAndCountries() throws InstantiationException, IOException;

    /**
     * Asynchronous form. The result goes to the listener, and the returned Call can be cancelled.
     */
    Call<RegionsGetResponse> getRegionsAndCountries(RegionsAndCountriesGetListener listener) throws InstantiationException;

    void saveRegionsAndCountriesResponse(RegionsGetResponse.RegionsGetPayload payload);

    boolean isLoadRegionsAndCountries();

    Response<UserProfileGetResponse> getUserProfile() throws InstantiationException, IOException;

    void getUserProfile(ProfileGetListener listener) throws InstantiationException;

    /**
     * One overload takes a Profile object; the other takes each field separately.
     */
    void updateUserProfile(ProfileUpdateListener listener, String email, String phone, Profile profile) throws InstantiationException;

    /**
     * The login request. Its result arrives through loginListener, and the Call is returned for
     * cancelling.
     */
    Call<AuthenticationResponse> fetchUserProfile(LoginListener loginListener, String licenseVersion, String userVersion,
                                                  String callSignOrEmail, String password, String deviceIdentifier,
                                                  String apiClientName, String apiClientKey, boolean isCallSign) throws InstantiationException;

    Profile getLocalProfile(String email);

    /**
     * Field-by-field overload with more values than Profile holds, such as passport and
     * additionalInfo.
     */
    void updateUserProfile(ProfileUpdateListener listener, String email, String title, String phone, String phoneExtension,
                           String country, String region, String address1, String address2, String city, String postCode,
                           String passport, String fullName, boolean isLnD, String additionalInfo) throws InstantiationException;

    /** Returns null when the request could not be built; the listener has then been told. */
    Call<LogoutResponse> logout(LogoutListener listener);

    /**
     * Callbacks for the asynchronous region and country request.
     */
    interface RegionsAndCountriesGetListener {
        void onSuccess(RegionsGetResponse.RegionsGetPayload payload);

        void onFailure(String errorMessage);
    }

    /**
     * Callbacks for the asynchronous profile fetch.
     */
    interface ProfileGetListener {
        void onSuccess(Profile profile);

        void onFailure(String errorMessage);
    }

    /**
     * Callbacks for both updateUserProfile overloads.
     */
    interface ProfileUpdateListener {
        void onSuccess();

        void onFailure(String errorMessage);
    }

    interface LoginListener {
        void onSuccess(AuthenticationResponse.AuthPayload authPayload);

        /** type is a string resource id naming the kind of failure. */
        void onFailure(int type, String... errorMessage);
    }

    /**
     * Callbacks for logout.
     */
    interface LogoutListener {
        void onSuccess();

        void onFailure(String errorMessage);
    }
}
