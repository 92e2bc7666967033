/*
 * Specialises the base timer monitor for the safety timer, which, unlike the hazard timer, also
 * has a disabled value that suppresses rating. Titles format a label into expiring or expired
 * templates. The messages are fixed strings that differ by state and ignore the ten-codes flag.
 */
package com.application.aware.safetylink.core.mon.timerstate;

import android.content.Context;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.MonitorCenterState.NotificationState;
import com.lanneza.android.lanneza.R;

import java.util.List;

import timber.log.Timber;

public class SafetyTimerStateMonitor extends BaseTimerStateMonitor {
  private static final MONITOR_CENTER_STATE STATE = MONITOR_CENTER_STATE.SAFETY_TIMER;
  /**
   * Resource identifier used as the notification id; as a separate resource from the hazard one it
   * has its own id, so cancelling one timer's notification leaves the other's.
   */
  private static final int NOTIFICATION_ID = R.integer.notificationLanneZaWarningSafetyID;
  private static final String TAG = "SafetyTimerStateMonitor";

  public SafetyTimerStateMonitor(List<Long> warningTimes) {
    super(STATE, NOTIFICATION_ID, warningTimes);
  }

  @Override
  public boolean isTimeValid() {
    // MonitorCenterState.TIME_DISABLED (safety timer off) is also considered "invalid"
    return (getTimeMs() != 0L && getTimeMs() != MonitorCenterState.TIME_DISABLED);
  }

  @Override
  protected String getNotificationTitle(NotificationState state, Context context,
      boolean use10Codes) {
    String result;
    // WARNING reads as expiring, OVERDUE as expired; the label is the ten-code text or the
    // localized safety timer name.
    switch (state) {
      case WARNING:
        result = String.format(context.getString(R.string.notification_safetytimer_expiring),
            use10Codes ? STATE.code10Text : context.getString(R.string.notification_safetytimer));
        break;
      case OVERDUE:
        result = String.format(context.getString(R.string.notification_safetytimer_expired),
            use10Codes ? STATE.code10Text : context.getString(R.string.notification_safetytimer));
        break;
      // IDLE is never passed by the base class, so this branch only logs and returns an empty
      // string for other callers.
      default:
        Timber.tag(TAG).w("[getNotificationTitle] is called for unrecognized timer type = %s",
            state.name());
        result = "";
        break;
    }

    return result;
  }

  @Override
  protected String getNotificationMessage(NotificationState state, Context context,
      boolean use10Codes) {
    String result;
    // WARNING and OVERDUE use different fixed strings with no format arguments, so use10Codes has
    // no effect here.
    switch (state) {
      case WARNING:
        result = context.getString(R.string.notification_safetytimer_checkin_reset_long);
        break;
      case OVERDUE:
        result = context.getString(R.string.notification_safetytimer_checkin_long);
        break;
      default:
        Timber.tag(TAG).w("[getNotificationTitle] is called for unrecognized timer type = %s",
            state.name());
        result = "";
        break;
    }

    return result;
  }

  @Override
  protected String getNotificationShorterMessage(NotificationState state, Context context,
      boolean use10Codes) {
    String result;
    // Short counterparts of the long messages, again chosen by state alone.
    switch (state) {
      case WARNING:
        result = context.getString(R.string.notification_safetytimer_checkin_reset_short);
        break;
      case OVERDUE:
        result = context.getString(R.string.notification_safetytimer_checkin_short);
        break;
      default:
        Timber.tag(TAG).w("[getNotificationTitle] is called for unrecognized timer type = %s",
            state.name());
        result = "";
        break;
    }

    return result;
  }
}
