/*
 * Dagger members injector for CommentContentFragment: it assigns the package-visible mPresenter
 * field from a provider, so that field cannot be private.
 */
package com.application.aware.safetylink.screens.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentContentFragment_MembersInjector implements MembersInjector<CommentContentFragment> {
  private final Provider<CommentPresenter> mPresenterProvider;

  public CommentContentFragment_MembersInjector(Provider<CommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentContentFragment> create(
      Provider<CommentPresenter> mPresenterProvider) {
    return new CommentContentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentContentFragment instance) {
    // Each call takes its own get() from the provider; whether this yields a shared presenter
    // depends on how CommentPresenter is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects value for {@code CommentContentFragment.mPresenter}
   */
  public static void injectMPresenter(CommentContentFragment instance,
      CommentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
