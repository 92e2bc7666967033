/*
 * Builds request envelopes for region listing, profile fetch and update, login and logout, sends
 * them through the service from the injected RestServiceFactory, and turns each reply into
 * listener callbacks or a returned Retrofit Response. The blocking variants call execute and hand
 * back the raw Response, while the asynchronous ones enqueue the call and sort the outcome into
 * HTTP failure, empty body, an error flag in the payload, transport failure or success. Region and
 * country lists can be stored with SugarRecord and checked locally to decide whether they need
 * loading. Each remote request wraps its payload in a BaseRequestBody whose type string names the
 * server operation. The only state held is the factory, and getService is called again for every
 * request.
 */
package com.application.aware.safetylink.data.repository;

import android.os.Build;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.models.Country;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.models.Region;
import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.data.rest.authentication.AuthenticationPayload;
import com.application.aware.safetylink.data.rest.authentication.AuthenticationResponse;
import com.application.aware.safetylink.data.rest.base.BaseRequestBody;
import com.application.aware.safetylink.data.rest.logout.LogoutPayload;
import com.application.aware.safetylink.data.rest.logout.LogoutResponse;
import com.application.aware.safetylink.data.rest.userprofile.Attributes;
import com.application.aware.safetylink.data.rest.userprofile.PhoneType;
import com.application.aware.safetylink.data.rest.userprofile.RegionsGetResponse;
import com.application.aware.safetylink.data.rest.userprofile.UserProfile;
import com.application.aware.safetylink.data.rest.userprofile.UserProfileGetPayload;
import com.application.aware.safetylink.data.rest.userprofile.UserProfileGetResponse;
import com.application.aware.safetylink.data.rest.userprofile.UserProfileUpdatePayload;
import com.application.aware.safetylink.data.rest.userprofile.UserProfileUpdateResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.lanneza.android.lanneza.R;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ProfileRepositoryImpl implements ProfileRepository {

    private final String TAG = "ProfileRepositoryImpl";
    /**
     * Source of the REST service; getService may throw InstantiationException, which reaches
     * callers everywhere except logout, where it is caught.
     */
    private final RestServiceFactory restFactory;

    public ProfileRepositoryImpl(RestServiceFactory restServiceFactory) {
        this.restFactory = restServiceFactory;
    }

    @Override
    public Response<RegionsGetResponse> getRegionsAndCountries()
            throws InstantiationException, IOException {
        RegionsGetResponse.RegionsGetPayload payload = new RegionsGetResponse.RegionsGetPayload();
        BaseRequestBody requestBody = new BaseRequestBody(
                "region.list",
                payload);
        // execute runs the request on the calling thread and blocks until it finishes; transport
        // errors surface as IOException, while HTTP error statuses come back inside the Response.
        return this.restFactory.getService().getRegionsAndCountries(requestBody).execute();
    }

    @Override
    public Call<RegionsGetResponse> getRegionsAndCountries(
            final RegionsAndCountriesGetListener listener) throws InstantiationException {
        RegionsGetResponse.RegionsGetPayload payload = new RegionsGetResponse.RegionsGetPayload();
        BaseRequestBody requestBody =
                new BaseRequestBody("region.list", payload);
        // The returned call is already enqueued, so a caller may cancel it but must not enqueue or
        // execute it again, since a Retrofit call runs only once.
        Call<RegionsGetResponse> call =
                this.restFactory.getService().getRegionsAndCountries(requestBody);
        call.enqueue(new Callback<RegionsGetResponse>() {
            @Override
            public void onResponse(Call<RegionsGetResponse> call,
                    Response<RegionsGetResponse> response) {
                // Checks run in order: HTTP status, then a null body, then the server's own error
                // flag; only a body that passes all three reaches onSuccess.
                if (response.isSuccessful()) {
                    RegionsGetResponse regionsGetResponse = response.body();
                    if (regionsGetResponse == null) {
                        listener.onFailure("Regions get response is null");
                        return;
                    }
                    if (regionsGetResponse.isError()) {
                        // The server reports logical errors inside a successful HTTP reply, so the
                        // error text comes from the payload rather than from the status.
                        listener.onFailure(regionsGetResponse.getPayload().getError());
                        return;
                    }

                    listener.onSuccess(regionsGetResponse.getPayload());
                } else {
                    // For a non-2xx status only the HTTP reason phrase is passed on, and the error
                    // body is not read.
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<RegionsGetResponse> call, Throwable throwable) {
                listener.onFailure(throwable.getLocalizedMessage());
            }
        });
        return call;
    }

    @Override
    public void saveRegionsAndCountriesResponse(RegionsGetResponse.RegionsGetPayload payload) {
        // A null payload is ignored. Regions and countries go in two separate transactions, so a
        // failure in the second leaves the regions already stored.
        if (payload != null) {
            SugarRecord.saveInTx(payload.getRegions());
            SugarRecord.saveInTx(payload.getCountries());
        }
    }

    @Override
    public boolean isLoadRegionsAndCountries() {
        // True when either table is empty, so stored regions with no countries (or the reverse)
        // still count as needing a reload.
        return Region.listAll(Region.class).isEmpty() || Country.listAll(Country.class).isEmpty();
    }

    @Override
    public Response<UserProfileGetResponse> getUserProfile()
            throws InstantiationException, IOException {
        UserProfileGetPayload payload = new UserProfileGetPayload();
        BaseRequestBody requestBody =
                new BaseRequestBody("user.profile.get", payload);
        return this.restFactory.getService().getProfile(requestBody)
                .execute();
    }

    @Override
    public void getUserProfile(final ProfileGetListener listener)
            throws InstantiationException {
        UserProfileGetPayload payload = new UserProfileGetPayload();
        BaseRequestBody requestBody =
                new BaseRequestBody("user.profile.get", payload);
        Call<UserProfileGetResponse> userProfileGetResponseCall =
                this.restFactory.getService().getProfile(requestBody);
        userProfileGetResponseCall.enqueue(new Callback<UserProfileGetResponse>() {
            @Override
            public void onResponse(Call<UserProfileGetResponse> call,
                    Response<UserProfileGetResponse> response) {
                if (response.isSuccessful()) {
                    UserProfileGetResponse userProfileGetResponse = response.body();
                    // A successful HTTP status can still carry an empty body.
                    if (userProfileGetResponse == null) {
                        listener.onFailure(MyApp.getAppContext().getString(R.string.error_empty_response));
                        return;
                    }
                    if (userProfileGetResponse.isError()) {
                        listener.onFailure(userProfileGetResponse.getPayload().getError());
                        return;
                    }
                    // Only the profile object inside the payload reaches the listener; anything
                    // else in the payload is dropped.
                    listener.onSuccess(userProfileGetResponse.getPayload().getProfile());
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfileGetResponse> call, Throwable throwable) {
                listener.onFailure(throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Takes the address and title from the stored Profile but email and phone from the arguments,
     * and sends null attributes, unlike the overload that takes individual fields.
     */
    @Override
    public void updateUserProfile(final ProfileUpdateListener listener,
            final String email,
            final String phone,
            final Profile profile)
            throws InstantiationException {
        //address
        UserProfile.AddressInfo addressInfo = new UserProfile.AddressInfo(
                profile.getAddress(), profile.getAddressTwo(),
                profile.getCountry(), profile.getRegion(),
                profile.getCity(), profile.getPostalCode());

        //user profile
        UserProfile userProfile = new UserProfile(
                email,
                profile.getTitle(),
                phone,
                PhoneType.getDefaultPhoneType(phone),
                profile.getPhoneExtension(),
                addressInfo);

        //payload
        UserProfileUpdatePayload payload = new UserProfileUpdatePayload(userProfile, null);

        //request body
        BaseRequestBody requestBody =
                new BaseRequestBody("user.profile.update", payload);

        // On a non-2xx status this variant reports only the reason phrase, whereas the overload
        // taking individual fields forwards the raw error body text.
        Call<UserProfileUpdateResponse> updateProfileCall =
                this.restFactory.getService().updateProfile(requestBody);
        updateProfileCall.enqueue(new Callback<UserProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<UserProfileUpdateResponse> call,
                    Response<UserProfileUpdateResponse> response) {
                if (response.isSuccessful()) {
                    UserProfileUpdateResponse profileUpdateResponse = response.body();
                    // A successful HTTP status can still carry an empty body.
                    if (profileUpdateResponse == null) {
                        listener.onFailure(MyApp.getAppContext().getString(R.string.error_empty_response));
                    } else if (profileUpdateResponse.isError()) {
                        // The error text is read directly from the payload's error field.
                        listener.onFailure(profileUpdateResponse.getPayload().error);
                    } else {
                        listener.onSuccess();
                    }
                } else {
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfileUpdateResponse> call, Throwable t) {
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public Call<AuthenticationResponse> fetchUserProfile(final LoginListener loginListener,
            String licenseVersion, String userVersion, String callSignOrEmail, String password,
            String deviceIdentifier, String apiClientName, String apiClientKey, boolean isCallSign)
            throws InstantiationException {
        AuthenticationPayload payload = new AuthenticationPayload();
        payload.setLicenseVersion(licenseVersion);
        payload.setUserVersion(userVersion);
        payload.setDeviceIdentifier(deviceIdentifier);
        // Call-sign login sends no password; email login sends both the email and the password,
        // and the single credential string fills whichever field applies.
        if (isCallSign) {
            payload.setCallSign(callSignOrEmail);
        } else {
            payload.setEmail(callSignOrEmail);
            payload.setPassword(password);
        }

        // The platformVersion string resource is used as a format with two arguments: the OS
        // release name first, then the SDK level as text.
        String apiVersion = String.format(MyApp.getAppContext().getString(R.string.platformVersion),
                Build.VERSION.RELEASE, String.valueOf(Build.VERSION.SDK_INT));
        payload.setApiClient(new AuthenticationPayload.ApiClient(apiClientName, apiClientKey, apiVersion));
        payload.setRealtime(false);

        // Built with setters instead of the two-argument constructor used elsewhere; the generic
        // type ties the body to the authentication payload.
        BaseRequestBody<AuthenticationPayload> requestBody = new BaseRequestBody<>();
        requestBody.setPayload(payload);
        requestBody.setType("user.login");

        Call<AuthenticationResponse> call = this.restFactory.getService().authenticate(requestBody);
        call.enqueue(new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse> call,
                    Response<AuthenticationResponse> response) {
                if (response.isSuccessful()) {
                    AuthenticationResponse authenticationResponse = response.body();
                    if (authenticationResponse != null) {
                        AuthenticationResponse.AuthPayload payload = authenticationResponse.getPayload();
                        // A reply with the error flag set reports payload_error together with the
                        // server's message.
                        if (authenticationResponse.getError()) {
                            loginListener
                                    .onFailure(R.string.payload_error, payload.getError());
                        } else {
                            // A login that succeeds without a profile counts as a failure, so
                            // onSuccess always receives a payload whose profile is non-null.
                            if (payload.getProfile() == null) {
                                loginListener.onFailure(R.string.profile_empty);
                                return;
                            }
                            loginListener.onSuccess(payload);
                        }
                    } else {
                        loginListener.onFailure(R.string.payload_error,
                                MyApp.getAppContext().getString(R.string.error_empty_response));
                    }
                } else {
                    // For a non-2xx status the error body is parsed as an AuthenticationResponse
                    // to pull out the server's message. Any exception here, including a
                    // NullPointerException when parsing yields no object or no payload, is
                    // reported as connect_error and recorded.
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            // string() consumes the body stream, so the body can be read only
                            // once.
                            String errorResponse = errorBody.string();
                            AuthenticationResponse.AuthPayload payload =
                                    new Gson().fromJson(errorResponse,
                                            AuthenticationResponse.class).getPayload();
                            loginListener
                                    .onFailure(R.string.payload_error, payload.getError());
                        } else {
                            loginListener.onFailure(R.string.payload_error,
                                    MyApp.getAppContext().getString(R.string.error_empty_response));
                        }
                    } catch (Exception ex) {
                        loginListener.onFailure(R.string.connect_error,
                                ex.getMessage() != null ? ex.getMessage() : "");
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call,
                    Throwable t) {
                // A ProtocolException is reported as wrong credentials with an empty detail. Every
                // other throwable maps to connect_error, with its message or an empty string.
                if (t instanceof ProtocolException) {
                    loginListener.onFailure(R.string.credentials_incorrect, "");
                } else {
                    loginListener.onFailure(R.string.connect_error,
                            t.getMessage() != null ? t.getMessage() : "");
                }
            }
        });
        return call;
    }

    @Override
    public Profile getLocalProfile(String email) {
        // Purely local lookup keyed by login email; no request is sent.
        return Profile.getByUserLogin(email);
    }

    /**
     * Sends the full set of fields, including the attributes (full name, passport, flag and
     * additional info) that the Profile-based overload leaves null.
     */
    @Override
    public void updateUserProfile(final ProfileUpdateListener listener,
            String email,
            String title,
            String phone,
            String phoneExtension,
            String country,
            String region,
            String address1,
            String address2,
            String city,
            String postCode,
            String passport,
            String fullName,
            boolean isLnD,
            String additionalInfo)
            throws InstantiationException {
        //address
        UserProfile.AddressInfo addressInfo = new UserProfile.AddressInfo(
                address1, address2,
                country, region,
                city, postCode);

        //user profile
        UserProfile userProfile = new UserProfile(
                email,
                title,
                phone,
                PhoneType.getDefaultPhoneType(phone),
                phoneExtension,
                addressInfo);

        //attributes
        Attributes attributes = new Attributes(fullName, passport, isLnD, additionalInfo);

        //payload
        UserProfileUpdatePayload payload = new UserProfileUpdatePayload(userProfile, attributes);

        //request body
        BaseRequestBody requestBody =
                new BaseRequestBody("user.profile.update", payload);

        Call<UserProfileUpdateResponse> updateProfileCall =
                this.restFactory.getService().updateProfile(requestBody);
        updateProfileCall.enqueue(new Callback<UserProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<UserProfileUpdateResponse> call,
                    Response<UserProfileUpdateResponse> response) {
                if (response.isSuccessful()) {
                    UserProfileUpdateResponse profileUpdateResponse = response.body();
                    if (profileUpdateResponse == null) {
                        listener.onFailure(MyApp.getAppContext().getString(R.string.error_empty_response));
                    } else if (profileUpdateResponse.isError()) {
                        listener.onFailure(profileUpdateResponse.getPayload().error);
                    } else {
                        listener.onSuccess();
                    }
                } else {
                    // The raw error body text is forwarded unparsed. If reading it throws
                    // IOException, the listener gets the reason phrase instead and the exception
                    // is recorded.
                    ResponseBody responseBody = response.errorBody();
                    if (responseBody != null) {
                        try {
                            listener.onFailure(responseBody.string());
                        } catch (IOException ex) {
                            listener.onFailure(response.message());
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }
                    } else {
                        listener.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileUpdateResponse> call, Throwable t) {
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public Call<LogoutResponse> logout(final LogoutListener listener) {
        LogoutPayload payload = new LogoutPayload();

        BaseRequestBody<LogoutPayload> requestBody = new BaseRequestBody<>();
        requestBody.setPayload(payload);
        requestBody.setType("user.logout");

        // Only getService can throw InstantiationException here. It is caught inside the method,
        // so logout declares no checked exception but then returns null after notifying the
        // listener.
        try {
            Call<LogoutResponse> call = this.restFactory.getService().logOut(requestBody);
            call.enqueue(new Callback<LogoutResponse>() {
                @Override
                public void onResponse(Call<LogoutResponse> call,
                        Response<LogoutResponse> response) {
                    // Any 2xx status counts as success, and the body is not examined.
                    if (response.isSuccessful()) {
                        listener.onSuccess();
                    } else {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                String errorResponse = errorBody.string();
                                // Error bodies are parsed as LogoutResponse JSON to extract the
                                // server's message. A parse failure or a missing payload drops
                                // into the catch below.
                                LogoutResponse.Payload payload = new Gson().fromJson(errorResponse,
                                        LogoutResponse.class).getPayload();
                                listener.onFailure(payload.getErrorMessage());
                            } else {
                                listener.onFailure(
                                        MyApp.getAppContext().getString(R.string.error_empty));
                            }
                        } catch (Exception ex) {
                            // Parse problems are logged, passed to the listener as the exception
                            // message and recorded, so the listener hears of every failed logout.
                            Timber.tag(TAG).e("Error json parse: %s", ex.getMessage());
                            listener.onFailure(ex.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }
                    }
                }

                @Override
                public void onFailure(Call<LogoutResponse> call, Throwable t) {
                    // A transport failure hands over the throwable's message, or an empty string
                    // when it has none.
                    listener.onFailure(t.getMessage() != null ? t.getMessage() : "");
                }
            });
            return call;
        } catch (InstantiationException e) {
            e.printStackTrace();
            listener.onFailure(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            // A null return means no request was started; the listener has already received
            // onFailure.
            return null;
        }
    }
}
