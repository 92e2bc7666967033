/*
 * Builds AttachmentsPresenterImpl for a Dagger component. create() captures the three providers,
 * and get() resolves them and passes the values to newInstance, which calls the @Inject
 * constructor. Components may also call newInstance directly with values they already hold.
 */
package com.application.aware.safetylink.screens.attachments;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentsPresenterImpl_Factory implements Factory<AttachmentsPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public AttachmentsPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AttachmentsPresenterImpl get() {
    // Arguments are resolved left to right in constructor order, and each call makes a new
    // presenter.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), analyticsProvider.get());
  }

  public static AttachmentsPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new AttachmentsPresenterImpl_Factory(contextProvider, sharedPreferencesProvider, analyticsProvider);
  }

  public static AttachmentsPresenterImpl newInstance(Context context,
      SharedPreferences sharedPreferences,
      Analytics analytics) {
    return new AttachmentsPresenterImpl(context, sharedPreferences, analytics);
  }
}
