/*
 * Specialises the base timer monitor for the hazard timer with a fixed type and notification id.
 * Any nonzero deadline counts as set. The three notification texts are built from string resources
 * with either the type's ten-code text or a localized hazard label.
 */
package com.application.aware.safetylink.core.mon.timerstate;

import android.content.Context;

import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.MonitorCenterState.NotificationState;
import com.lanneza.android.lanneza.R;

import java.util.List;

import timber.log.Timber;

public class HazardTimerStateMonitor extends BaseTimerStateMonitor {
  private static final MONITOR_CENTER_STATE STATE = MONITOR_CENTER_STATE.HAZARD_TIMER;
  /**
   * This is the integer resource's identifier, not its value, and it serves directly as the
   * notification id.
   */
  private static final int NOTIFICATION_ID = R.integer.notificationLanneZaWarningHazardID;
  private static final String TAG = "HazardTimerStateMonitor";

  public HazardTimerStateMonitor(List<Long> warningTimes) {
    super(STATE, NOTIFICATION_ID, warningTimes);
  }

  @Override
  public boolean isTimeValid() {
    // Only zero means no hazard timer is set.
    return (getTimeMs() != 0L);
  }

  @Override
  protected String getNotificationTitle(NotificationState state, Context context,
      boolean use10Codes) {
    String result;
    switch (state) {
      case WARNING:
        // WARNING and OVERDUE differ only in the template; both fill it with the same label.
        result = String.format(context.getString(R.string.notification_hazard_expiring),
            use10Codes ? STATE.code10Text : context.getString(R.string.notification_hazard));
        break;
      case OVERDUE:
        result = String.format(context.getString(R.string.notification_hazard_expired),
            use10Codes ? STATE.code10Text : context.getString(R.string.notification_hazard));
        break;
      // The base class passes only WARNING or OVERDUE, so IDLE reaches this branch only from other
      // callers; it logs and yields an empty string.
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
    switch (state) {
      case WARNING:
      // Both states share one long message, so only the title tells a warning from an overdue
      // timer.
      case OVERDUE:
        result = String.format(context.getString(R.string.notification_hazard_reset_cancel_long),
            use10Codes ? STATE.code10Text : context.getString(R.string.notification_hazard));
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
    switch (state) {
      case WARNING:
      case OVERDUE:
        // Same template idea with the short hazard label; ten-codes mode uses the same code text
        // as the long form.
        result = String.format(context.getString(R.string.notification_hazard_reset_cancel_short),
            use10Codes ? STATE.code10Text : context.getString(R.string.notification_hazard_short));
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
