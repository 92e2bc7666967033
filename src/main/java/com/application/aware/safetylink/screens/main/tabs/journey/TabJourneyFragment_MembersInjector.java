/*
 * Dagger members injector for TabJourneyFragment. It holds one provider per injected field, and
 * injectMembers pulls a value from each and writes it straight into the fragment.
 */
package com.application.aware.safetylink.screens.main.tabs.journey;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class TabJourneyFragment_MembersInjector implements MembersInjector<TabJourneyFragment> {
  /**
   * Supplies the "user_data" qualified preferences for mSharedPreferences.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configRepoProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<TabJourneyPresenter> presenterProvider;

  /**
   * The providers arrive in the fragment's field declaration order. All four types are distinct,
   * so a misordered argument fails to compile.
   */
  public TabJourneyFragment_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TabJourneyPresenter> presenterProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.configRepoProvider = configRepoProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TabJourneyFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ConfigurationRepository> configRepoProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<TabJourneyPresenter> presenterProvider) {
    // Static entry point used by the component; it does the same as the constructor.
    return new TabJourneyFragment_MembersInjector(mSharedPreferencesProvider, configRepoProvider, profileRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TabJourneyFragment instance) {
    // Fields are filled in declaration order, each with a fresh provider call. If a provider
    // throws, the fields after it stay unset.
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects value for {@code TabJourneyFragment.mSharedPreferences}
   */
  @Named("user_data")
  public static void injectMSharedPreferences(TabJourneyFragment instance,
      SharedPreferences mSharedPreferences) {
    // Each static injector writes a package-visible field directly, so those fields cannot become
    // private without breaking these methods.
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Injects value for {@code TabJourneyFragment.configRepo}
   */
  public static void injectConfigRepo(TabJourneyFragment instance,
      ConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }

  /**
   * Injects value for {@code TabJourneyFragment.profileRepository}
   */
  public static void injectProfileRepository(TabJourneyFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * Injects value for {@code TabJourneyFragment.presenter}
   */
  public static void injectPresenter(TabJourneyFragment instance, TabJourneyPresenter presenter) {
    instance.presenter = presenter;
  }
}
