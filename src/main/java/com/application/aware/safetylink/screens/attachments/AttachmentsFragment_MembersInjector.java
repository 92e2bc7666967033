/*
 * Injects AttachmentsFragment.presenter. injectMembers takes a presenter from the provider and
 * assigns it through the static injectPresenter, which writes the package-private field directly.
 */
package com.application.aware.safetylink.screens.attachments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentsFragment_MembersInjector implements MembersInjector<AttachmentsFragment> {
  private final Provider<AttachmentsPresenter> presenterProvider;

  public AttachmentsFragment_MembersInjector(Provider<AttachmentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttachmentsFragment> create(
      Provider<AttachmentsPresenter> presenterProvider) {
    return new AttachmentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttachmentsFragment instance) {
    // One provider lookup per injected fragment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code AttachmentsFragment.presenter}
   */
  public static void injectPresenter(AttachmentsFragment instance, AttachmentsPresenter presenter) {
    // A plain field write, so the field must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
