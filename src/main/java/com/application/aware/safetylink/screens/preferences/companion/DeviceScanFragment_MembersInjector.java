/*
 * Fills the presenter field of a DeviceScanFragment: injectMembers takes a DeviceScanPresenter
 * from the stored Provider, and injectPresenter assigns it to the package-visible field.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceScanFragment_MembersInjector implements MembersInjector<DeviceScanFragment> {
  private final Provider<DeviceScanPresenter> presenterProvider;

  public DeviceScanFragment_MembersInjector(Provider<DeviceScanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceScanFragment> create(
      Provider<DeviceScanPresenter> presenterProvider) {
    return new DeviceScanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceScanFragment instance) {
    // The fragment calls this from onCreate, before onStart binds the presenter and starts a scan.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code DeviceScanFragment.presenter}
   */
  public static void injectPresenter(DeviceScanFragment instance, DeviceScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
