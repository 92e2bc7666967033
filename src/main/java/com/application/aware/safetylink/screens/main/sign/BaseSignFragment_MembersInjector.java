/*
 * Fills BaseSignFragment's four injected fields: the presenter, the "user_data" preferences, the
 * configuration repository and the profile repository. The object holds one provider per field.
 * injectMembers fetches a value from each provider and assigns it through the matching static
 * inject method. These methods can also be called one at a time to set a single field directly.
 * This works because the fields are package-private and this class is in the same package.
 */
package com.application.aware.safetylink.screens.main.sign;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseSignFragment_MembersInjector implements MembersInjector<BaseSignFragment> {
  /**
   * Provides the presenter that BaseSignFragment later binds to; it is fetched only inside
   * injectMembers.
   */
  private final Provider<SignPresenter> signPresenterProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public BaseSignFragment_MembersInjector(Provider<SignPresenter> signPresenterProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.signPresenterProvider = signPresenterProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Static entry point equal to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseSignFragment> create(
      Provider<SignPresenter> signPresenterProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new BaseSignFragment_MembersInjector(signPresenterProvider, userSharedPreferencesProvider, configurationRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Fields are set in the order presenter, preferences, configuration, profile. Each call fetches
   * new values from the providers, so injecting twice can replace the objects held if a provider
   * is unscoped.
   */
  @Override
  public void injectMembers(BaseSignFragment instance) {
    injectSignPresenter(instance, signPresenterProvider.get());
    injectUserSharedPreferences(instance, userSharedPreferencesProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Injects value for {@code BaseSignFragment.signPresenter}
   */
  public static void injectSignPresenter(BaseSignFragment instance, SignPresenter signPresenter) {
    // A plain field assignment; it does not call bind, which the fragment does itself after
    // injection.
    instance.signPresenter = signPresenter;
  }

  /**
   * Injects value for {@code BaseSignFragment.userSharedPreferences}
   */
  @Named("user_data")
  public static void injectUserSharedPreferences(BaseSignFragment instance,
      SharedPreferences userSharedPreferences) {
    instance.userSharedPreferences = userSharedPreferences;
  }

  /**
   * Injects value for {@code BaseSignFragment.configurationRepository}
   */
  public static void injectConfigurationRepository(BaseSignFragment instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  /**
   * Injects value for {@code BaseSignFragment.profileRepository}
   */
  public static void injectProfileRepository(BaseSignFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
