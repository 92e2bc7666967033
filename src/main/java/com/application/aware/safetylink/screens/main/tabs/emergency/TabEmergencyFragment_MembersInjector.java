/*
 * Dagger members injector for TabEmergencyFragment. injectMembers takes one TabEmergencyPresenter
 * from its provider and assigns it to the fragment's mPresenter through the static
 * injectMPresenter.
 */
package com.application.aware.safetylink.screens.main.tabs.emergency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabEmergencyFragment_MembersInjector implements MembersInjector<TabEmergencyFragment> {
  private final Provider<TabEmergencyPresenter> mPresenterProvider;

  public TabEmergencyFragment_MembersInjector(Provider<TabEmergencyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabEmergencyFragment> create(
      Provider<TabEmergencyPresenter> mPresenterProvider) {
    return new TabEmergencyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabEmergencyFragment instance) {
    // The provider is asked on each injection, so whether instances repeat depends on its scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects value for {@code TabEmergencyFragment.mPresenter}
   */
  public static void injectMPresenter(TabEmergencyFragment instance,
      TabEmergencyPresenter mPresenter) {
    // This is a plain field write, so mPresenter must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
