/*
 * Dagger MembersInjector for MessagesActivity. It fills the activity's "user_data"
 * SharedPreferences and Analytics fields. It also fills the AppBridge field declared in
 * BaseActivity, so it holds three providers. injectMembers sets the inherited field first, then
 * the two fields of this class.
 */
package com.application.aware.safetylink.screens.preferences.messages;

import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.utils.AppBridge;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MessagesActivity_MembersInjector implements MembersInjector<MessagesActivity> {
  private final Provider<AppBridge> appBridgeProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  public MessagesActivity_MembersInjector(Provider<AppBridge> appBridgeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Analytics> mAnalyticsProvider) {
    this.appBridgeProvider = appBridgeProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  /**
   * Static entry point; the provider order is the base-class field first, then this class's two
   * fields.
   */
  public static MembersInjector<MessagesActivity> create(Provider<AppBridge> appBridgeProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Analytics> mAnalyticsProvider) {
    return new MessagesActivity_MembersInjector(appBridgeProvider, mSharedPreferencesProvider, mAnalyticsProvider);
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    // The inherited field is set by reusing BaseActivity_MembersInjector's static method rather
    // than by writing the field here.
    BaseActivity_MembersInjector.injectAppBridge(instance, appBridgeProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Injects value for {@code MessagesActivity.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(MessagesActivity instance,
      SharedPreferences mSharedPreferences) {
    // Package-private field write; the qualifier on this method marks the value as the "user_data"
    // preferences.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code MessagesActivity.mAnalytics}
   */
  public static void injectMAnalytics(MessagesActivity instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
