/*
 * Fills the injected fields of BaseMainActivity from five providers. injectMembers first sets the
 * appBridge field, declared in BaseActivity, through that class's injector. It then sets the tab
 * page factory, the tab type list, the presenter and analytics, calling get() once on each
 * provider per call. The static setters write the package-private fields directly and can be used
 * on their own.
 */
package com.application.aware.safetylink.screens.main;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.screens.main.tabs.TabBottomType;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;
import com.application.aware.safetylink.utils.AppBridge;

import dagger.MembersInjector;

import java.util.List;
import javax.inject.Provider;

public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
  /**
   * Supplies the field that belongs to the superclass rather than to BaseMainActivity.
   */
  private final Provider<AppBridge> appBridgeProvider;

  private final Provider<TabPageFactory> mTabPageFactoryProvider;

  /**
   * The list supplied here decides which tabs the activity can build, and in what order.
   */
  private final Provider<List<TabBottomType>> mTabBottomTypesProvider;

  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  public BaseMainActivity_MembersInjector(Provider<AppBridge> appBridgeProvider,
      Provider<TabPageFactory> mTabPageFactoryProvider,
      Provider<List<TabBottomType>> mTabBottomTypesProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<Analytics> mAnalyticsProvider) {
    this.appBridgeProvider = appBridgeProvider;
    this.mTabPageFactoryProvider = mTabPageFactoryProvider;
    this.mTabBottomTypesProvider = mTabBottomTypesProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<BaseMainActivity> create(Provider<AppBridge> appBridgeProvider,
      Provider<TabPageFactory> mTabPageFactoryProvider,
      Provider<List<TabBottomType>> mTabBottomTypesProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<Analytics> mAnalyticsProvider) {
    return new BaseMainActivity_MembersInjector(appBridgeProvider, mTabPageFactoryProvider, mTabBottomTypesProvider, mPresenterProvider, mAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseMainActivity instance) {
    // The superclass field is set first, so the base members are in place before the subclass
    // members.
    BaseActivity_MembersInjector.injectAppBridge(instance, appBridgeProvider.get());
    injectMTabPageFactory(instance, mTabPageFactoryProvider.get());
    // The list is stored as provided; the activity filters it by the allowed modes only when it
    // builds the tabs.
    injectMTabBottomTypes(instance, mTabBottomTypesProvider.get());
    // The activity binds this presenter in onCreate and unbinds it in onDestroy.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Injects value for {@code BaseMainActivity.mTabPageFactory}
   */
  public static void injectMTabPageFactory(BaseMainActivity instance,
      TabPageFactory mTabPageFactory) {
    // A plain field write. It works because the field is package-private and this class is in the
    // same package.
    instance.mTabPageFactory = mTabPageFactory;
  }

  /**
   * Injects value for {@code BaseMainActivity.mTabBottomTypes}
   */
  public static void injectMTabBottomTypes(BaseMainActivity instance,
      List<TabBottomType> mTabBottomTypes) {
    instance.mTabBottomTypes = mTabBottomTypes;
  }

  /**
   * Injects value for {@code BaseMainActivity.mPresenter}
   */
  public static void injectMPresenter(BaseMainActivity instance, MainPresenter mPresenter) {
    // A direct assignment with no checks, so a null value would only fail later, when onCreate
    // uses the presenter.
    instance.mPresenter = mPresenter;
  }

  /**
   * Injects value for {@code BaseMainActivity.mAnalytics}
   */
  public static void injectMAnalytics(BaseMainActivity instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
