/*
 * Dagger MembersInjector for CommentFragment. injectMembers resolves the preferences provider and
 * the presenter-provider provider, then writes each value through a static setter into the
 * fragment's package-private fields.
 */
package com.application.aware.safetylink.screens.comments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  /**
   * Each field holds a provider, so values are resolved again for every injected fragment; whether
   * they are shared depends on provider scope.
   */
  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<CommentsPresenterProvider> presenterProviderProvider;

  public CommentFragment_MembersInjector(Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<CommentsPresenterProvider> presenterProviderProvider) {
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.presenterProviderProvider = presenterProviderProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector<CommentFragment>.
   */
  public static MembersInjector<CommentFragment> create(
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<CommentsPresenterProvider> presenterProviderProvider) {
    return new CommentFragment_MembersInjector(userSharedPreferencesProvider, presenterProviderProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    // Preferences are written before the presenter provider.
    injectUserSharedPreferences(instance, userSharedPreferencesProvider.get());
    injectPresenterProvider(instance, presenterProviderProvider.get());
  }

  /**
   * Injects value for {@code CommentFragment.userSharedPreferences}
   */
  @Named("user_data")
  public static void injectUserSharedPreferences(CommentFragment instance,
      SharedPreferences userSharedPreferences) {
    // Plain field assignment, possible because the injector is in the fragment's package.
    instance.userSharedPreferences = userSharedPreferences;
  }

  /**
   * Injects value for {@code CommentFragment.presenterProvider}
   */
  public static void injectPresenterProvider(CommentFragment instance,
      CommentsPresenterProvider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
