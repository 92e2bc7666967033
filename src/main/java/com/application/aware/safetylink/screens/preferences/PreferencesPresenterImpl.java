/*
 * Runs the preferences screen's logout and supplies the platform name and login shown there, both
 * read from the "user_data" preferences. logout() starts the server request through the profile
 * repository, clears stored comments and records an analytics event. The shared listener then
 * either clears WebView cookies and tells the view to finish logging out, or shows the failure
 * message. While bound to the service, the presenter is registered as a communications listener,
 * and only autoSignOff reacts, by calling the same logout. unbind() cancels a logout request that
 * is still pending.
 */
package com.application.aware.safetylink.screens.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.CookieManager;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.data.rest.logout.LogoutResponse;
import com.application.aware.safetylink.screens.auth.Channel;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.utils.Utils;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;

public class PreferencesPresenterImpl extends PreferencesPresenter implements LanneZaCommunicationsListener {

    protected Context mContext;
    protected ProfileRepository profileRepo;
    protected SharedPreferences mUserSharedPreferences;
    protected SignInfo mSignInfo;

    /**
     * Holds the most recent logout call so that unbind can cancel it; each logout() call
     * overwrites it.
     */
    private Call<LogoutResponse> logoutRequest = null;
    private final Analytics mAnalytics;
    private final CommentRepository mCommentRepository;

    protected ActivitySendMessage sendMessage;

    /**
     * One callback is shared by every logout request; each branch checks getView() because the
     * view may be gone by the time the result arrives.
     */
    private final ProfileRepository.LogoutListener mListener = new ProfileRepository.LogoutListener() {
        @Override
        public void onSuccess() {
            CookieManager cookieManager = CookieManager.getInstance();
            // removeAllCookies with a callback exists from API 21, so on those versions
            // finishLogout waits until cookie removal reports back; older versions finish at once
            // and their cookies are left in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies(value -> {
                    if (getView() != null) getView().finishLogout();
                });
            } else if (getView() != null) {
                getView().finishLogout();
            }
        }

        @Override
        public void onFailure(String message) {
            if (getView() != null) getView().showSnackBar(message);
        }
    };

    /**
     * All dependencies are injected; the "user_data" preferences are the store that
     * getPlatformName and getUserLogin read.
     */
    @Inject
    public PreferencesPresenterImpl(Context context,
                                    ProfileRepository profileRepo,
                                    @Named("user_data") SharedPreferences userSharedPreferences,
                                    SignInfo signInfo,
                                    CommentRepository commentRepository,
                                    Analytics analytics) {
        super(context);
        mContext = context;
        this.profileRepo = profileRepo;
        mUserSharedPreferences = userSharedPreferences;
        mSignInfo = signInfo;
        this.mCommentRepository = commentRepository;
        this.mAnalytics = analytics;
    }

    @Override
    protected void handleServiceConnection() {
        // Added on connect and removed on disconnect, so service callbacks reach this presenter
        // only while it is bound.
        getService().addLanneZaCommunicationsListener(this);
    }

    @Override
    protected void handleServiceDisconnection() {
        getService().removeLanneZaCommunicationsListener(this);
    }

    /**
     * Apart from autoSignOff, the communications callbacks in this class are received but ignored.
     */
    @Override
    public void onCommunicationsStateChange(CommunicationsState state) {

    }

    @Override
    public void onCommunicationsStatusChange(CommunicationsState.Status status, String description) {

    }

    @Override
    public void onCommunicationsTransmitResult(boolean success, int messageId, String reason) {

    }

    @Override
    public void onSignOffFailed() {

    }

    @Override
    public void cancelSendMessage() {
        
    }

    @Override
    public void autoSignOff() {
        // An automatic sign-off takes the same path as a user logout, including clearing comments
        // and tracking the "Event_Log_Out" button event.
        logout();
    }

    @Override
    public void onCommunicationsConnectionStatusChange(ConnectionStatus status) {

    }

    @Override
    public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE type, Object info) {

    }

    @Override
    public void unbind() {
        super.unbind();
        // The reference is dropped only when Utils.cancelCall returns true; otherwise the old call
        // stays stored.
        if (Utils.cancelCall(logoutRequest))
            logoutRequest = null;
    }

    @Override
    public void logout() {
        // Comments are cleared right after the request starts, without waiting for its result, so
        // they are gone even if onFailure later fires.
        logoutRequest = profileRepo.logout(mListener);
        mCommentRepository.clearComments();
        mAnalytics.trackEvent(Events.buttonClicked("Event_Log_Out"));
    }

    @Override
    String getPlatformName() {
        String defaultServer = mContext.getString(R.string.default_platform);
        String serverValue = mUserSharedPreferences.getString("platform", defaultServer);
        // If no platform has been saved, the default_platform resource value is used before it is
        // mapped to a channel name; an address that is no channel's is shown as it is.
        String channelName = Channel.getNameByValue(serverValue);
        return channelName != null ? channelName : serverValue;
    }

    @Override
    String getUserLogin() {
        // Returns an empty string when no login has been saved.
        return mUserSharedPreferences.getString(UserOptions.USER_LOGIN, "");
    }

}
