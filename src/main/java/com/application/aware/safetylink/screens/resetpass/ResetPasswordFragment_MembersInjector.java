/*
 * Dagger members injector for ResetPasswordFragment. injectMembers takes a presenter from its
 * provider and writes it into mPresenter through the static setter, which reaches the field by
 * sharing its package.
 */
package com.application.aware.safetylink.screens.resetpass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ResetPasswordPresenter> mPresenterProvider;

  public ResetPasswordFragment_MembersInjector(Provider<ResetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ResetPasswordPresenter> mPresenterProvider) {
    return new ResetPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Calls get() once for each fragment injected; sharing depends on the binding's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects value for {@code ResetPasswordFragment.mPresenter}
   */
  public static void injectMPresenter(ResetPasswordFragment instance,
      ResetPasswordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
