/*
 * Provides CommentRepository to a Dagger component by passing the RestServiceFactory from its
 * provider to BaseRepositoryModule.provideCommentRepository. get() resolves the dependency and
 * delegates to the static method, which the component may also call with a ready value.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.screens.main.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRepositoryModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
  private final BaseRepositoryModule module;

  private final Provider<RestServiceFactory> factoryProvider;

  public BaseRepositoryModule_ProvideCommentRepositoryFactory(BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommentRepository get() {
    // Resolves the factory provider on every call and builds nothing itself; the module method
    // decides what is returned.
    return provideCommentRepository(module, factoryProvider.get());
  }

  public static BaseRepositoryModule_ProvideCommentRepositoryFactory create(
      BaseRepositoryModule module,
      Provider<RestServiceFactory> factoryProvider) {
    return new BaseRepositoryModule_ProvideCommentRepositoryFactory(module, factoryProvider);
  }

  public static CommentRepository provideCommentRepository(BaseRepositoryModule module,
      RestServiceFactory factory) {
    // A null from the module method fails here with NullPointerException instead of reaching an
    // injected field.
    return Preconditions.checkNotNullFromProvides(module.provideCommentRepository(factory));
  }
}
