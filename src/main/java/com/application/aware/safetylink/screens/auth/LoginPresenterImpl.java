/*
 * Checks the login form, records the chosen platform, then asks the profile repository to
 * authenticate; the response handler saves the profile, session flags and any new configuration,
 * optionally loads regions and countries, and finally gives the view an ordered list of auth pages
 * to show. Password reset uses the same platform handling but calls the reset repository instead.
 * Login stores its inputs in fields that the asynchronous login listener reads later. Every
 * started call is kept in apiRequests so that unbind can cancel it. The manifest schema version,
 * read once, is compared with the stored one to decide whether cached configuration versions go
 * with the request.
 */
package com.application.aware.safetylink.screens.auth;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.common.DeviceUID;
import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.data.models.Configuration;
import com.application.aware.safetylink.data.models.Options;
import com.application.aware.safetylink.data.models.Profile;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.data.repository.ResetPasswordRepository;
import com.application.aware.safetylink.data.rest.authentication.AuthenticationResponse;
import com.application.aware.safetylink.data.rest.userprofile.RegionsGetResponse;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orm.util.Crypto;
import com.lanneza.android.lanneza.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;

import timber.log.Timber;

public class LoginPresenterImpl extends LoginPresenter {
    /**
     * Held weakly; the callbacks check it for null before reading strings, and login falls back to
     * MyApp's context when building request data.
     */
    private final WeakReference<Context> mContext;
    private final AuthErrorParser mAuthErrorParser;
    private final ConstantsProvider constantsProvider;
    private final ConfigurationRepository mConfigRepo;
    private final ProfileRepository mProfileRepo;
    private final ResetPasswordRepository mResetPasswordRepository;
    private final SharedPreferences mSharedPreferences;
    /**
     * Collects the calls started by login, region loading and password reset, so cancelRequests
     * can reach all of them.
     */
    private final List<Call<?>> apiRequests = new ArrayList<>();
    /**
     * Read from the manifest meta-data at construction; 0 when the key is absent or reading fails.
     */
    private final int mSchemaVersion;
    private final Crypto crypto;

    /**
     * These four fields are written by login just before the request starts and read by
     * mLoginListener when the response arrives, so they always describe the latest login attempt.
     */
    private String mUserLogin;
    private String mUserPassword;
    private boolean mRememberMe;
    private boolean mIsCallSign;

    @Inject
    public LoginPresenterImpl(Application context,
                              AuthErrorParser authErrorParser,
                              ConstantsProvider constantsProvider,
                              ConfigurationRepository mConfigRepo,
                              ProfileRepository mProfileRepo,
                              ResetPasswordRepository resetPasswordRepository,
                              @Named("user_data") SharedPreferences sharedPreferences,
                              Crypto crypto) {
        mContext = new WeakReference<>(context.getApplicationContext());
        this.mAuthErrorParser = authErrorParser;
        this.constantsProvider = constantsProvider;
        this.mConfigRepo = mConfigRepo;
        this.mProfileRepo = mProfileRepo;
        this.mResetPasswordRepository = resetPasswordRepository;
        this.mSharedPreferences = sharedPreferences;
        // getSchemaVersion reads mContext, so this must stay after mContext is assigned.
        this.mSchemaVersion = getSchemaVersion();
        this.crypto = crypto;
    }

    @Override
    public void unbind() {
        cancelRequests();
    }

    private void cancelRequests() {
        for (Call<?> call : apiRequests) {
            Utils.cancelCall(call);
        }
    }

    @Override
    public void login(String userLogin, String userPassword, boolean rememberMe, String channelName, DeviceUID uid, boolean acceptTerms) {
        // Starts from the build flag; a login that matches the email pattern switches it off
        // below.
        boolean isCallSign = isCallSignEnabled();
        if (getView() != null) {
            getView().clearErrors();
        }

        if (userLogin.isEmpty()) {
            if (getView() != null) {
                getView().showEmptyLoginError();
            }
            return;
        }
        // Checks run in order. A login matching the email regex is an email login and needs a
        // password. A login containing "@" that fails the email regex gets the email error even
        // when call signs are enabled. With call signs disabled, any non-email login gets the
        // email error. Otherwise the login must match the call-sign regex.
        if (userLogin.matches(mContext.get().getResources().getString(R.string.email_validation_regex))) {
            isCallSign = false;
        } else if (userLogin.contains("@") || !isCallSign) {
            if (getView() != null) {
                getView().showIncorrectEmailError();
            }
            return;
        } else if (!userLogin.matches(mContext.get().getResources().getString(R.string.callsign_validation_regex))) {
            if (getView() != null) {
                getView().showIncorrectCallSignError();
            }
            return;
        }

        // Only email logins need a password; a call-sign login may send an empty one.
        if (!isCallSign && userPassword.isEmpty()) {
            if (getView() != null) {
                getView().showEmptyPasswordError();
            }
            return;
        }

        // With channels enabled the field holds a channel name, which Channel maps to its address;
        // otherwise the text is used as the address itself.
        String platform = isChannelsEnabled() ? Channel.getByName(channelName).address : channelName;

        if (platform.isEmpty()) {
            if (getView() != null) {
                getView().showSnackBar(mContext.get().getResources().getString(R.string.empty_server_error));
            }
            return;
        } else {
            // Saved under "platform" before the request is made; getPlatform reads the same key.
            mSharedPreferences.edit().putString("platform", platform).apply();
        }

        mUserLogin = userLogin;
        mUserPassword = userPassword;
        mRememberMe = rememberMe;
        mIsCallSign = isCallSign;

        if (getView() != null) {
            getView().showLoading(mContext.get().getString(R.string.auth_message));
        }

        // Cached versions are sent only when a stored configuration exists and is not outdated.
        // For example, with stored schema 2 and manifest schema 3, shouldRequestConfig is true,
        // both versions stay null, and the server is asked for a full configuration.
        Configuration configuration = mConfigRepo.getUserConfig(userLogin);
        String licenseVersion = null;
        String userVersion = null;
        if (configuration != null && !shouldRequestConfig()) {
            licenseVersion = configuration.getLicenseVersion();
            userVersion = configuration.getUserVersion();
        }
        String deviceId = uid.DeviceId;
        Context context = mContext.get() != null ? mContext.get() : MyApp.getAppContext();
        String appName = context.getResources().getString(R.string.app_name);
        String appVersion = Utilities.getApplicationVersion(context);
        // The license version goes in as apiVersion and the user version as businessLogicVersion.
        fetchProfile(licenseVersion, userVersion, userLogin, userPassword, deviceId, appName, appVersion, isCallSign);
    }

    /**
     * Every outcome hides the loading indicator and shows a snackbar, but only while both the view
     * and the context are still there.
     */
    private final ResetPasswordRepository.Listener mResetPasswordListener = new ResetPasswordRepository.Listener() {
        @Override
        public void onSuccess() {
            if (getView() != null && mContext.get() != null) {
                getView().cancelLoading();
                getView().showSnackBar(mContext.get().getString(R.string.reset_password_successful_message));
            }
        }

        @Override
        public void onFailure(int message) {
            if (getView() != null && mContext.get() != null) {
                getView().cancelLoading();
                getView().showSnackBar(mContext.get().getString(message));
            }
        }

        @Override
        public void onFailure(String message) {
            if (getView() != null && mContext.get() != null) {
                getView().cancelLoading();
                getView().showSnackBar(message);
            }
        }
    };

    private final ProfileRepository.LoginListener mLoginListener = new ProfileRepository.LoginListener() {
        @Override
        public void onSuccess(AuthenticationResponse.AuthPayload authPayload) {
            Profile profile = authPayload.getProfile();
            // Copies the local id and terms-accepted flag from any stored profile for this login,
            // so the saved profile keeps them and the user is not asked to accept the terms again.
            Profile oldProfile = Profile.getByUserLogin(mUserLogin);
            if (oldProfile != null) {
                profile.setId(oldProfile.getId());
                profile.setTermsOfUseAccepted(oldProfile.isTermsOfUseAccepted());
            }
            profile.setCallSignAccount(mIsCallSign);
            profile.setUserLogin(mUserLogin);
            profile.saveInTransaction();

            // Marks the session as logged in, resets SIGN_OFF_TIME to 0 and stores whether the
            // device is already activated.
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(UserOptions.USER_LOGIN, mUserLogin);
            if (!mIsCallSign) {
                // Email accounts only; Utils writes the password to the preferences itself using
                // crypto, separately from this editor.
                Utils.savePassword(mUserPassword, mSharedPreferences, crypto);
            }
            editor.putBoolean(UserOptions.IS_CALL_SIGN, mIsCallSign);
            editor.putBoolean(UserOptions.REMEMBER_ME, mRememberMe);
            editor.putBoolean(UserOptions.IS_DEVICE_ACTIVATED, authPayload.getDevice());
            editor.putBoolean(UserOptions.IS_LOGGED_IN, true);
            editor.putLong(UserOptions.SIGN_OFF_TIME, 0);
            editor.putBoolean(UserOptions.IS_LOGGED_OUT, false);
            editor.apply();

            Configuration configuration;
            // A Configuration in the response is new: it is saved, announced with a toast, and the
            // stored schema version is raised to the manifest value so later logins may send
            // cached versions again. Otherwise the configuration stored for this login is used.
            if (authPayload.getConfig() instanceof Configuration) {
                configuration = (Configuration) authPayload.getConfig();
                mConfigRepo.saveUserConfig(mUserLogin, configuration);
                if (getView() != null) {
                    getView().showToast(mContext.get().getString(R.string.new_configuration_message));
                }
                mSharedPreferences.edit().putInt(UserOptions.CURRENT_SCHEMA_VERSION, mSchemaVersion).apply();
            } else {
                configuration = mConfigRepo.getUserConfig(mUserLogin);
            }

            // Drop the stored 10-codes presentation when the configuration hides 10 codes
            if (!configuration.getOptions().getShow10Codes()) {
                mSharedPreferences.edit().remove(UserOptions.TEXT_PRESENTATION).apply();
            }

            // Loading regions is optional. If the request cannot be created, the error is recorded
            // and navigation still goes ahead, so the user is not left on the loading screen.
            if (mProfileRepo.isLoadRegionsAndCountries()) {
                try {
                    loadData(authPayload, configuration);
                } catch (InstantiationException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    if (getView() != null) {
                        getView().showSnackBar(mContext.get().getResources().getString(R.string.environment_error));
                    }
                    navigateNext(authPayload, configuration);
                }
            } else {
                navigateNext(authPayload, configuration);
            }
        }

        @Override
        public void onFailure(int type, String... errorMessage) {
            if (getView() != null) {
                getView().cancelLoading();
                getView().showSnackBar(mAuthErrorParser.parseError(type, errorMessage));
            }
        }
    };

    /**
     * Both outcomes lead to navigateNext; a failure only skips saving the regions, so login is
     * never blocked by this request.
     */
    private void loadData(AuthenticationResponse.AuthPayload authPayload, Configuration configuration) throws InstantiationException {
        apiRequests.add(mProfileRepo.getRegionsAndCountries(new ProfileRepository.RegionsAndCountriesGetListener() {
            @Override
            public void onSuccess(RegionsGetResponse.RegionsGetPayload payload) {
                mProfileRepo.saveRegionsAndCountriesResponse(payload);
                navigateNext(authPayload, configuration);
            }

            @Override
            public void onFailure(String errorMessage) {
                navigateNext(authPayload, configuration);
            }
        }));
    }

    /**
     * Creating the request may throw. InstantiationException shows the generic environment error,
     * while IllegalArgumentException shows its own message. In both cases the loading indicator is
     * cancelled and no call is tracked.
     */
    private void fetchProfile(String apiVersion, String businessLogicVersion, String userLogin, String password, String deviceId, String appName, String appVersion, boolean isCallSignAccount) {
        try {
            apiRequests.add(mProfileRepo.fetchUserProfile(mLoginListener, apiVersion, businessLogicVersion, userLogin, password, deviceId, appName, appVersion, isCallSignAccount));
        } catch (InstantiationException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            if (getView() != null) {
                getView().cancelLoading();
                getView().showSnackBar(mContext.get().getResources().getString(R.string.environment_error));
            }
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            if (getView() != null) {
                getView().cancelLoading();
                getView().showSnackBar(e.getMessage());
            }
        }
    }

    @Override
    public void forgotPassword(String userName, String selectedPlatform) {
        // Validation needs the regex resources, so with no context it returns without any
        // feedback.
        if (mContext.get() == null) {
            return;
        }
        if (getView() != null) {
            getView().clearErrors();
        }
        if (userName.isEmpty()) {
            if (getView() != null) {
                getView().showEmptyLoginError();
            }
        } else if (!userName.matches(mContext.get().getResources().getString(R.string.email_validation_regex))) {
            if (getView() != null) {
                getView().showIncorrectEmailError();
                getView().showSnackBar(mContext.get().getString(R.string.incorrect_email_error));
            }
        } else {
            String platform = isChannelsEnabled() ? Channel.getByName(selectedPlatform).address : selectedPlatform;

            if (platform.isEmpty()) {
                if (getView() != null) {
                    getView().showSnackBar(mContext.get().getResources().getString(R.string.empty_server_error));
                }
                return;
            } else {
                mSharedPreferences.edit().putString("platform", platform).apply();
            }
            if (getView() != null) {
                getView().showLoading(mContext.get().getString(R.string.reset_password_message));
            }
            try {
                // The platform stored above is saved before the request is made; the reset call
                // itself takes only the user name.
                apiRequests.add(mResetPasswordRepository.resetPassword(mResetPasswordListener, userName));
            } catch (InstantiationException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                if (getView() != null) {
                    getView().cancelLoading();
                    getView().showSnackBar(mContext.get().getResources().getString(R.string.environment_error));
                }
            } catch (IllegalArgumentException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                if (getView() != null) {
                    getView().cancelLoading();
                    getView().showSnackBar(e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the pages in a fixed order: terms of use, then user info plus escalation contacts,
     * then device activation, with MAIN always last. For example, with terms already accepted,
     * escalations not required and the device not activated, the list is [DEVICE_ACTIVATION,
     * MAIN]. With no view attached nothing happens.
     */
    private void navigateNext(AuthenticationResponse.AuthPayload authPayload, Configuration configuration) {
        if (getView() != null) {
            getView().cancelLoading();
            List<AuthChainNavigationController.NextPage> nextPages = new ArrayList<>();
            if (isShowTermsOfUse(configuration)) {
                nextPages.add(AuthChainNavigationController.NextPage.TERM_OF_USE);
            }
            // Both the build-level flag and the configuration rule must allow the escalation
            // pages.
            if (constantsProvider.isEscalationPageRequired() && isEscalationPageRequired(configuration, authPayload)) {
                nextPages.add(AuthChainNavigationController.NextPage.USER_INFO);
                nextPages.add(AuthChainNavigationController.NextPage.ESCALATION_CONTACTS);
            }
            if (!authPayload.getDevice()) {
                nextPages.add(AuthChainNavigationController.NextPage.DEVICE_ACTIVATION);
            }
            nextPages.add(AuthChainNavigationController.NextPage.MAIN);
            getView().navigateNext(nextPages);
        }
    }

    private boolean isEscalationPageRequired(Configuration configuration, AuthenticationResponse.AuthPayload authPayload) {
        // EDIT_ESCALATIONS_ALWAYS forces the pages and EDIT_ESCALATIONS_OFF suppresses them; any
        // other value defers to the server's escalationsRequired flag.
        if (configuration.getOptions().getEditEscalations().equals(Options.EDIT_ESCALATIONS_ALWAYS)) {
            return true;
        } else if (configuration.getOptions().getEditEscalations().equals(Options.EDIT_ESCALATIONS_OFF)) {
            return false;
        } else {
            return authPayload.isEscalationsRequired();
        }
    }

    private boolean isShowTermsOfUse(Configuration configuration) {
        if (configuration.getOptions().getShowTermsOfUse()) {
            // Shown when no local profile exists for the configuration's login, or when that
            // profile has not accepted the terms.
            Profile profile = Profile.getByUserLogin(configuration.getUserLogin());
            return profile == null || !profile.isTermsOfUseAccepted();
        }
        return false;
    }

    @Override
    public String getPlatform() {
        // The default is the default_platform resource when the context is available, otherwise
        // the server default; a stored "platform" value overrides both. With channels enabled, the
        // stored address is mapped back to its display name.
        String defaultPlatform = constantsProvider.getServerDefault();
        if (mContext.get() != null) {
            defaultPlatform = mContext.get().getString(R.string.default_platform);
        }
        String addressAsName = mSharedPreferences.getString("platform", defaultPlatform);
        return isChannelsEnabled() ? Channel.getNameByValue(addressAsName) : addressAsName;
    }

    @Override
    boolean isChannelsEnabled() {
        return constantsProvider.isChannelsEnabled();
    }

    @Override
    boolean isCallSignEnabled() {
        return constantsProvider.isCallSignEnabled();
    }


    private int getSchemaVersion() {
        try {
            PackageManager packageManager = mContext.get().getPackageManager();
            // Any exception is logged and yields 0, including a missing meta-data bundle or
            // package lookup failure.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.get().getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getInt(UserOptions.MANIFEST_SCHEMA_TAG, 0);
        } catch (Exception e) {
            Timber.tag(getClass().getSimpleName()).i("Can not read schema version from manifest. %s", e.getMessage());
            return 0;
        }
    }

    private boolean shouldRequestConfig() {
        // Nothing stored reads as 0. So on a fresh install any positive manifest version forces a
        // full request, and a manifest version of 0 never does.
        return mSharedPreferences.getInt(UserOptions.CURRENT_SCHEMA_VERSION, 0) < mSchemaVersion;
    }
}
