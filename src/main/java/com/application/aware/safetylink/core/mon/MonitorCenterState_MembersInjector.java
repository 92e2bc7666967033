/*
 * Fills the two factory fields of a MonitorCenterState from Dagger providers: injectMembers pulls
 * one instance from each provider and hands it to a static setter that writes the field directly,
 * so those fields must stay non-private and visible in this package.
 */
package com.application.aware.safetylink.core.mon;

import com.application.aware.safetylink.core.mon.timerstate.TimerStateMonitorFactory;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorCenterState_MembersInjector implements MembersInjector<MonitorCenterState> {
  private final Provider<TimerStateMonitorFactory> mTimerStateMonitorFactoryProvider;

  private final Provider<TabPageFactory> mTabPageFactoryProvider;

  public MonitorCenterState_MembersInjector(
      Provider<TimerStateMonitorFactory> mTimerStateMonitorFactoryProvider,
      Provider<TabPageFactory> mTabPageFactoryProvider) {
    this.mTimerStateMonitorFactoryProvider = mTimerStateMonitorFactoryProvider;
    this.mTabPageFactoryProvider = mTabPageFactoryProvider;
  }

  public static MembersInjector<MonitorCenterState> create(
      Provider<TimerStateMonitorFactory> mTimerStateMonitorFactoryProvider,
      Provider<TabPageFactory> mTabPageFactoryProvider) {
    return new MonitorCenterState_MembersInjector(
        mTimerStateMonitorFactoryProvider, mTabPageFactoryProvider);
  }

  /**
   * Calls get() on each provider once per injection, timer-state factory first and tab page
   * factory second; whether repeated injections share an instance depends on each provider's
   * binding scope.
   */
  @Override
  public void injectMembers(MonitorCenterState instance) {
    injectMTimerStateMonitorFactory(instance, mTimerStateMonitorFactoryProvider.get());
    injectMTabPageFactory(instance, mTabPageFactoryProvider.get());
  }

  /**
   * Static so a caller can set the field without holding providers; it overwrites any value
   * already present.
   */
  public static void injectMTimerStateMonitorFactory(MonitorCenterState instance,
      TimerStateMonitorFactory mTimerStateMonitorFactory) {
    instance.mTimerStateMonitorFactory = mTimerStateMonitorFactory;
  }

  public static void injectMTabPageFactory(MonitorCenterState instance,
      TabPageFactory mTabPageFactory) {
    instance.mTabPageFactory = mTabPageFactory;
  }
}
