/*
 * Produces the OkHttpClient by delegating to the module's provideHttpClient method, which receives
 * six collaborators: a cookie jar, the Application, a RestServiceProvider, the user
 * SharedPreferences, a ConfigurationRepository and a Crypto instance. The factory holds one
 * provider per collaborator and resolves all six only when get() is called, so none of them has to
 * exist while the factory is being wired. The static provideHttpClient takes values that are
 * already resolved; get() itself routes through it, so both paths share the same null check.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.rest.RestServiceProvider;
import com.orm.util.Crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class BaseRepositoryModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseRepositoryModule module;

  private final Provider<CookieJar> cookieHolderProvider;

  private final Provider<Application> contextProvider;

  private final Provider<RestServiceProvider> restServiceProvider;

  private final Provider<SharedPreferences> userSharedPreferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Crypto> cryptoProvider;

  public BaseRepositoryModule_ProvideHttpClientFactory(BaseRepositoryModule module,
      Provider<CookieJar> cookieHolderProvider, Provider<Application> contextProvider,
      Provider<RestServiceProvider> restServiceProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Crypto> cryptoProvider) {
    this.module = module;
    this.cookieHolderProvider = cookieHolderProvider;
    this.contextProvider = contextProvider;
    this.restServiceProvider = restServiceProvider;
    this.userSharedPreferencesProvider = userSharedPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public OkHttpClient get() {
    // The six providers are queried on every call, in the order written, before the module method
    // runs. If any provider throws, the module method is never reached and no client is built.
    return provideHttpClient(module, cookieHolderProvider.get(), contextProvider.get(), restServiceProvider.get(), userSharedPreferencesProvider.get(), configurationRepositoryProvider.get(), cryptoProvider.get());
  }

  public static BaseRepositoryModule_ProvideHttpClientFactory create(BaseRepositoryModule module,
      Provider<CookieJar> cookieHolderProvider, Provider<Application> contextProvider,
      Provider<RestServiceProvider> restServiceProvider,
      Provider<SharedPreferences> userSharedPreferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Crypto> cryptoProvider) {
    // Does the same as the constructor and gives wiring code a static entry point that takes the
    // same six providers.
    return new BaseRepositoryModule_ProvideHttpClientFactory(module, cookieHolderProvider, contextProvider, restServiceProvider, userSharedPreferencesProvider, configurationRepositoryProvider, cryptoProvider);
  }

  public static OkHttpClient provideHttpClient(BaseRepositoryModule module, CookieJar jar,
      Application application, RestServiceProvider provider, SharedPreferences preferences,
      ConfigurationRepository repository, Crypto crypto) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // client handed out by get() is never null.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(jar, application, provider, preferences, repository, crypto));
  }
}
