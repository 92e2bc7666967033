/*
 * Builds CompanionTestModePresenterImpl objects: get() reads the Context provider and passes the
 * value to newInstance, which calls the constructor.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionTestModePresenterImpl_Factory implements Factory<CompanionTestModePresenterImpl> {
  private final Provider<Context> contextProvider;

  public CompanionTestModePresenterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanionTestModePresenterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CompanionTestModePresenterImpl_Factory create(Provider<Context> contextProvider) {
    return new CompanionTestModePresenterImpl_Factory(contextProvider);
  }

  public static CompanionTestModePresenterImpl newInstance(Context context) {
    // Nothing is cached here, so each call creates a separate presenter with its own listener
    // registration.
    return new CompanionTestModePresenterImpl(context);
  }
}
