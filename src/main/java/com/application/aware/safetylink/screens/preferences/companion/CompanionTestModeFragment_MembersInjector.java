/*
 * Fills the presenter field of a CompanionTestModeFragment: injectMembers takes a
 * CompanionTestModePresenter from the stored Provider, and injectPresenter assigns it to the
 * package-visible field.
 */
package com.application.aware.safetylink.screens.preferences.companion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanionTestModeFragment_MembersInjector implements MembersInjector<CompanionTestModeFragment> {
  private final Provider<CompanionTestModePresenter> presenterProvider;

  public CompanionTestModeFragment_MembersInjector(
      Provider<CompanionTestModePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanionTestModeFragment> create(
      Provider<CompanionTestModePresenter> presenterProvider) {
    return new CompanionTestModeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanionTestModeFragment instance) {
    // The fragment calls this from onCreate, before onStart binds the presenter, so the field is
    // set before it is first used.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code CompanionTestModeFragment.presenter}
   */
  public static void injectPresenter(CompanionTestModeFragment instance,
      CompanionTestModePresenter presenter) {
    instance.presenter = presenter;
  }
}
