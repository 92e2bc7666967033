/*
 * Fills the presenter field of a CompanionFragment: injectMembers takes a CompanionPresenter from
 * the stored Provider and passes it to injectPresenter, which assigns the package-visible field
 * directly.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanionFragment_MembersInjector implements MembersInjector<CompanionFragment> {
  private final Provider<CompanionPresenter> presenterProvider;

  public CompanionFragment_MembersInjector(Provider<CompanionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanionFragment> create(
      Provider<CompanionPresenter> presenterProvider) {
    return new CompanionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanionFragment instance) {
    // The fragment calls this from onCreate. Its showSettings depends on the field being set
    // before the view is created.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code CompanionFragment.presenter}
   */
  public static void injectPresenter(CompanionFragment instance, CompanionPresenter presenter) {
    instance.presenter = presenter;
  }
}
