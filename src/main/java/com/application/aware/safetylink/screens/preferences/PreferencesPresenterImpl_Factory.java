/*
 * Builds PreferencesPresenterImpl from six dependencies. get asks each provider once, in
 * constructor order, and passes the results to newInstance. newInstance always calls new, so every
 * get returns a fresh presenter.
 */
package com.application.aware.safetylink.screens.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.screens.main.sign.SignInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesPresenterImpl_Factory implements Factory<PreferencesPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SignInfo> signInfoProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Providers are only stored; no dependency is created until get runs.
   */
  public PreferencesPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.signInfoProvider = signInfoProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PreferencesPresenterImpl get() {
    // Provider order must match newInstance's parameter order; Context, SharedPreferences and the
    // others are passed positionally.
    return newInstance(contextProvider.get(), profileRepositoryProvider.get(), sharedPreferencesProvider.get(), signInfoProvider.get(), commentRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Static factory taking the same providers in the same order as the constructor.
   */
  public static PreferencesPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SignInfo> signInfoProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new PreferencesPresenterImpl_Factory(contextProvider, profileRepositoryProvider, sharedPreferencesProvider, signInfoProvider, commentRepositoryProvider, analyticsProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers.
   */
  public static PreferencesPresenterImpl newInstance(Context context,
      ProfileRepository profileRepository,
      SharedPreferences sharedPreferences,
      SignInfo signInfo,
      CommentRepository commentRepository,
      Analytics analytics) {
    return new PreferencesPresenterImpl(context, profileRepository, sharedPreferences, signInfo, commentRepository, analytics);
  }
}
