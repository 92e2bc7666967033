/*
 * Dagger Factory that builds LoginPresenterImpl from eight dependency providers. The constructor
 * and create() only store the providers, and nothing is resolved until get(). get() pulls one
 * value from each provider and passes them to newInstance, which calls the presenter's
 * constructor. Because newInstance uses new, every get() yields a separate presenter. Whether the
 * dependencies themselves are shared is decided by the scope of each provider.
 */
package com.application.aware.safetylink.screens.auth;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.data.repository.ResetPasswordRepository;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.orm.util.Crypto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  /**
   * Providers are kept rather than their values, so a dependency is created or looked up only when
   * a presenter is actually requested.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AuthErrorParser> authErrorParserProvider;

  private final Provider<ConstantsProvider> constantsProviderProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Crypto> cryptoProvider;

  /**
   * Argument order here, in create() and in newInstance must match LoginPresenterImpl's
   * constructor, because the values are passed by position.
   */
  public LoginPresenterImpl_Factory(Provider<Application> applicationProvider,
      Provider<AuthErrorParser> authErrorParserProvider,
      Provider<ConstantsProvider> constantsProviderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Crypto> cryptoProvider) {
    this.applicationProvider = applicationProvider;
    this.authErrorParserProvider = authErrorParserProvider;
    this.constantsProviderProvider = constantsProviderProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // Resolves the providers in declaration order, application first and crypto last; a provider
    // that throws stops construction before the presenter is built.
    return newInstance(applicationProvider.get(), authErrorParserProvider.get(), constantsProviderProvider.get(), configurationRepositoryProvider.get(), profileRepositoryProvider.get(), resetPasswordRepositoryProvider.get(), sharedPreferencesProvider.get(), cryptoProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static LoginPresenterImpl_Factory create(Provider<Application> applicationProvider,
      Provider<AuthErrorParser> authErrorParserProvider,
      Provider<ConstantsProvider> constantsProviderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Crypto> cryptoProvider) {
    return new LoginPresenterImpl_Factory(applicationProvider, authErrorParserProvider, constantsProviderProvider, configurationRepositoryProvider, profileRepositoryProvider, resetPasswordRepositoryProvider, sharedPreferencesProvider, cryptoProvider);
  }

  /**
   * Builds a presenter from values already in hand, without providers, so callers that resolved
   * the dependencies themselves use the same construction path.
   */
  public static LoginPresenterImpl newInstance(Application application,
      AuthErrorParser authErrorParser,
      ConstantsProvider constantsProvider,
      ConfigurationRepository configurationRepository,
      ProfileRepository profileRepository,
      ResetPasswordRepository resetPasswordRepository,
      SharedPreferences sharedPreferences,
      Crypto crypto) {
    return new LoginPresenterImpl(application, authErrorParser, constantsProvider, configurationRepository, profileRepository, resetPasswordRepository, sharedPreferences, crypto);
  }
}
