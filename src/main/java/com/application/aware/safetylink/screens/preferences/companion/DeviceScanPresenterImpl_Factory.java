/*
 * Builds DeviceScanPresenterImpl objects: get() reads the Context provider and passes the value to
 * newInstance, which calls the constructor.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceScanPresenterImpl_Factory implements Factory<DeviceScanPresenterImpl> {
  private final Provider<Context> contextProvider;

  public DeviceScanPresenterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceScanPresenterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceScanPresenterImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceScanPresenterImpl_Factory(contextProvider);
  }

  public static DeviceScanPresenterImpl newInstance(Context context) {
    // Nothing is cached here, so each call creates a presenter with its own handler and scan
    // state.
    return new DeviceScanPresenterImpl(context);
  }
}
