/*
 * Provides SignInfo to the graph by resolving the Application from its provider inside get() and
 * passing it to the module's provideSignInfo. The same SignInfo type is an input to the sign-off
 * status factory in this package, which takes it through its own Provider.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;

import com.application.aware.safetylink.screens.main.sign.SignInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideSignInfoFactory implements Factory<SignInfo> {
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideSignInfoFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignInfo get() {
    return provideSignInfo(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideSignInfoFactory create(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideSignInfoFactory(module, applicationProvider);
  }

  public static SignInfo provideSignInfo(BaseApplicationModule module, Application application) {
    // A null SignInfo from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSignInfo(application));
  }
}
