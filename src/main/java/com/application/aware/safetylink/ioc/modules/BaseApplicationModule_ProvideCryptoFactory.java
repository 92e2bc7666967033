/*
 * Builds the Crypto object for the graph by resolving a Context from its provider on each get()
 * and passing it to the module's provideCrypto.
 */
package com.application.aware.safetylink.ioc.modules;

import android.content.Context;

import com.orm.util.Crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideCryptoFactory implements Factory<Crypto> {
  private final BaseApplicationModule module;

  /**
   * Queried lazily in get(), so the Context binding is resolved only when a Crypto is actually
   * requested.
   */
  private final Provider<Context> contextProvider;

  public BaseApplicationModule_ProvideCryptoFactory(BaseApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Crypto get() {
    return provideCrypto(module, contextProvider.get());
  }

  public static BaseApplicationModule_ProvideCryptoFactory create(BaseApplicationModule module,
      Provider<Context> contextProvider) {
    return new BaseApplicationModule_ProvideCryptoFactory(module, contextProvider);
  }

  public static Crypto provideCrypto(BaseApplicationModule module, Context context) {
    // A null Crypto from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCrypto(context));
  }
}
