/*
 * Dagger members injector for ProfileFragment. It keeps one provider per injected field.
 * injectMembers reads each provider once and hands the value to a public static setter that
 * assigns the package-visible field. Each injectMembers call asks every provider again, so two
 * fragments get the same objects only if the bindings are scoped.
 */
package com.application.aware.safetylink.screens.preferences.user;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Must supply the user_data preferences; that qualifier lives on the field and setter, not on
   * this provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Typed by the abstract UserInfoPresenter, so the binding decides which implementation the
   * fragment receives.
   */
  private final Provider<UserInfoPresenter> presenterProvider;

  private final Provider<AuthChainNavigationController> authChainNavigationControllerProvider;

  public ProfileFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserInfoPresenter> presenterProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.authChainNavigationControllerProvider = authChainNavigationControllerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserInfoPresenter> presenterProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider) {
    return new ProfileFragment_MembersInjector(sharedPreferencesProvider, profileRepositoryProvider, presenterProvider, authChainNavigationControllerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The order follows the fields' declaration. The setters are independent, so reordering them
    // only changes which provider runs first.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAuthChainNavigationController(instance, authChainNavigationControllerProvider.get());
  }

  /**
   * Injects value for {@code ProfileFragment.sharedPreferences}
   */
  @Named("user_data")
  public static void injectSharedPreferences(ProfileFragment instance,
      SharedPreferences sharedPreferences) {
    // The @Named on this setter matches the field's, so a direct caller passes the same
    // preferences binding.
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Injects value for {@code ProfileFragment.profileRepository}
   */
  public static void injectProfileRepository(ProfileFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * Injects value for {@code ProfileFragment.presenter}
   */
  public static void injectPresenter(ProfileFragment instance, UserInfoPresenter presenter) {
    // Whatever presenter is set here is the one the fragment's Save button sends through.
    instance.presenter = presenter;
  }

  /**
   * Injects value for {@code ProfileFragment.authChainNavigationController}
   */
  public static void injectAuthChainNavigationController(ProfileFragment instance,
      AuthChainNavigationController authChainNavigationController) {
    instance.authChainNavigationController = authChainNavigationController;
  }
}
