/*
 * Tracks one timer's deadline and rates it IDLE, WARNING or OVERDUE against a list of lead times.
 * It posts or cancels a notification under a fixed id when that rating changes. Callers poll
 * handleStateChange either with an interval or with a MonitorCenterState whose time for this timer
 * may have moved. Both paths reach getNewState to rate the deadline and handleTimerStateChange,
 * which acts only when the rating differs from mState. Subclasses supply the validity rule and the
 * notification texts.
 */
package com.application.aware.safetylink.core.mon.timerstate;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.calamp.MONITOR_CENTER_STATE;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.MonitorCenterState.NotificationState;
import com.application.aware.safetylink.utils.NotificationHelper;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseTimerStateMonitor implements TimerStateMonitor {
  /**
   * Copy-on-write, so iterating in getNewState never throws while setWarningTimes swaps entries;
   * between the clear and the addAll a reader may see an empty list.
   */
  private final List<Long> mWarningTimes = new CopyOnWriteArrayList<>();
  private final MONITOR_CENTER_STATE mTimerType;
  private final int mNotificationId;
  private NotificationState mState = NotificationState.IDLE;
  /**
   * Lead time that produced the last WARNING; a different match forces a fresh notification.
   */
  private long mPreviousWarningTimeMs = 0;
  /**
   * Elapsed-realtime stamp for throttling; 0 means the next handleStateChange call sets it.
   */
  private long mLastCheckTimeMs;
  private long mTimeMs;
  /**
   * Read once per instance from a boolean resource; when false createNotification posts nothing,
   * though clearNotifications still cancels.
   */
  private boolean mTimerNotificationsEnabled = MyApp
      .getAppContext().getResources().getBoolean(R.bool.timer_notifications_enabled);

  public BaseTimerStateMonitor(MONITOR_CENTER_STATE timerType, int notificationId,
      List<Long> warningTimes) {
    mTimerType = timerType;
    mNotificationId = notificationId;
    mWarningTimes.addAll(warningTimes);
    updateTime(0L);
  }

  @Override
  public boolean canHandle(MONITOR_CENTER_STATE state) {
    return mTimerType.equals(state);
  }

  @Override
  public void updateTime(long timeMs) {
    mTimeMs = timeMs;
    mLastCheckTimeMs = 0L;

    // Reset the state to idle here - the regular state checks take over on the next check
    mState = NotificationState.IDLE;
  }

  @Override
  public void setWarningTimes(List<Long> warningTimes) {
    mWarningTimes.clear();
    mWarningTimes.addAll(warningTimes);
  }

  @Override
  public long getTimeMs() {
    return mTimeMs;
  }

  @Override
  public NotificationState handleStateChange(SharedPreferences sp, long intervalMs, Context context,
      Class<?> activityToOpen) {
    // Uses the monotonic clock for throttling, so wall-clock changes don't affect it, while the
    // deadline itself is compared against System.currentTimeMillis in getNewState.
    long currentTimeMs = SystemClock.elapsedRealtime();
    if (mLastCheckTimeMs == 0L) {
      mLastCheckTimeMs = currentTimeMs;
    }

    // An interval of 0 rates the deadline immediately; otherwise, with the stamp at 1000 and an
    // interval of 60000, a call at 30000 returns IDLE and a call at 61000 rates.
    if (intervalMs == 0 || currentTimeMs - mLastCheckTimeMs >= intervalMs) {
      return handleTimerStateChange(getNewState(), sp, context, activityToOpen);
    }

    // No change in state - we're between the intervals
    return NotificationState.IDLE;
  }

  @Override
  public NotificationState getCurrentState() {
    return mState;
  }

  private NotificationState getNewState() {
    long currentTimeMs = System.currentTimeMillis();

    // returns the highest warning state
    // if multiple state requirements are met, returns the one that is checked first in the if-else
    NotificationState newState = NotificationState.IDLE;

    if (!isTimeValid()) {
      return newState;
    }

    // A deadline equal to now already counts as overdue.
    if (mTimeMs <= currentTimeMs) { // timer has expired
      newState = NotificationState.OVERDUE;
    } else {
      for (long warningTime : mWarningTimes) {
        // The first positive lead time in list order whose window reaches the deadline wins: with
        // the deadline 600000 ms away and times [900000, 300000], 900000 matches because 600000 <
        // 900000; non-positive entries are skipped.
        if (warningTime > 0 && mTimeMs < (currentTimeMs + warningTime)) { // warning state
          if (mPreviousWarningTimeMs != warningTime) {
            // if a new warning is created with this check, set state to idle
            // so that it will be overwritten when the notification is created
            mState = NotificationState.IDLE;
            mPreviousWarningTimeMs = warningTime;
          }
          newState = NotificationState.WARNING;
          break;
        }
      }
    }
    return newState;
  }

  @Override
  public void updateTimerStateNotifications(SharedPreferences sp, Context context,
      Class<?> activityToOpen) {
    // Re-posts the current WARNING or OVERDUE notification with update=true without re-rating the
    // deadline; IDLE does nothing.
    switch (mState) {
      case WARNING:
      case OVERDUE:
        createNotification(mState, sp, context, activityToOpen, true);
        break;
      default:
    }
  }

  private NotificationState handleTimerStateChange(NotificationState newState, SharedPreferences sp,
      Context context, Class<?> activityToOpen) {
    // Returns newState only on a transition; IDLE therefore means either no change or a change to
    // IDLE, which cancels the notification.
    if (!mState.equals(newState)) {
      switch (newState) {
        case WARNING:
        case OVERDUE:
          createNotification(newState, sp, context, activityToOpen, false);
          break;
        case IDLE:
          clearNotifications(context);
          break;
        default:
      }
      mState = newState;
      return newState;
    }

    return NotificationState.IDLE;
  }

  @Override
  public NotificationState handleStateChange(SharedPreferences sp, MonitorCenterState monitorState,
      Context context, Class<?> activityToOpen) {
    long monitorTimeMs = monitorState.getTimeMs(mTimerType);

    // A new deadline first cancels any shown notification, then is rated at once with interval 0;
    // the throttle stamp is kept.
    if (mTimeMs != monitorTimeMs) {
      handleTimerStateChange(NotificationState.IDLE, sp, context, activityToOpen);
      mTimeMs = monitorState.getTimeMs(mTimerType);
      return handleStateChange(sp, 0, context, activityToOpen);
    }

    return NotificationState.IDLE;
  }

  public void clearNotifications(Context context) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(mNotificationId);
  }

  protected void createNotification(NotificationState state, SharedPreferences sp, Context context,
      Class<?> activityToOpen, boolean update) {
    if (!mTimerNotificationsEnabled) {
      return;
    }

    // Ten-codes mode is on only when the stored text presentation equals the TEN_CODES display
    // value, falling back to the default when the preference is absent.
    boolean use10Codes = UserOptions.TEXT_PRESENTATION_ENUM.TEN_CODES.valueToDisplay
        .equals(sp.getString(UserOptions.TEXT_PRESENTATION,
            UserOptions.TEXT_PRESENTATION_DEFAULT.valueToDisplay));
    // Uses the same id that clearNotifications cancels.
    NotificationHelper
        .clearableNotification(sp, getNotificationTitle(state, context, use10Codes),
            getNotificationMessage(state, context, use10Codes),
            getNotificationShorterMessage(state, context, use10Codes), null, mNotificationId,
            context, activityToOpen, update);
  }

  protected abstract String getNotificationTitle(NotificationState state, Context context,
      boolean use10Codes);

  protected abstract String getNotificationMessage(NotificationState state, Context context,
      boolean use10Codes);

  protected abstract String getNotificationShorterMessage(NotificationState state, Context context,
      boolean use10Codes);
}
