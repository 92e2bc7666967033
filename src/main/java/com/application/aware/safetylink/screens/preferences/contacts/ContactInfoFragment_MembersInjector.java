/*
 * Dagger MembersInjector for ContactInfoFragment. It keeps one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the matching package-private
 * field of the fragment. The static create method builds an injector from the two providers. Each
 * static inject method sets one field, so a caller can fill a single field without a full
 * injector.
 */
package com.application.aware.safetylink.screens.preferences.contacts;

import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ContactInfoFragment_MembersInjector implements MembersInjector<ContactInfoFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ContactInfoFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static MembersInjector<ContactInfoFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ContactInfoFragment_MembersInjector(sharedPreferencesProvider, configurationRepositoryProvider);
  }

  /**
   * The providers are asked again on every call, so whether two fragments share objects depends on
   * how those bindings are scoped, not on this class.
   */
  @Override
  public void injectMembers(ContactInfoFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }

  /**
   * Injects value for {@code ContactInfoFragment.sharedPreferences}
   */
  @Named("user_data")
  public static void injectSharedPreferences(ContactInfoFragment instance,
      SharedPreferences sharedPreferences) {
    // A plain field write; it compiles only because the field has package access and this class
    // sits in the fragment's package.
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Injects value for {@code ContactInfoFragment.configurationRepository}
   */
  public static void injectConfigurationRepository(ContactInfoFragment instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }
}
