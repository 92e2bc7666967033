/*
 * Sets TabHazardFragment's presenter field for Dagger, taking one value from the provider on each
 * injectMembers call.
 */
package com.application.aware.safetylink.screens.main.tabs.hazard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabHazardFragment_MembersInjector implements MembersInjector<TabHazardFragment> {
  private final Provider<TabHazardPresenter> mPresenterProvider;

  public TabHazardFragment_MembersInjector(Provider<TabHazardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabHazardFragment> create(
      Provider<TabHazardPresenter> mPresenterProvider) {
    return new TabHazardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabHazardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects value for {@code TabHazardFragment.mPresenter}
   */
  public static void injectMPresenter(TabHazardFragment instance, TabHazardPresenter mPresenter) {
    // This direct field write compiles only because mPresenter is package-visible and this class
    // shares the fragment's package.
    instance.mPresenter = mPresenter;
  }
}
