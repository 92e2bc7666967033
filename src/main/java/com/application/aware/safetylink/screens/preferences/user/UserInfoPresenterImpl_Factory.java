/*
 * Dagger factory for UserInfoPresenterImpl. get() reads both providers and builds a presenter
 * through newInstance. create wraps the two providers, and newInstance calls the constructor with
 * ready values.
 */
package com.application.aware.safetylink.screens.preferences.user;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenterImpl_Factory implements Factory<UserInfoPresenterImpl> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public UserInfoPresenterImpl_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserInfoPresenterImpl get() {
    // There is no caching here, so each call returns a new presenter unless the binding using this
    // factory is scoped.
    return newInstance(profileRepositoryProvider.get(), analyticsProvider.get());
  }

  public static UserInfoPresenterImpl_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new UserInfoPresenterImpl_Factory(profileRepositoryProvider, analyticsProvider);
  }

  public static UserInfoPresenterImpl newInstance(ProfileRepository profileRepository,
      Analytics analytics) {
    return new UserInfoPresenterImpl(profileRepository, analytics);
  }
}
