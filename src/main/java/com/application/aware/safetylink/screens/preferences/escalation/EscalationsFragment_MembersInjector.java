/*
 * Dagger MembersInjector for EscalationsFragment. It stores providers for the escalations
 * repository, the presenter and the auth chain navigation controller. injectMembers draws one
 * value from each and writes them, in that order, into the fragment's package-private fields.
 * create builds an injector from the three providers. Each static inject method fills a single
 * field, so one field can be set without the others.
 */
package com.application.aware.safetylink.screens.preferences.escalation;

import com.application.aware.safetylink.data.repository.EscalationsRepository;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EscalationsFragment_MembersInjector implements MembersInjector<EscalationsFragment> {
  private final Provider<EscalationsRepository> escalationsRepositoryProvider;

  private final Provider<EscalationsPresenter> presenterProvider;

  private final Provider<AuthChainNavigationController> authChainNavigationControllerProvider;

  public EscalationsFragment_MembersInjector(
      Provider<EscalationsRepository> escalationsRepositoryProvider,
      Provider<EscalationsPresenter> presenterProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider) {
    this.escalationsRepositoryProvider = escalationsRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.authChainNavigationControllerProvider = authChainNavigationControllerProvider;
  }

  public static MembersInjector<EscalationsFragment> create(
      Provider<EscalationsRepository> escalationsRepositoryProvider,
      Provider<EscalationsPresenter> presenterProvider,
      Provider<AuthChainNavigationController> authChainNavigationControllerProvider) {
    return new EscalationsFragment_MembersInjector(escalationsRepositoryProvider, presenterProvider, authChainNavigationControllerProvider);
  }

  /**
   * Each provider is asked once per call, so the fragment gets whatever presenter and controller
   * instances their bindings yield at that moment.
   */
  @Override
  public void injectMembers(EscalationsFragment instance) {
    injectEscalationsRepository(instance, escalationsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAuthChainNavigationController(instance, authChainNavigationControllerProvider.get());
  }

  /**
   * Injects value for {@code EscalationsFragment.escalationsRepository}
   */
  public static void injectEscalationsRepository(EscalationsFragment instance,
      EscalationsRepository escalationsRepository) {
    instance.escalationsRepository = escalationsRepository;
  }

  /**
   * Injects value for {@code EscalationsFragment.presenter}
   */
  public static void injectPresenter(EscalationsFragment instance, EscalationsPresenter presenter) {
    // The fragment calls load and save on this field, so it must be set before the fragment's
    // onCreateView runs.
    instance.presenter = presenter;
  }

  /**
   * Injects value for {@code EscalationsFragment.authChainNavigationController}
   */
  public static void injectAuthChainNavigationController(EscalationsFragment instance,
      AuthChainNavigationController authChainNavigationController) {
    // The fragment uses this after a successful save to move to the next page.
    instance.authChainNavigationController = authChainNavigationController;
  }
}
