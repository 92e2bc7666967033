/*
 * Drives the assist tab: it checks the comment and location, builds a list of parameter pairs, and
 * sends an ASSIST or ASSIST_CANCEL action through an ActivitySendMessage created against the bound
 * service. Once connected to the service, it registers itself as a communications listener.
 * Transmit results and monitor-state messages are then forwarded to whichever pending sender is
 * set. The sender reports back through sendResult or onTransmitFailed, which update the view and
 * release that sender. The three sender fields are shared between the button handlers and the
 * service callbacks, and every read or write of them happens under messageLock.
 */
package com.application.aware.safetylink.screens.main.tabs.assist;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.Events;
import com.application.aware.safetylink.core.ConnectionStatus;
import com.application.aware.safetylink.core.LanneZaCommunicationsListener;
import com.application.aware.safetylink.core.calamp.CalAMP_Constants;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.calamp.ParameterPair;
import com.application.aware.safetylink.core.common.ActivitySendMessage;
import com.application.aware.safetylink.core.common.SendMessageListener;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.core.companion.IndicatorImageManager;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanneza.android.lanneza.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Implements SendMessageListener so it can be passed as the callback to each ActivitySendMessage,
 * and LanneZaCommunicationsListener so the service can push transmit results and monitor state to
 * it.
 */
public class TabAssistPresenterImpl extends TabAssistPresenter implements
    SendMessageListener,
    LanneZaCommunicationsListener {

  private final static String TAG =
      "com.application.aware.safetylink.screens.main.tabs.assist.TabAssistPresenterImpl";

  private final SharedPreferences mUserSharedPreferences;
  private final SafetyTimer mSafetyTimer;
  private final Context mContext;
  private final CommentRepository mCommentRepository;

  /**
   * Guards the three sender fields below, where a non-null field means a send of that kind is in
   * flight and should receive service callbacks.
   */
  private final Object messageLock = new Object();
  private ActivitySendMessage sendCheckinMessage;
  private ActivitySendMessage sendAssistMessage;
  private ActivitySendMessage sendAssistCancelMessage;

  private final Analytics mAnalytics;

  @Inject
  public TabAssistPresenterImpl(Context context,
                                SafetyTimer safetyTimer,
                                @Named("user_data") SharedPreferences userSharedPreferences,
                                CommentRepository commentRepository, Analytics analytics) {
    super(context);
    mContext = context;
    mSafetyTimer = safetyTimer;
    mUserSharedPreferences = userSharedPreferences;
    mCommentRepository = commentRepository;
    mAnalytics = analytics;
  }

  @Override
  public boolean is10CodesAvailable() {
    // Falls back to the default display value when nothing is stored, so the result is true only
    // when the stored display string equals the ten-codes one.
    String value = mUserSharedPreferences.getString(UserOptions.TEXT_PRESENTATION, UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay);
    return UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay.equals(value);
  }

  @Override
  public String getComment() {
    // Comments are keyed by the tab type name, so the assist tab's comment is kept separately from
    // other tabs' comments.
    return mCommentRepository.getComment(TabBottomType.ASSIST.name());
  }

  @Override
  public void setComment(String comment) {
    mCommentRepository.setComment(TabBottomType.ASSIST.name(), comment);
  }

  @Override
  public void cancelSendMessage() {
    // Each pending sender is cancelled and its reference cleared, so later transmit or confirm
    // callbacks find no sender to forward to.
    synchronized (messageLock) {
      if (sendCheckinMessage != null) {
        sendCheckinMessage.Cancel();
        sendCheckinMessage = null;
      }
      if (sendAssistMessage != null) {
        sendAssistMessage.Cancel();
        sendAssistMessage = null;
      }
      if (sendAssistCancelMessage != null) {
        sendAssistCancelMessage.Cancel();
        sendAssistCancelMessage = null;
      }
    }
  }

  @Override
  public void unbind() {
    super.unbind();
    // Pending sends are cancelled on unbind, so none stays registered after the presenter is
    // detached.
    cancelSendMessage();
  }

  @Override
  protected void handleServiceConnection() {
    // Registering first lets this presenter receive monitor-state updates, and configureUI then
    // brings the UI in line with the state the service already holds.
    getService().addLanneZaCommunicationsListener(this);
    configureUI();
  }

  @Override
  protected void handleServiceDisconnection() {
    getService().removeLanneZaCommunicationsListener(this);
  }

  @Override
  public void onButtonStartAssistClicked(String comment) {
    // The click is tracked before validation, so rejected attempts are counted too.
    mAnalytics.trackEvent(Events.buttonClicked("Assist_Start_Button_Clicked"));
    // A null, empty or whitespace-only comment such as "  " is rejected with a snackbar and
    // nothing is sent.
    if (comment == null || comment.trim().isEmpty()) {
      if (getView() != null)
        getView().showSnackBar(mContext.getString(R.string.empty_comments_error));
      return;
    }

    if (!isServiceBound())
      return;
    String manualLocation = mUserSharedPreferences.getString(UserOptions.MANUAL_LOCATION, "");
    // A location source is required: either GPS reports GOOD or a manual location is stored; with
    // neither, the send is refused.
    if (getService().GetCurrentIndicatorStatus().statusOfGPS() != IndicatorImageManager.IndicatorState.GOOD &&
        manualLocation.isEmpty()) {
      if (getView() != null)
        getView().showSnackBar(mContext.getString(R.string.manual_location_required));
      return;
    }
    if (getView() != null)
      getView().toggleProgress(true);

    // The manual location is attached only when one is stored; the comment is attached as entered,
    // without trimming.
    List<ParameterPair> dataList = new ArrayList<>();
    if (!manualLocation.isEmpty())
      dataList.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MANUAL_LOCATION, manualLocation));

    if (!comment.isEmpty())
      dataList.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MONITOR_NOTE, comment));

    // The sender is created and stored under the lock so the callback methods, which read these
    // fields under the same lock, see it before any result can arrive.
    synchronized (messageLock) {
      sendAssistMessage = new ActivitySendMessage(getService(), this, mContext);
      sendAssistMessage.Send(CalAMP_Constants.ALONE_ACTION_TYPE.ASSIST, dataList);
    }
  }


  @Override
  public void onButtonCancelClicked(String comment, boolean isSmsAvailable) {
    mAnalytics.trackEvent(Events.buttonClicked("Assist_Cancel_Button_Clicked"));
    if (!isServiceBound())
      return;
    String manualLocation = mUserSharedPreferences.getString(UserOptions.MANUAL_LOCATION, "");
    // For example, with isSmsAvailable false and GPS not GOOD, the cancel is still sent without
    // any location.
    if (isSmsAvailable && manualLocation.isEmpty() &&
        getService().GetCurrentIndicatorStatus().statusOfGPS() != IndicatorImageManager.IndicatorState.GOOD) {
      if (getView() != null)
        getView().showSnackBar(mContext.getString(R.string.manual_location_required));
      return;
    }
    if (getView() != null)
      getView().toggleProgress(true);
    List<ParameterPair> dataList = new ArrayList<>();
    if (!manualLocation.isEmpty())
      dataList.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MANUAL_LOCATION, manualLocation));

    if (!comment.isEmpty())
      dataList.add(new ParameterPair(CalAMP_Constants.DATA_TYPES.MONITOR_NOTE, comment));

    synchronized (messageLock) {
      sendAssistCancelMessage = new ActivitySendMessage(getService(), this, mContext);
      sendAssistCancelMessage.Send(CalAMP_Constants.ALONE_ACTION_TYPE.ASSIST_CANCEL, dataList);
    }
  }

  @Override
  public void addAssistTimerUIUpdatesListener(SafetyTimer.AssistTimerUIUpdatesListener listener) {
    mSafetyTimer.addAssistTimerUIUpdatesListener(listener);
  }

  @Override
  public void removeAssistTimerUIUpdatesListener(SafetyTimer.AssistTimerUIUpdatesListener listener) {
    mSafetyTimer.removeAssistTimerUIUpdatesListener(listener);
  }

  @Override
  public void addSignOnStatusListener(SafetyTimer.MonitorStatusListener listener) {
    mSafetyTimer.addMonitorStatusListener(listener);
  }

  @Override
  public void removeSignOnStatusListener(SafetyTimer.MonitorStatusListener listener) {
    mSafetyTimer.removeMonitorStatusListener(listener);
  }

  @Override
  public void configureUI() {
    // Does nothing until the service is bound; handleServiceConnection calls it again once binding
    // completes.
    if (!isServiceBound())
      return;
    synchronized (messageLock) {
      // Only the ASSIST monitor state shows the started UI; every other state shows the cancelled
      // UI.
      if (getService().GetCurrentMonitorState().monitorState.equals(MONITOR_CENTER_STATE.ASSIST))
        startAssistMode();
      else
        cancelAssistMode();
    }
  }

  @Override
  public void sendResult(int code, Object actionType, int resultCode) {
    // PROMPT_FATAL falls through into the monitor-timeout case, so both cancel every pending send
    // and show the timeout message; result codes other than the three handled here are ignored.
    switch (resultCode) {
      case (ActivitySendMessage.PROMPT_FATAL):
        //Timeout
      case (ActivitySendMessage.MONITOR_TIMEOUT_ANSWER): {    //MonitorCenter Timeout
        cancelSendMessage();
        if (getView() != null) {
          getView().toggleProgress(false);
          getView().showSnackBar(mContext.getString(R.string.monitor_center_timeout));
        }
        break;
      }
      case (ActivitySendMessage.RECEIVED_CONFIRM_ANSWER): { //Confirm response
        if (getView() != null) {
          getView().toggleProgress(false);
          getView().clearComments();
        }
        // The confirmed action type decides which view callback and analytics event run and which
        // sender is cancelled and cleared, so later callbacks are no longer forwarded to it.
        switch (getRequestedActionType(actionType)) {
          case MONITORING_ON:
            if (getView() != null)
              getView().onCheckInClicked();
            synchronized (messageLock) {
              sendCheckinMessage.Cancel();
              sendCheckinMessage = null;
            }
            break;
          case ASSIST:
            if (getView() != null)
              getView().onSendClicked();
            mAnalytics.trackEvent(Events.just("Assist_Start_Success"));
            synchronized (messageLock) {
              sendAssistMessage.Cancel();
              sendAssistMessage = null;
            }
            break;
          case ASSIST_CANCEL:
            if (getView() != null)
              getView().showSnackBar(mContext.getString(R.string.cancel_sent));
            mAnalytics.trackEvent(Events.just("Assist_Cancel_Success"));
            synchronized (messageLock) {
              sendAssistCancelMessage.Cancel();
              sendAssistCancelMessage = null;
            }
            break;
        }
      }
    }
  }

  @Override
  public void onTransmitFailed(CalAMP_Constants.ALONE_ACTION_TYPE actionRequested,
                               String errorMessage) {
    // Every pending send is cancelled, not just the failed one, before the dialog reports the
    // requested action and error.
    cancelSendMessage();
    if (getView() != null) {
      getView().toggleProgress(false);
      getView().showDialogWithResult(actionRequested, errorMessage);
    }
  }

  @Override
  public void cancelAssistMode() {
    if (getView() != null)
      getView().changeUIForAssistCancelled();
  }

  @Override
  public void startAssistMode() {
    if (getView() != null)
      getView().changeUIForAssistStarted();
  }

  /**
   * Connection status changes need no handling on this tab.
   */
  @Override
  public void onCommunicationsConnectionStatusChange(ConnectionStatus status) {
    // No op
  }

  @Override
  public void onCommunicationsStateChange(CommunicationsState state) {
    // No op
  }

  @Override
  public void onCommunicationsTransmitResult(boolean success, int messageId, String error) {
    // Only the first non-null sender, checked in the order check-in, assist, cancel, receives the
    // transmit result.
    synchronized (messageLock) {
      if (sendCheckinMessage != null)
        sendCheckinMessage.TransmitResult(success, messageId, error);
      else if (sendAssistMessage != null)
        sendAssistMessage.TransmitResult(success, messageId, error);
      else if (sendAssistCancelMessage != null)
        sendAssistCancelMessage.TransmitResult(success, messageId, error);
    }
  }

  @Override
  public void onCommunicationsStatusChange(CommunicationsState.Status state, String error) {
    // No op
  }

  @Override
  public void onCommunicationsSignalService(CalAMP_Constants.ALONE_MESSAGE_TYPE type,
                                            Object message) {
    // Only MONITOR_STATE messages are handled; all other signal types are ignored.
    if (type == CalAMP_Constants.ALONE_MESSAGE_TYPE.MONITOR_STATE)
      try {
        // MONITOR_CHANGE and REQUEST_STATE messages are not passed to a pending sender as
        // confirmations; any other action type is, to the first non-null sender in the same order
        // as transmit results.
        if (((MonitorCenterState) message).actionRequested != CalAMP_Constants.ALONE_ACTION_TYPE.MONITOR_CHANGE &&
            ((MonitorCenterState) message).actionRequested != CalAMP_Constants.ALONE_ACTION_TYPE.REQUEST_STATE) {
          synchronized (messageLock) {
            if (sendCheckinMessage != null)
              sendCheckinMessage.ReceiveConfirm((MonitorCenterState) message);
            else if (sendAssistMessage != null)
              sendAssistMessage.ReceiveConfirm((MonitorCenterState) message);
            else if (sendAssistCancelMessage != null)
              sendAssistCancelMessage.ReceiveConfirm((MonitorCenterState) message);

          }
        }

        // When monitorAccepts is false, the tab UI is switched to match the reported monitor
        // state.
        if (!((MonitorCenterState) message).monitorAccepts)
          handleMonitorState(((MonitorCenterState) message).monitorState);

      } catch (ClassCastException e) {
        // A message of the wrong type is recorded and logged instead of crashing the callback.
        FirebaseCrashlytics.getInstance().recordException(e);
        Timber.tag(TAG).d("BAD MonitorCenterState object");
      }
  }

  private void handleMonitorState(MONITOR_CENTER_STATE state) {
    // ON or OFF shows the cancelled UI and ASSIST shows the started UI; unlike configureUI, any
    // other state leaves the UI unchanged.
    if (state.equals(MONITOR_CENTER_STATE.ON) || state.equals(MONITOR_CENTER_STATE.OFF))
      cancelAssistMode();
    else if (state.equals(MONITOR_CENTER_STATE.ASSIST))
      startAssistMode();
  }

  @Override
  public void assistCanceledDialog(boolean isStartNextAvailable) {
    // Only records the dialog outcome in analytics; no send or UI change happens here.
    mAnalytics.trackEvent(Events.assistCanceledDialog(isStartNextAvailable));
  }
}
