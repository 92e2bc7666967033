/*
 * Dagger members injector that fills NotificationsFragment.presenter. injectMembers asks the
 * provider for a presenter and hands it to the static setter, which assigns the package-visible
 * field directly.
 */
package com.application.aware.safetylink.screens.preferences.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsFragment_MembersInjector(Provider<NotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Each injection calls get() again, so whether two fragments share a presenter depends on how
    // the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code NotificationsFragment.presenter}
   */
  public static void injectPresenter(NotificationsFragment instance,
      NotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
