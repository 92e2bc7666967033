/*
 * Fills the presenter field of a GpsInfoFragment. injectMembers calls the provider's get() once
 * for each fragment it injects and hands the result to the static injectPresenter. That static
 * method writes the field directly and can also be called without an injector instance.
 */
package com.application.aware.safetylink.screens.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GpsInfoFragment_MembersInjector implements MembersInjector<GpsInfoFragment> {
  private final Provider<GpsInfoPresenter> presenterProvider;

  public GpsInfoFragment_MembersInjector(Provider<GpsInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GpsInfoFragment> create(
      Provider<GpsInfoPresenter> presenterProvider) {
    return new GpsInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GpsInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code GpsInfoFragment.presenter}
   */
  public static void injectPresenter(GpsInfoFragment instance, GpsInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
