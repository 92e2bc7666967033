/*
 * Dagger members injector that fills TabAssistFragment's mPresenter. injectMembers pulls one
 * presenter from the provider and hands it to the static injectMPresenter, which only assigns the
 * field.
 */
package com.application.aware.safetylink.screens.main.tabs.assist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabAssistFragment_MembersInjector implements MembersInjector<TabAssistFragment> {
  private final Provider<TabAssistPresenter> mPresenterProvider;

  public TabAssistFragment_MembersInjector(Provider<TabAssistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabAssistFragment> create(
      Provider<TabAssistPresenter> mPresenterProvider) {
    return new TabAssistFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabAssistFragment instance) {
    // The provider is asked on every injection, so each injected fragment gets whatever instance
    // its scope yields.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects value for {@code TabAssistFragment.mPresenter}
   */
  public static void injectMPresenter(TabAssistFragment instance, TabAssistPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
