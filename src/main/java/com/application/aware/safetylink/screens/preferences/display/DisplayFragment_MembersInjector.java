/*
 * Dagger MembersInjector for DisplayFragment: injectMembers asks the presenter provider for a
 * DisplayPresenter and assigns it to the fragment's presenter field, and create wraps a provider
 * in a new injector.
 */
package com.application.aware.safetylink.screens.preferences.display;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayFragment_MembersInjector implements MembersInjector<DisplayFragment> {
  private final Provider<DisplayPresenter> presenterProvider;

  public DisplayFragment_MembersInjector(Provider<DisplayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DisplayFragment> create(
      Provider<DisplayPresenter> presenterProvider) {
    return new DisplayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DisplayFragment instance) {
    // One get call per injection, so each fragment receives whatever instance the presenter
    // binding's scope yields.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code DisplayFragment.presenter}
   */
  public static void injectPresenter(DisplayFragment instance, DisplayPresenter presenter) {
    instance.presenter = presenter;
  }
}
