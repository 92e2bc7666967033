/*
 * Dagger members injector that writes TabNormalFragment's presenter field with a value taken from
 * its provider on each injectMembers call.
 */
package com.application.aware.safetylink.screens.main.tabs.normal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabNormalFragment_MembersInjector implements MembersInjector<TabNormalFragment> {
  private final Provider<TabNormalPresenter> mPresenterProvider;

  public TabNormalFragment_MembersInjector(Provider<TabNormalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabNormalFragment> create(
      Provider<TabNormalPresenter> mPresenterProvider) {
    return new TabNormalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabNormalFragment instance) {
    // One provider call per injection, so each injected fragment gets whatever instance the
    // binding yields.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects value for {@code TabNormalFragment.mPresenter}
   */
  public static void injectMPresenter(TabNormalFragment instance, TabNormalPresenter mPresenter) {
    // This direct assignment relies on mPresenter being package-visible in the package this class
    // shares with the fragment.
    instance.mPresenter = mPresenter;
  }
}
