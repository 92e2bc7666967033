/*
 * Produces the AuthErrorParser from the module, feeding it the Application that the provider
 * returns at each get() call. No instance is cached here, so each request makes a fresh module
 * call unless the binding is scoped where the component wires this factory.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;

import com.application.aware.safetylink.screens.auth.AuthErrorParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideAuthErrorParserFactory implements Factory<AuthErrorParser> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideAuthErrorParserFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthErrorParser get() {
    return provideAuthErrorParser(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideAuthErrorParserFactory create(
      BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideAuthErrorParserFactory(module, applicationProvider);
  }

  public static AuthErrorParser provideAuthErrorParser(BaseApplicationModule module,
      Application application) {
    // A null from the module becomes a NullPointerException here, never an injected null parser.
    return Preconditions.checkNotNullFromProvides(module.provideAuthErrorParser(application));
  }
}
