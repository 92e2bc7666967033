/*
 * Fills the presenter field of an AppInfoFragment: injectMembers asks the stored Provider for an
 * AppInfoPresenter and passes it to injectPresenter, which writes the package-visible field
 * directly.
 */
package com.application.aware.safetylink.screens.preferences.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInfoFragment_MembersInjector implements MembersInjector<AppInfoFragment> {
  private final Provider<AppInfoPresenter> presenterProvider;

  public AppInfoFragment_MembersInjector(Provider<AppInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppInfoFragment> create(
      Provider<AppInfoPresenter> presenterProvider) {
    return new AppInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppInfoFragment instance) {
    // A new get() runs on every injection, so whether two fragments end up with one shared
    // presenter is decided by the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code AppInfoFragment.presenter}
   */
  public static void injectPresenter(AppInfoFragment instance, AppInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
