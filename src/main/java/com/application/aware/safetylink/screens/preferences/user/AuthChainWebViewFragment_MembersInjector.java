/*
 * Dagger members injector for AuthChainWebViewFragment. It keeps one provider for each injected
 * field. On injectMembers it reads each provider once and passes the value to a static setter that
 * assigns the field directly. The setters are public and static, so a caller holding a ready value
 * can set a single field without an injector instance. They can reach the package-visible fields
 * because both classes share one package.
 */
package com.application.aware.safetylink.screens.preferences.user;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AuthChainWebViewFragment_MembersInjector implements MembersInjector<AuthChainWebViewFragment> {
  private final Provider<AuthChainNavigationController> authChainNavigationControllerProvider;

  /**
   * The name user_data sits on the field and setter, not on this provider, so the caller of the
   * constructor or create must pass the matching preferences.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ProfileRepository> mProfileRepositoryProvider;

  public AuthChainWebViewFragment_MembersInjector(
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider) {
    this.authChainNavigationControllerProvider = authChainNavigationControllerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mProfileRepositoryProvider = mProfileRepositoryProvider;
  }

  public static MembersInjector<AuthChainWebViewFragment> create(
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider) {
    return new AuthChainWebViewFragment_MembersInjector(authChainNavigationControllerProvider, mSharedPreferencesProvider, mProfileRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthChainWebViewFragment instance) {
    // Fields are set in declaration order. No setter depends on another, so the order only decides
    // which provider is asked first.
    injectAuthChainNavigationController(instance, authChainNavigationControllerProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMProfileRepository(instance, mProfileRepositoryProvider.get());
  }

  /**
   * Injects value for {@code AuthChainWebViewFragment.authChainNavigationController}
   */
  public static void injectAuthChainNavigationController(AuthChainWebViewFragment instance,
      AuthChainNavigationController authChainNavigationController) {
    instance.authChainNavigationController = authChainNavigationController;
  }

  /**
   * Injects value for {@code AuthChainWebViewFragment.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(AuthChainWebViewFragment instance,
      SharedPreferences mSharedPreferences) {
    // The @Named on this setter repeats the field's qualifier, so anyone calling it directly knows
    // which SharedPreferences binding belongs here.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code AuthChainWebViewFragment.mProfileRepository}
   */
  public static void injectMProfileRepository(AuthChainWebViewFragment instance,
      ProfileRepository mProfileRepository) {
    instance.mProfileRepository = mProfileRepository;
  }
}
