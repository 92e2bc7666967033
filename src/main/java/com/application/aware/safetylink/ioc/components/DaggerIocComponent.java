/*
 * Builds the application's object graph and fills the injectable fields of services, threads,
 * adapters, activities and fragments from it. A Builder collects five modules, of which only the
 * application module is required, and the constructor wires them into Provider fields in
 * dependency order. Most of those providers are wrapped in Dagger's DoubleCheck, so each value is
 * built once per component and then shared. Each inject method forwards to a private helper that
 * calls the per-class members injectors with values taken from those providers. Two nested
 * subcomponents borrow the parent's providers: one adds presenters cached per subcomponent for
 * screens, and the other supplies a communicator from a CommunicationModule for the communications
 * thread. A few bindings, such as the tab page factory and the auth chain navigation controller,
 * are rebuilt on every request instead of cached.
 */
package com.application.aware.safetylink.ioc.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.FirebaseAnalyticsTracker;
import com.application.aware.safetylink.analytics.FirebaseAnalyticsTracker_MembersInjector;
import com.application.aware.safetylink.core.communication.CommunicationsThread;
import com.application.aware.safetylink.core.communication.CommunicationsThread_MembersInjector;
import com.application.aware.safetylink.core.communication.communicators.AzureIoTHubCommunicatorImpl;
import com.application.aware.safetylink.core.communication.communicators.AzureIoTHubCommunicatorImpl_MembersInjector;
import com.application.aware.safetylink.core.communication.communicators.SocketCommunicatorImpl;
import com.application.aware.safetylink.core.communication.communicators.SocketCommunicatorImpl_MembersInjector;
import com.application.aware.safetylink.core.companion.FitkatThread;
import com.application.aware.safetylink.core.companion.FitkatThread_MembersInjector;
import com.application.aware.safetylink.core.location.FusedLocationThread;
import com.application.aware.safetylink.core.location.FusedLocationThread_MembersInjector;
import com.application.aware.safetylink.core.location.LocationPosition;
import com.application.aware.safetylink.core.location.LocationPosition_MembersInjector;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.mon.MonitorCenterState_MembersInjector;
import com.application.aware.safetylink.core.mon.timerstate.TimerStateMonitorFactory;
import com.application.aware.safetylink.core.sonim.MonitorCenterReporter;
import com.application.aware.safetylink.core.sonim.MonitorCenterReporter_MembersInjector;
import com.application.aware.safetylink.data.repository.AppVersionRepository;
import com.application.aware.safetylink.data.repository.AttachmentsRepository;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.DeviceManagementRepository;
import com.application.aware.safetylink.data.repository.EscalationsRepository;
import com.application.aware.safetylink.data.repository.IoTHubConnectionStringRepository;
import com.application.aware.safetylink.data.repository.ManualLocationsRepository;
import com.application.aware.safetylink.data.repository.ProfileRepository;
import com.application.aware.safetylink.data.repository.ResetPasswordRepository;
import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.data.rest.RestServiceProvider;
import com.application.aware.safetylink.ioc.CommunicationComponent;
import com.application.aware.safetylink.ioc.modules.ActivityRetainedModule;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideAnalyticsFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideAppBridgeFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideApplicationFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideAssistModeCoordinatorFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideAuthErrorParserFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideContextFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideCryptoFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideEmergencyModeCoordinatorFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideHazardModeCoordinatorFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideManualLocationsRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideSafetyTimerContextFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideSafetyTimerFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideSignInfoFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideSignOffStatusManagerFactory;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule_ProvideTimerStateMonitorFactoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseHelpersModule;
import com.application.aware.safetylink.ioc.modules.BaseHelpersModule_ProvideAuthChainNavigationControllerFactory;
import com.application.aware.safetylink.ioc.modules.BaseHelpersModule_ProvideConstantsProviderFactory;
import com.application.aware.safetylink.ioc.modules.BaseHelpersModule_ProvideNotificationIntentHelperFactory;
import com.application.aware.safetylink.ioc.modules.BaseHelpersModule_ProvidePreferencesActivityParentProviderFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideAppVersionRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideAttachmentsAPIFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideCommentRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideConfigurationRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideCookieHolderFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideDeviceManagementRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideEscalationsRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideGsonFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideHttpClientFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideIoTHubConnectionStringRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideProfileRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideResetPasswordRepositoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideRestServiceFactoryFactory;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule_ProvideRestServiceProviderFactory;
import com.application.aware.safetylink.ioc.modules.BaseSharedPrefsModule;
import com.application.aware.safetylink.ioc.modules.BaseSharedPrefsModule_ProvideSharedPrefsSafetyTimerFactory;
import com.application.aware.safetylink.ioc.modules.BaseSharedPrefsModule_ProvideSharedPrefsUserDataFactory;
import com.application.aware.safetylink.ioc.modules.BaseTabsModule;
import com.application.aware.safetylink.ioc.modules.BaseTabsModule_ProvideTabDefinitionsFactory;
import com.application.aware.safetylink.ioc.modules.BaseTabsModule_ProvideTabPageFactoryFactory;
import com.application.aware.safetylink.ioc.modules.CommunicationModule;
import com.application.aware.safetylink.ioc.modules.CommunicationModule_MembersInjector;
import com.application.aware.safetylink.ioc.modules.CommunicationModule_ProvideCommunicatorFactory;
import com.application.aware.safetylink.screens.attachments.AttachmentsFragment;
import com.application.aware.safetylink.screens.attachments.AttachmentsFragment_MembersInjector;
import com.application.aware.safetylink.screens.attachments.AttachmentsPresenterImpl;
import com.application.aware.safetylink.screens.attachments.AttachmentsPresenterImpl_Factory;
import com.application.aware.safetylink.screens.attachments.UploadService;
import com.application.aware.safetylink.screens.attachments.UploadService_MembersInjector;
import com.application.aware.safetylink.screens.auth.AuthChainActivity;
import com.application.aware.safetylink.screens.auth.AuthChainActivity_MembersInjector;
import com.application.aware.safetylink.screens.auth.AuthChainNavigationController;
import com.application.aware.safetylink.screens.auth.AuthChainTermOfUseFragment;
import com.application.aware.safetylink.screens.auth.AuthChainTermOfUseFragment_MembersInjector;
import com.application.aware.safetylink.screens.auth.AuthChainWebViewActivity;
import com.application.aware.safetylink.screens.auth.AuthChainWebViewActivity_MembersInjector;
import com.application.aware.safetylink.screens.auth.AuthErrorParser;
import com.application.aware.safetylink.screens.auth.BaseLoginPresenterImpl;
import com.application.aware.safetylink.screens.auth.BaseLoginPresenterImpl_Factory;
import com.application.aware.safetylink.screens.auth.DeviceActivationActivity;
import com.application.aware.safetylink.screens.auth.DeviceActivationActivity_MembersInjector;
import com.application.aware.safetylink.screens.auth.LoginActivity;
import com.application.aware.safetylink.screens.auth.LoginActivity_MembersInjector;
import com.application.aware.safetylink.screens.auth.LoginFragment;
import com.application.aware.safetylink.screens.auth.LoginFragment_MembersInjector;
import com.application.aware.safetylink.screens.auth.LoginPresenterImpl;
import com.application.aware.safetylink.screens.auth.LoginPresenterImpl_Factory;
import com.application.aware.safetylink.screens.auth.ServersFragment;
import com.application.aware.safetylink.screens.auth.ServersFragment_MembersInjector;
import com.application.aware.safetylink.screens.auth.ServersPresenterImpl;
import com.application.aware.safetylink.screens.auth.ServersPresenterImpl_Factory;
import com.application.aware.safetylink.screens.auth.SplashScreenActivity;
import com.application.aware.safetylink.screens.auth.SplashScreenActivity_MembersInjector;
import com.application.aware.safetylink.screens.auth.SplashScreenPresenterImpl;
import com.application.aware.safetylink.screens.auth.SplashScreenPresenterImpl_Factory;
import com.application.aware.safetylink.screens.auth.SupportFragment;
import com.application.aware.safetylink.screens.auth.SupportFragment_MembersInjector;
import com.application.aware.safetylink.screens.auth.TermOfUsePresenterImpl;
import com.application.aware.safetylink.screens.auth.TermOfUsePresenterImpl_Factory;
import com.application.aware.safetylink.screens.base.BaseActivity;
import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.screens.camera.CameraActivity;
import com.application.aware.safetylink.screens.camera.CameraActivity_MembersInjector;
import com.application.aware.safetylink.screens.camera.CameraPresenterImpl;
import com.application.aware.safetylink.screens.camera.CameraPresenterImpl_Factory;
import com.application.aware.safetylink.screens.comments.CommentFragment;
import com.application.aware.safetylink.screens.comments.CommentFragment_MembersInjector;
import com.application.aware.safetylink.screens.comments.CommentsPresenterProviderImpl;
import com.application.aware.safetylink.screens.comments.CommentsPresenterProviderImpl_Factory;
import com.application.aware.safetylink.screens.location.GpsInfoFragment;
import com.application.aware.safetylink.screens.location.GpsInfoFragment_MembersInjector;
import com.application.aware.safetylink.screens.location.GpsInfoPresenterImpl;
import com.application.aware.safetylink.screens.location.GpsInfoPresenterImpl_Factory;
import com.application.aware.safetylink.screens.location.ManualLocationFragment;
import com.application.aware.safetylink.screens.location.ManualLocationFragment_MembersInjector;
import com.application.aware.safetylink.screens.location.ManualLocationsPresenterImpl;
import com.application.aware.safetylink.screens.location.ManualLocationsPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.BaseMainActivity;
import com.application.aware.safetylink.screens.main.BaseMainActivity_MembersInjector;
import com.application.aware.safetylink.screens.main.BaseMainContentPresenterImpl;
import com.application.aware.safetylink.screens.main.BaseMainContentPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.CommentContentFragment;
import com.application.aware.safetylink.screens.main.CommentContentFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.CommentPresenterImpl;
import com.application.aware.safetylink.screens.main.CommentPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.CommentRepository;
import com.application.aware.safetylink.screens.main.MainContentFragment;
import com.application.aware.safetylink.screens.main.MainContentFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.MainPresenterImpl;
import com.application.aware.safetylink.screens.main.MainPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.sign.BaseSignFragment;
import com.application.aware.safetylink.screens.main.sign.BaseSignFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.SignOnFormFragment;
import com.application.aware.safetylink.screens.main.sign.SignOnFormFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.sign.SignPresenterImpl;
import com.application.aware.safetylink.screens.main.sign.SignPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObservable;
import com.application.aware.safetylink.screens.main.tabs.TabLayoutTabChanger;
import com.application.aware.safetylink.screens.main.tabs.TabLayoutTabChanger_MembersInjector;
import com.application.aware.safetylink.screens.main.tabs.TabPageFactory;
import com.application.aware.safetylink.screens.main.tabs.assist.AssistModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.assist.TabAssistFragment;
import com.application.aware.safetylink.screens.main.tabs.assist.TabAssistFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.tabs.assist.TabAssistPresenterImpl;
import com.application.aware.safetylink.screens.main.tabs.assist.TabAssistPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.tabs.emergency.EmergencyModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.emergency.TabEmergencyFragment;
import com.application.aware.safetylink.screens.main.tabs.emergency.TabEmergencyFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.tabs.emergency.TabEmergencyPresenterImpl;
import com.application.aware.safetylink.screens.main.tabs.emergency.TabEmergencyPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.tabs.hazard.HazardModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.hazard.TabHazardFragment;
import com.application.aware.safetylink.screens.main.tabs.hazard.TabHazardFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.tabs.hazard.TabHazardPresenterImpl;
import com.application.aware.safetylink.screens.main.tabs.hazard.TabHazardPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.tabs.journey.TabJourneyFragment;
import com.application.aware.safetylink.screens.main.tabs.journey.TabJourneyFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.tabs.journey.TabJourneyPresenterImpl;
import com.application.aware.safetylink.screens.main.tabs.journey.TabJourneyPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.tabs.normal.TabNormalFragment;
import com.application.aware.safetylink.screens.main.tabs.normal.TabNormalFragment_MembersInjector;
import com.application.aware.safetylink.screens.main.tabs.normal.TabNormalPresenterImpl;
import com.application.aware.safetylink.screens.main.tabs.normal.TabNormalPresenterImpl_Factory;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.screens.preferences.ComplexContentAdapter;
import com.application.aware.safetylink.screens.preferences.ComplexContentAdapter_MembersInjector;
import com.application.aware.safetylink.screens.preferences.PreferencesActivity;
import com.application.aware.safetylink.screens.preferences.PreferencesActivity_MembersInjector;
import com.application.aware.safetylink.screens.preferences.PreferencesFragment;
import com.application.aware.safetylink.screens.preferences.PreferencesFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.PreferencesPresenterImpl;
import com.application.aware.safetylink.screens.preferences.PreferencesPresenterImpl_Factory;
import com.application.aware.safetylink.screens.preferences.app.AppInfoFragment;
import com.application.aware.safetylink.screens.preferences.app.AppInfoFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.app.AppInfoPresenterImpl;
import com.application.aware.safetylink.screens.preferences.app.AppInfoPresenterImpl_Factory;
import com.application.aware.safetylink.screens.preferences.companion.CompanionFragment;
import com.application.aware.safetylink.screens.preferences.companion.CompanionFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.companion.CompanionPresenterImpl;
import com.application.aware.safetylink.screens.preferences.companion.CompanionPresenterImpl_Factory;
import com.application.aware.safetylink.screens.preferences.companion.CompanionTestModeFragment;
import com.application.aware.safetylink.screens.preferences.companion.CompanionTestModeFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.companion.CompanionTestModePresenterImpl;
import com.application.aware.safetylink.screens.preferences.companion.CompanionTestModePresenterImpl_Factory;
import com.application.aware.safetylink.screens.preferences.companion.DeviceScanFragment;
import com.application.aware.safetylink.screens.preferences.companion.DeviceScanFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.companion.DeviceScanPresenterImpl;
import com.application.aware.safetylink.screens.preferences.companion.DeviceScanPresenterImpl_Factory;
import com.application.aware.safetylink.screens.preferences.contacts.ContactInfoFragment;
import com.application.aware.safetylink.screens.preferences.contacts.ContactInfoFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.contacts.ContactsAdapter;
import com.application.aware.safetylink.screens.preferences.contacts.ContactsAdapter_MembersInjector;
import com.application.aware.safetylink.screens.preferences.display.DisplayFragment;
import com.application.aware.safetylink.screens.preferences.display.DisplayFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.display.DisplayPresenterImpl;
import com.application.aware.safetylink.screens.preferences.display.DisplayPresenterImpl_Factory;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationFragment;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationsFragment;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationsFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationsPresenterImpl;
import com.application.aware.safetylink.screens.preferences.escalation.EscalationsPresenterImpl_Factory;
import com.application.aware.safetylink.screens.preferences.help.HelpFragment;
import com.application.aware.safetylink.screens.preferences.help.HelpFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.messages.MessagesActivity;
import com.application.aware.safetylink.screens.preferences.messages.MessagesActivity_MembersInjector;
import com.application.aware.safetylink.screens.preferences.messages.MessagesFragment;
import com.application.aware.safetylink.screens.preferences.messages.MessagesFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.notifications.NotificationsFragment;
import com.application.aware.safetylink.screens.preferences.notifications.NotificationsFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.notifications.NotificationsPresenterImpl;
import com.application.aware.safetylink.screens.preferences.notifications.NotificationsPresenterImpl_Factory;
import com.application.aware.safetylink.screens.preferences.user.AuthChainWebViewFragment;
import com.application.aware.safetylink.screens.preferences.user.AuthChainWebViewFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.user.ProfileFragment;
import com.application.aware.safetylink.screens.preferences.user.ProfileFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.user.UserInfoFragment;
import com.application.aware.safetylink.screens.preferences.user.UserInfoFragment_MembersInjector;
import com.application.aware.safetylink.screens.preferences.user.UserInfoPresenterImpl;
import com.application.aware.safetylink.screens.preferences.user.UserInfoPresenterImpl_Factory;
import com.application.aware.safetylink.screens.resetpass.ResetPasswordFragment;
import com.application.aware.safetylink.screens.resetpass.ResetPasswordFragment_MembersInjector;
import com.application.aware.safetylink.screens.resetpass.ResetPasswordPresenterImpl;
import com.application.aware.safetylink.screens.resetpass.ResetPasswordPresenterImpl_Factory;
import com.application.aware.safetylink.service.EmergencyIntentService;
import com.application.aware.safetylink.service.EmergencyIntentService_MembersInjector;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.service.LanneZaService_MembersInjector;
import com.application.aware.safetylink.service.SonimSOSBroadcastReceiver;
import com.application.aware.safetylink.service.SonimSOSBroadcastReceiver_MembersInjector;
import com.application.aware.safetylink.utils.AppBridge;
import com.application.aware.safetylink.utils.AppThemeDelegate;
import com.application.aware.safetylink.utils.AppThemeDelegate_MembersInjector;
import com.application.aware.safetylink.utils.ConstantsProvider;
import com.application.aware.safetylink.utils.NavigationIntentHelper;
import com.application.aware.safetylink.utils.PreferencesActivityParentProvider;
import com.google.gson.Gson;
import com.orm.util.Crypto;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Root component holding the modules and cached providers shared by every object it injects and by
 * both subcomponents. Two components made by two build calls share no cached values: each has its
 * own HTTP client, repositories, SafetyTimer and every other DoubleCheck-wrapped binding, so
 * targets injected from different components do not see each other's state.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerIocComponent implements IocComponent {
  // Kept after construction because a few bindings are built on every request rather than cached,
  // and those need the module again (the safety timer context in injectLanneZaService).
  private final BaseApplicationModule baseApplicationModule;

  // Stored for per-request bindings. tabPageFactory() and the tab definitions handed to
  // BaseMainActivity both call into this module each time they are needed instead of reading a
  // cached value.
  private final BaseTabsModule baseTabsModule;

  // Stored because authChainNavigationController() asks this module for a new controller on every
  // injection that needs one, long after initialize has finished.
  private final BaseHelpersModule baseHelpersModule;

  // Self-reference handed to each subcomponent so it can reach this component's provider fields
  // and its per-request builder methods. It always equals this, and it lets the nested classes
  // read private fields without an extra getter.
  private final DaggerIocComponent iocComponent = this;

  // Cached Application. Most other providers take it, directly or through the shared-preferences
  // providers, which is why it is the first field assigned in initialize.
  private Provider<Application> provideApplicationProvider;

  // Built from the user-data preferences. The same cached helper goes to LanneZaService,
  // EmergencyIntentService, the broadcast receiver, FitkatThread, LoginFragment,
  // PreferencesFragment and every auth chain navigation controller, so any state it holds is seen
  // by all of them.
  private Provider<NavigationIntentHelper> provideNotificationIntentHelperProvider;

  // User-data preferences, the most widely shared binding here. Every SharedPreferences field
  // injected in this file receives this same object; the separate safety-timer preferences only
  // reach the SafetyTimer binding.
  private Provider<SharedPreferences> provideSharedPrefsUserDataProvider;

  // Cached, with no dependencies besides its module; handed to LanneZaService, FitkatThread and
  // PreferencesActivity.
  private Provider<PreferencesActivityParentProvider> providePreferencesActivityParentProvider;

  private Provider<ConstantsProvider> provideConstantsProvider;

  // Built from the repository module alone, with no other bindings, yet read by the HTTP client,
  // the timer state monitor factory, the background threads and many screens and presenters, all
  // of which share this one instance.
  private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

  private Provider<AppBridge> provideAppBridgeProvider;

  // Cookie jar created with the Application and passed only to the HTTP client, so every request
  // through the cached client reads and writes cookies through this one jar.
  private Provider<CookieJar> provideCookieHolderProvider;

  // The same cached instance is passed to both the HTTP client and the REST service factory, so
  // the two see one shared object.
  private Provider<RestServiceProvider> provideRestServiceProvider;

  // Context from the application module, a binding separate from the Application provider above.
  // Crypto and most screen presenters take this one, while the preferences, cookie jar and
  // analytics take the Application.
  private Provider<Context> provideContextProvider;

  // One Crypto per component, built from the Context binding and shared by the HTTP client and the
  // base login, login and reset password presenters.
  private Provider<Crypto> provideCryptoProvider;

  // Cached OkHttpClient. Its factory takes six bindings, so the first get() also builds the cookie
  // jar, REST service provider, user preferences, configuration repository and Crypto if none of
  // them exists yet.
  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  // Sits between the HTTP client and the repositories: every REST-backed repository is created
  // from this one cached factory, so they all share one client, one Gson and one preferences
  // object.
  private Provider<RestServiceFactory> provideRestServiceFactoryProvider;

  // Attachments repository, built from the REST service factory and user preferences; only
  // UploadService receives it directly.
  private Provider<AttachmentsRepository> provideAttachmentsAPIProvider;

  // Built from the configuration repository and user preferences; only MonitorCenterState receives
  // it.
  private Provider<TimerStateMonitorFactory> provideTimerStateMonitorFactoryProvider;

  // One Analytics instance per component, built from the Application; the tracker, the tab
  // changer, both adapters, several activities and most presenters record through it.
  private Provider<Analytics> provideAnalyticsProvider;

  // Built from the shared REST service factory and injected only into AzureIoTHubCommunicatorImpl.
  private Provider<IoTHubConnectionStringRepository> provideIoTHubConnectionStringRepositoryProvider;

  // The second SharedPreferences binding, kept apart from the user data. Only the SafetyTimer
  // factory reads it; no injection helper in this file hands it out directly.
  private Provider<SharedPreferences> provideSharedPrefsSafetyTimerProvider;

  // One SafetyTimer per component, built from the Application and both preference bindings. The
  // main, main content, assist, emergency and comment presenters and the sign-off status binding
  // all receive this same object, so a timer change made by one is visible to the others.
  private Provider<SafetyTimer> provideSafetyTimerProvider;

  // The assist, emergency and hazard coordinators are each cached once; only MainPresenterImpl
  // takes all three, and TabEmergencyPresenterImpl also takes the emergency one.
  private Provider<AssistModeCoordinator> provideAssistModeCoordinatorProvider;

  private Provider<EmergencyModeCoordinator> provideEmergencyModeCoordinatorProvider;

  private Provider<HazardModeCoordinator> provideHazardModeCoordinatorProvider;

  // Cached SignInfo, built from the Application and shared by the sign-off status binding and the
  // main, preferences, main content and sign presenters.
  private Provider<SignInfo> provideSignInfoProvider;

  // Holds the sign-off overdue state and depends on user preferences, SignInfo and SafetyTimer, so
  // initialize must assign it after those three.
  private Provider<SignOffOverdueStatusObservable> provideSignOffStatusManagerProvider;

  // Profile repository, built from the REST service factory; several fragments and presenters take
  // it, so they share one instance.
  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<DeviceManagementRepository> provideDeviceManagementRepositoryProvider;

  // Comment repository, built from the REST service factory; shared by the preferences, main
  // content, sign, tab and comment presenters.
  private Provider<CommentRepository> provideCommentRepositoryProvider;

  private Provider<AppVersionRepository> provideAppVersionRepositoryProvider;

  // Built from the Application; only LoginPresenterImpl takes it.
  private Provider<AuthErrorParser> provideAuthErrorParserProvider;

  private Provider<ResetPasswordRepository> provideResetPasswordRepositoryProvider;

  // Built from the application module with no other bindings, unlike the other repositories here,
  // which come from the repository module and the REST service factory.
  private Provider<ManualLocationsRepository> provideManualLocationsRepositoryProvider;

  // Unlike its neighbours this provider is not cached: each get() makes a new TabPageFactory from
  // the cached Application and user-data preferences.
  private Provider<TabPageFactory> provideTabPageFactoryProvider;

  private Provider<EscalationsRepository> provideEscalationsRepositoryProvider;

  // Reachable only through Builder.build, which passes non-null modules. The three modules stored
  // in fields serve later per-request bindings; the shared-preferences and repository modules are
  // needed only while initialize wires their providers, so they are not kept.
  private DaggerIocComponent(BaseApplicationModule baseApplicationModuleParam,
      BaseSharedPrefsModule baseSharedPrefsModuleParam, BaseRepositoryModule baseRepositoryModuleParam,
      BaseHelpersModule baseHelpersModuleParam, BaseTabsModule baseTabsModuleParam) {
    this.baseApplicationModule = baseApplicationModuleParam;
    this.baseTabsModule = baseTabsModuleParam;
    this.baseHelpersModule = baseHelpersModuleParam;
    // Provider fields are filled here, after the module fields, so every field is set before the
    // constructor returns and any inject call made afterwards finds its providers ready.
    initialize(baseApplicationModuleParam, baseSharedPrefsModuleParam, baseRepositoryModuleParam, baseHelpersModuleParam, baseTabsModuleParam);

  }

  // Entry point for construction: set at least the application module on the returned Builder,
  // then call build.
  public static Builder builder() {
    return new Builder();
  }

  // No caching. Each call asks the tabs module for a fresh TabPageFactory; for instance, two
  // BaseMainActivity injections get two different factories, though both are built from the same
  // cached Application and preferences.
  private TabPageFactory tabPageFactory() {
    return BaseTabsModule_ProvideTabPageFactoryFactory.provideTabPageFactory(baseTabsModule, provideApplicationProvider.get(), provideSharedPrefsUserDataProvider.get());
  }

  // Returns a new controller per call, but every controller wraps the one cached
  // NavigationIntentHelper, so state kept in the helper is shared while state kept in the
  // controller is not.
  private AuthChainNavigationController authChainNavigationController() {
    return BaseHelpersModule_ProvideAuthChainNavigationControllerFactory.provideAuthChainNavigationController(baseHelpersModule, provideNotificationIntentHelperProvider.get());
  }

  // Assigns each provider field after every field it passes in. The factories capture the Provider
  // references they are given, so passing a field before it is assigned would store null and fail
  // on the first get(). Keep this order when adding or moving a binding.
  @SuppressWarnings("unchecked")
  private void initialize(final BaseApplicationModule baseApplicationModuleParam,
      final BaseSharedPrefsModule baseSharedPrefsModuleParam,
      final BaseRepositoryModule baseRepositoryModuleParam, final BaseHelpersModule baseHelpersModuleParam,
      final BaseTabsModule baseTabsModuleParam) {
    // DoubleCheck.provider wraps a factory so the first get() builds the value and later get()
    // calls return that same object, with locking so racing first calls still end with one
    // instance.
    this.provideApplicationProvider = DoubleCheck.provider(BaseApplicationModule_ProvideApplicationFactory.create(baseApplicationModuleParam));
    // User-data preferences need the Application, hence this line comes right after it and before
    // the many bindings that read preferences.
    this.provideSharedPrefsUserDataProvider = DoubleCheck.provider(BaseSharedPrefsModule_ProvideSharedPrefsUserDataFactory.create(baseSharedPrefsModuleParam, provideApplicationProvider));
    // Creating a factory reads none of the providers it is given, so no object exists yet; values
    // are built only when an injection or another binding first calls get().
    this.provideNotificationIntentHelperProvider = DoubleCheck.provider(BaseHelpersModule_ProvideNotificationIntentHelperFactory.create(baseHelpersModuleParam, provideSharedPrefsUserDataProvider));
    this.providePreferencesActivityParentProvider = DoubleCheck.provider(BaseHelpersModule_ProvidePreferencesActivityParentProviderFactory.create(baseHelpersModuleParam));
    this.provideConstantsProvider = DoubleCheck.provider(BaseHelpersModule_ProvideConstantsProviderFactory.create(baseHelpersModuleParam));
    // The configuration repository takes no other binding, so it only has to come before its first
    // user, the HTTP client.
    this.provideConfigurationRepositoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideConfigurationRepositoryFactory.create(baseRepositoryModuleParam));
    this.provideAppBridgeProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAppBridgeFactory.create(baseApplicationModuleParam));
    // The cookie jar needs only the Application, which is already assigned above.
    this.provideCookieHolderProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideCookieHolderFactory.create(baseRepositoryModuleParam, provideApplicationProvider));
    this.provideRestServiceProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideRestServiceProviderFactory.create(baseRepositoryModuleParam));
    this.provideContextProvider = DoubleCheck.provider(BaseApplicationModule_ProvideContextFactory.create(baseApplicationModuleParam));
    // Crypto must follow the Context provider assigned on the line above, since its factory
    // captures that field.
    this.provideCryptoProvider = DoubleCheck.provider(BaseApplicationModule_ProvideCryptoFactory.create(baseApplicationModuleParam, provideContextProvider));
    // Six dependencies, all assigned above. This client is the root of the network chain: the REST
    // service factory and every repository below depend on it.
    this.provideHttpClientProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideHttpClientFactory.create(baseRepositoryModuleParam, provideCookieHolderProvider, provideApplicationProvider, provideRestServiceProvider, provideSharedPrefsUserDataProvider, provideConfigurationRepositoryProvider, provideCryptoProvider));
    this.provideGsonProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideGsonFactory.create(baseRepositoryModuleParam));
    // Takes the cached client, Gson, user preferences, constants and REST service provider; every
    // repository created after this line reads the field assigned here.
    this.provideRestServiceFactoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideRestServiceFactoryFactory.create(baseRepositoryModuleParam, provideHttpClientProvider, provideGsonProvider, provideSharedPrefsUserDataProvider, provideConstantsProvider, provideRestServiceProvider));
    // Needs the REST service factory from the previous line, so it cannot move above it.
    this.provideAttachmentsAPIProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideAttachmentsAPIFactory.create(baseRepositoryModuleParam, provideRestServiceFactoryProvider, provideSharedPrefsUserDataProvider));
    // Depends on the configuration repository and user preferences, both assigned earlier, and on
    // nothing in the network chain.
    this.provideTimerStateMonitorFactoryProvider = DoubleCheck.provider(BaseApplicationModule_ProvideTimerStateMonitorFactoryFactory.create(baseApplicationModuleParam, provideConfigurationRepositoryProvider, provideSharedPrefsUserDataProvider));
    this.provideAnalyticsProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAnalyticsFactory.create(baseApplicationModuleParam, provideApplicationProvider));
    this.provideIoTHubConnectionStringRepositoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideIoTHubConnectionStringRepositoryFactory.create(baseRepositoryModuleParam, provideRestServiceFactoryProvider));
    // Separate preferences for the safety timer, assigned before the SafetyTimer provider that
    // captures it.
    this.provideSharedPrefsSafetyTimerProvider = DoubleCheck.provider(BaseSharedPrefsModule_ProvideSharedPrefsSafetyTimerFactory.create(baseSharedPrefsModuleParam, provideApplicationProvider));
    // Needs both preference providers, so it follows the safety-timer preferences on the line
    // above.
    this.provideSafetyTimerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideSafetyTimerFactory.create(baseApplicationModuleParam, provideApplicationProvider, provideSharedPrefsSafetyTimerProvider, provideSharedPrefsUserDataProvider));
    this.provideAssistModeCoordinatorProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAssistModeCoordinatorFactory.create(baseApplicationModuleParam, provideApplicationProvider));
    this.provideEmergencyModeCoordinatorProvider = DoubleCheck.provider(BaseApplicationModule_ProvideEmergencyModeCoordinatorFactory.create(baseApplicationModuleParam, provideApplicationProvider));
    // Unlike the assist and emergency coordinators, this one takes no Application, only the
    // module.
    this.provideHazardModeCoordinatorProvider = DoubleCheck.provider(BaseApplicationModule_ProvideHazardModeCoordinatorFactory.create(baseApplicationModuleParam));
    this.provideSignInfoProvider = DoubleCheck.provider(BaseApplicationModule_ProvideSignInfoFactory.create(baseApplicationModuleParam, provideApplicationProvider));
    // Must follow SignInfo and SafetyTimer, the two bindings assigned just above that it takes.
    this.provideSignOffStatusManagerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideSignOffStatusManagerFactory.create(baseApplicationModuleParam, provideSharedPrefsUserDataProvider, provideSignInfoProvider, provideSafetyTimerProvider));
    this.provideProfileRepositoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideProfileRepositoryFactory.create(baseRepositoryModuleParam, provideRestServiceFactoryProvider));
    // Also takes the constants provider; only DeviceActivationActivity receives this repository.
    this.provideDeviceManagementRepositoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideDeviceManagementRepositoryFactory.create(baseRepositoryModuleParam, provideRestServiceFactoryProvider, provideConstantsProvider));
    this.provideCommentRepositoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideCommentRepositoryFactory.create(baseRepositoryModuleParam, provideRestServiceFactoryProvider));
    // Takes both the Application and the REST service factory; only the splash screen presenter
    // uses it.
    this.provideAppVersionRepositoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideAppVersionRepositoryFactory.create(baseRepositoryModuleParam, provideApplicationProvider, provideRestServiceFactoryProvider));
    this.provideAuthErrorParserProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAuthErrorParserFactory.create(baseApplicationModuleParam, provideApplicationProvider));
    this.provideResetPasswordRepositoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideResetPasswordRepositoryFactory.create(baseRepositoryModuleParam, provideRestServiceFactoryProvider));
    // Needs nothing but the module, so its place in this order does not matter.
    this.provideManualLocationsRepositoryProvider = DoubleCheck.provider(BaseApplicationModule_ProvideManualLocationsRepositoryFactory.create(baseApplicationModuleParam));
    // Left without DoubleCheck on purpose of the binding's definition here, so each get() builds
    // anew; the AppInfo and Display presenters receive this provider itself.
    this.provideTabPageFactoryProvider = BaseTabsModule_ProvideTabPageFactoryFactory.create(baseTabsModuleParam, provideApplicationProvider, provideSharedPrefsUserDataProvider);
    // The escalations repository is shared between EscalationsFragment and
    // EscalationsPresenterImpl through this cached provider.
    this.provideEscalationsRepositoryProvider = DoubleCheck.provider(BaseRepositoryModule_ProvideEscalationsRepositoryFactory.create(baseRepositoryModuleParam, provideRestServiceFactoryProvider));
  }

  // Sets nothing on the target and has no other effect.
  @Override
  public void inject(RestServiceFactory target) {
  }

  // Each public inject overload forwards to a private helper named for its type. The helper
  // returns the target, and that value is ignored here because the fields are set in place.
  @Override
  public void inject(LanneZaService target) {
    injectLanneZaService(target);
  }

  @Override
  public void inject(EmergencyIntentService target) {
    injectEmergencyIntentService(target);
  }

  @Override
  public void inject(UploadService target) {
    injectUploadService(target);
  }

  @Override
  public void inject(SonimSOSBroadcastReceiver target) {
    injectSonimSOSBroadcastReceiver(target);
  }

  // Fills the timer state monitor factory and a tab page factory into the given instance.
  @Override
  public void inject(MonitorCenterState target) {
    injectMonitorCenterState(target);
  }

  @Override
  public void inject(MonitorCenterReporter target) {
    injectMonitorCenterReporter(target);
  }

  @Override
  public void inject(FitkatThread target) {
    injectFitkatThread(target);
  }

  @Override
  public void inject(LocationPosition target) {
    injectLocationPosition(target);
  }

  @Override
  public void inject(FusedLocationThread target) {
    injectFusedLocationThread(target);
  }

  @Override
  public void inject(AppThemeDelegate target) {
    injectAppThemeDelegate(target);
  }

  @Override
  public void inject(FirebaseAnalyticsTracker target) {
    injectFirebaseAnalyticsTracker(target);
  }

  @Override
  public void inject(TabLayoutTabChanger target) {
    injectTabLayoutTabChanger(target);
  }

  @Override
  public void inject(ComplexContentAdapter target) {
    injectComplexContentAdapter(target);
  }

  @Override
  public void inject(ContactsAdapter target) {
    injectContactsAdapter(target);
  }

  // CommunicationModule is both a module and an injection target: this fills its preference and
  // configuration fields, separately from handing the module to getCommunicationComponent.
  @Override
  public void inject(CommunicationModule target) {
    injectCommunicationModule(target);
  }

  @Override
  public void inject(SocketCommunicatorImpl target) {
    injectSocketCommunicatorImpl(target);
  }

  @Override
  public void inject(AzureIoTHubCommunicatorImpl target) {
    injectAzureIoTHubCommunicatorImpl(target);
  }

  // Each call builds a new subcomponent with its own DoubleCheck-wrapped presenter providers, so
  // presenters are shared only among targets injected through the same returned object. A null
  // module throws NullPointerException before anything is built.
  @Override
  public ActivityRetainedComponent getActivityRetainedComponent(
      ActivityRetainedModule module) {
    Preconditions.checkNotNull(module);
    return new ActivityRetainedComponentImpl(iocComponent, module);
  }

  // Each call returns a new subcomponent bound to the given module; a null module throws
  // NullPointerException.
  @Override
  public CommunicationComponent getCommunicationComponent(CommunicationModule module) {
    Preconditions.checkNotNull(module);
    return new CommunicationComponentImpl(iocComponent, module);
  }

  // Fills eight fields of the service from the root bindings; apart from the safety timer context,
  // every value comes from a cached provider.
  private LanneZaService injectLanneZaService(LanneZaService instance) {
    // Both this field and mSharedPreferences set a few lines below receive the same cached
    // user-data preferences object.
    LanneZaService_MembersInjector.injectMUserSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    LanneZaService_MembersInjector.injectMNavigationIntentHelper(instance, provideNotificationIntentHelperProvider.get());
    LanneZaService_MembersInjector.injectMPreferencesActivityParentProvider(instance, providePreferencesActivityParentProvider.get());
    LanneZaService_MembersInjector.injectConstantsProvider(instance, provideConstantsProvider.get());
    LanneZaService_MembersInjector.injectMSafetyTimerContext(instance, BaseApplicationModule_ProvideSafetyTimerContextFactory.provideSafetyTimerContext(baseApplicationModule));
    LanneZaService_MembersInjector.injectMSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    LanneZaService_MembersInjector.injectMConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    // The app bridge is cached, so the service shares it with every activity injected through a
    // subcomponent.
    LanneZaService_MembersInjector.injectAppBridge(instance, provideAppBridgeProvider.get());
    return instance;
  }

  private EmergencyIntentService injectEmergencyIntentService(EmergencyIntentService instance) {
    EmergencyIntentService_MembersInjector.injectMNavigationIntentHelper(instance, provideNotificationIntentHelperProvider.get());
    return instance;
  }

  private UploadService injectUploadService(UploadService instance) {
    // UploadService gets the one attachments repository; if nothing has used the network chain
    // yet, this first get() also builds the REST service factory and HTTP client.
    UploadService_MembersInjector.injectAttachmentsRepository(instance, provideAttachmentsAPIProvider.get());
    return instance;
  }

  private SonimSOSBroadcastReceiver injectSonimSOSBroadcastReceiver(
      SonimSOSBroadcastReceiver instance) {
    SonimSOSBroadcastReceiver_MembersInjector.injectMNavigationIntentHelper(instance, provideNotificationIntentHelperProvider.get());
    return instance;
  }

  private MonitorCenterState injectMonitorCenterState(MonitorCenterState instance) {
    // The timer state monitor factory is cached; the tab page factory set on the next line is not,
    // so each MonitorCenterState gets its own.
    MonitorCenterState_MembersInjector.injectMTimerStateMonitorFactory(instance, provideTimerStateMonitorFactoryProvider.get());
    MonitorCenterState_MembersInjector.injectMTabPageFactory(instance, tabPageFactory());
    return instance;
  }

  private MonitorCenterReporter injectMonitorCenterReporter(MonitorCenterReporter instance) {
    // Receives the same shared preferences and configuration repository as the location classes
    // and communicators below.
    MonitorCenterReporter_MembersInjector.injectSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    MonitorCenterReporter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    return instance;
  }

  private FitkatThread injectFitkatThread(FitkatThread instance) {
    // FitkatThread receives four cached bindings, so it shares preferences, the navigation helper,
    // the parent provider and configuration with the services.
    FitkatThread_MembersInjector.injectMUserSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    FitkatThread_MembersInjector.injectMNavigationIntentHelper(instance, provideNotificationIntentHelperProvider.get());
    FitkatThread_MembersInjector.injectMPreferencesActivityParentProvider(instance, providePreferencesActivityParentProvider.get());
    FitkatThread_MembersInjector.injectMConfigurationRepository(instance, provideConfigurationRepositoryProvider.get());
    return instance;
  }

  private LocationPosition injectLocationPosition(LocationPosition instance) {
    // LocationPosition and FusedLocationThread receive the same two cached objects, preferences
    // and configuration.
    LocationPosition_MembersInjector.injectSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    LocationPosition_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    return instance;
  }

  private FusedLocationThread injectFusedLocationThread(FusedLocationThread instance) {
    FusedLocationThread_MembersInjector.injectUserSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    FusedLocationThread_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    return instance;
  }

  private AppThemeDelegate injectAppThemeDelegate(AppThemeDelegate instance) {
    AppThemeDelegate_MembersInjector.injectUserSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    return instance;
  }

  private FirebaseAnalyticsTracker injectFirebaseAnalyticsTracker(
      FirebaseAnalyticsTracker instance) {
    // Analytics is one cached object, so the tracker, the tab changer, both adapters and the
    // screens injected below all record through the same instance.
    FirebaseAnalyticsTracker_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  private TabLayoutTabChanger injectTabLayoutTabChanger(TabLayoutTabChanger instance) {
    TabLayoutTabChanger_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  private ComplexContentAdapter injectComplexContentAdapter(ComplexContentAdapter instance) {
    ComplexContentAdapter_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  private ContactsAdapter injectContactsAdapter(ContactsAdapter instance) {
    ContactsAdapter_MembersInjector.injectMAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  private CommunicationModule injectCommunicationModule(CommunicationModule instance) {
    // Only the configuration and preference fields are set here; the communicator itself is
    // requested from this module later, inside CommunicationComponentImpl.
    CommunicationModule_MembersInjector.injectMSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    CommunicationModule_MembersInjector.injectMConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    return instance;
  }

  private SocketCommunicatorImpl injectSocketCommunicatorImpl(SocketCommunicatorImpl instance) {
    // The socket communicator reads the same preferences and configuration repository as the
    // communications thread.
    SocketCommunicatorImpl_MembersInjector.injectSharedPreferences(instance, provideSharedPrefsUserDataProvider.get());
    SocketCommunicatorImpl_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    return instance;
  }

  private AzureIoTHubCommunicatorImpl injectAzureIoTHubCommunicatorImpl(
      AzureIoTHubCommunicatorImpl instance) {
    // The connection string repository is built from the shared REST service factory, so using it
    // first here can trigger building the whole network chain.
    AzureIoTHubCommunicatorImpl_MembersInjector.injectConnectionStringRepository(instance, provideIoTHubConnectionStringRepositoryProvider.get());
    return instance;
  }

  // Collects modules before build. Every setter returns this so calls chain, and setting the same
  // module twice keeps the last value.
  public static final class Builder {
    /**
     * Required; build throws IllegalStateException when it is still null.
     */
    private BaseApplicationModule baseApplicationModule;

    /**
     * Optional, like the three fields after it: build creates a default instance when it is left
     * null.
     */
    private BaseSharedPrefsModule baseSharedPrefsModule;

    private BaseRepositoryModule baseRepositoryModule;

    private BaseHelpersModule baseHelpersModule;

    private BaseTabsModule baseTabsModule;

    /**
     * Private so a Builder is obtained only through DaggerIocComponent.builder().
     */
    private Builder() {
    }

    /**
     * Null is refused immediately with NullPointerException instead of being caught later at build
     * time; the same holds for each setter below.
     */
    public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
      this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
      return this;
    }

    public Builder baseSharedPrefsModule(BaseSharedPrefsModule baseSharedPrefsModule) {
      this.baseSharedPrefsModule = Preconditions.checkNotNull(baseSharedPrefsModule);
      return this;
    }

    public Builder baseRepositoryModule(BaseRepositoryModule baseRepositoryModule) {
      this.baseRepositoryModule = Preconditions.checkNotNull(baseRepositoryModule);
      return this;
    }

    public Builder baseHelpersModule(BaseHelpersModule baseHelpersModule) {
      this.baseHelpersModule = Preconditions.checkNotNull(baseHelpersModule);
      return this;
    }

    public Builder baseTabsModule(BaseTabsModule baseTabsModule) {
      this.baseTabsModule = Preconditions.checkNotNull(baseTabsModule);
      return this;
    }

    /**
     * Checks and completes the modules, then creates the component. Calling build twice makes two
     * independent components with separate caches that share the same module objects.
     */
    public IocComponent build() {
      // The only mandatory module has no default: for example, a Builder with no setter calls
      // fails on this line with IllegalStateException.
      Preconditions.checkBuilderRequirement(baseApplicationModule, BaseApplicationModule.class);
      // Optional modules fall back to a no-argument instance. With only the application module
      // set, this and the next three checks create four default modules, and the defaults are
      // stored in the builder, so a second build reuses them.
      if (baseSharedPrefsModule == null) {
        this.baseSharedPrefsModule = new BaseSharedPrefsModule();
      }
      if (baseRepositoryModule == null) {
        this.baseRepositoryModule = new BaseRepositoryModule();
      }
      if (baseHelpersModule == null) {
        this.baseHelpersModule = new BaseHelpersModule();
      }
      if (baseTabsModule == null) {
        this.baseTabsModule = new BaseTabsModule();
      }
      // Argument order must match the private constructor: application, shared preferences,
      // repository, helpers, tabs.
      return new DaggerIocComponent(baseApplicationModule, baseSharedPrefsModule, baseRepositoryModule, baseHelpersModule, baseTabsModule);
    }
  }

  // Subcomponent for the communications thread. It holds the CommunicationModule given to
  // getCommunicationComponent and reads the parent's cached preferences and configuration
  // repository; it caches nothing of its own.
  private static final class CommunicationComponentImpl implements CommunicationComponent {
    private final CommunicationModule communicationModule;

    private final DaggerIocComponent iocComponent;

    private final CommunicationComponentImpl communicationComponentImpl = this;

    /**
     * Only stores the parent and the module; there are no providers to wire, because every value
     * is either requested from the module or read from the parent.
     */
    private CommunicationComponentImpl(DaggerIocComponent iocComponent,
        CommunicationModule communicationModuleParam) {
      this.iocComponent = iocComponent;
      this.communicationModule = communicationModuleParam;

    }

    @Override
    public void inject(CommunicationsThread target) {
      injectCommunicationsThread(target);
    }

    /**
     * Sets the communicator, preferences and configuration on the thread in that order, then
     * returns it.
     */
    private CommunicationsThread injectCommunicationsThread(CommunicationsThread instance) {
      // The communicator is requested from the module on every injection, not cached in this
      // subcomponent, so each thread injected here gets whatever the module returns on that call.
      CommunicationsThread_MembersInjector.injectMCommunicator(instance, CommunicationModule_ProvideCommunicatorFactory.provideCommunicator(communicationModule));
      // Preferences and configuration come from the parent's caches, so the thread shares them
      // with every other target of the root component.
      CommunicationsThread_MembersInjector.injectSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      CommunicationsThread_MembersInjector.injectConfigRepo(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for screens. It caches one instance of each presenter for its own lifetime and
  // reuses the parent's providers and per-call builders for everything else.
  private static final class ActivityRetainedComponentImpl implements ActivityRetainedComponent {
    private final DaggerIocComponent iocComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Each presenter provider below is wrapped in DoubleCheck in initialize, so within one
     * subcomponent every target asking for a given presenter receives the same object.
     */
    private Provider<TermOfUsePresenterImpl> termOfUsePresenterImplProvider;

    private Provider<CameraPresenterImpl> cameraPresenterImplProvider;

    private Provider<BaseLoginPresenterImpl> baseLoginPresenterImplProvider;

    private Provider<MainPresenterImpl> mainPresenterImplProvider;

    private Provider<PreferencesPresenterImpl> preferencesPresenterImplProvider;

    private Provider<SplashScreenPresenterImpl> splashScreenPresenterImplProvider;

    private Provider<LoginPresenterImpl> loginPresenterImplProvider;

    private Provider<BaseMainContentPresenterImpl> baseMainContentPresenterImplProvider;

    private Provider<SignPresenterImpl> signPresenterImplProvider;

    private Provider<ManualLocationsPresenterImpl> manualLocationsPresenterImplProvider;

    private Provider<TabNormalPresenterImpl> tabNormalPresenterImplProvider;

    private Provider<TabAssistPresenterImpl> tabAssistPresenterImplProvider;

    private Provider<TabEmergencyPresenterImpl> tabEmergencyPresenterImplProvider;

    private Provider<TabHazardPresenterImpl> tabHazardPresenterImplProvider;

    private Provider<AppInfoPresenterImpl> appInfoPresenterImplProvider;

    private Provider<NotificationsPresenterImpl> notificationsPresenterImplProvider;

    private Provider<DisplayPresenterImpl> displayPresenterImplProvider;

    private Provider<GpsInfoPresenterImpl> gpsInfoPresenterImplProvider;

    private Provider<CompanionPresenterImpl> companionPresenterImplProvider;

    private Provider<DeviceScanPresenterImpl> deviceScanPresenterImplProvider;

    private Provider<AttachmentsPresenterImpl> attachmentsPresenterImplProvider;

    private Provider<CommentPresenterImpl> commentPresenterImplProvider;

    private Provider<CompanionTestModePresenterImpl> companionTestModePresenterImplProvider;

    private Provider<TabJourneyPresenterImpl> tabJourneyPresenterImplProvider;

    private Provider<ServersPresenterImpl> serversPresenterImplProvider;

    private Provider<ResetPasswordPresenterImpl> resetPasswordPresenterImplProvider;

    private Provider<CommentsPresenterProviderImpl> commentsPresenterProviderImplProvider;

    private Provider<UserInfoPresenterImpl> userInfoPresenterImplProvider;

    private Provider<EscalationsPresenterImpl> escalationsPresenterImplProvider;

    /**
     * Stores the parent before initialize runs, because every presenter factory reads providers
     * through iocComponent and would hit a null field otherwise.
     */
    private ActivityRetainedComponentImpl(DaggerIocComponent iocComponent,
        ActivityRetainedModule activityRetainedModuleParam) {
      this.iocComponent = iocComponent;

      initialize(activityRetainedModuleParam);

    }

    /**
     * Presenter factories capture the parent's Provider objects, not values, so this builds
     * nothing; a presenter and any dependencies not yet cached are built at the first injection
     * that asks for it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityRetainedModule activityRetainedModuleParam) {
      // The terms-of-use presenter takes the Application and user preferences only.
      this.termOfUsePresenterImplProvider = DoubleCheck.provider(TermOfUsePresenterImpl_Factory.create(iocComponent.provideApplicationProvider, iocComponent.provideSharedPrefsUserDataProvider));
      // No dependencies at all, but still cached, so every CameraActivity injected here shares one
      // presenter.
      this.cameraPresenterImplProvider = DoubleCheck.provider(CameraPresenterImpl_Factory.create());
      // Base login presenter, built from preferences and the shared Crypto.
      this.baseLoginPresenterImplProvider = DoubleCheck.provider(BaseLoginPresenterImpl_Factory.create(iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideCryptoProvider));
      // MainPresenterImpl takes ten parent bindings; its first get() can build the SafetyTimer,
      // the three mode coordinators, SignInfo, the sign-off binding and the profile repository
      // with its network chain.
      this.mainPresenterImplProvider = DoubleCheck.provider(MainPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSafetyTimerProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideAssistModeCoordinatorProvider, iocComponent.provideEmergencyModeCoordinatorProvider, iocComponent.provideHazardModeCoordinatorProvider, iocComponent.provideSignInfoProvider, iocComponent.provideSignOffStatusManagerProvider, iocComponent.provideProfileRepositoryProvider, iocComponent.provideConfigurationRepositoryProvider));
      // Takes the profile and comment repositories, so its first build may also create the HTTP
      // client chain.
      this.preferencesPresenterImplProvider = DoubleCheck.provider(PreferencesPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideProfileRepositoryProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideSignInfoProvider, iocComponent.provideCommentRepositoryProvider, iocComponent.provideAnalyticsProvider));
      this.splashScreenPresenterImplProvider = DoubleCheck.provider(SplashScreenPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideAppVersionRepositoryProvider));
      // Takes eight bindings, including the auth error parser, the reset password repository and
      // Crypto; it is the presenter given to LoginFragment.
      this.loginPresenterImplProvider = DoubleCheck.provider(LoginPresenterImpl_Factory.create(iocComponent.provideApplicationProvider, iocComponent.provideAuthErrorParserProvider, iocComponent.provideConstantsProvider, iocComponent.provideConfigurationRepositoryProvider, iocComponent.provideProfileRepositoryProvider, iocComponent.provideResetPasswordRepositoryProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideCryptoProvider));
      // Shares the SafetyTimer, SignInfo and sign-off binding with MainPresenterImpl, because both
      // read the same parent providers.
      this.baseMainContentPresenterImplProvider = DoubleCheck.provider(BaseMainContentPresenterImpl_Factory.create(iocComponent.provideApplicationProvider, iocComponent.provideSafetyTimerProvider, iocComponent.provideSignInfoProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideSignOffStatusManagerProvider, iocComponent.provideConfigurationRepositoryProvider, iocComponent.provideCommentRepositoryProvider, iocComponent.provideAnalyticsProvider));
      this.signPresenterImplProvider = DoubleCheck.provider(SignPresenterImpl_Factory.create(iocComponent.provideApplicationProvider, iocComponent.provideCommentRepositoryProvider, iocComponent.provideSignInfoProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideConfigurationRepositoryProvider, iocComponent.provideAnalyticsProvider));
      // The only presenter fed by the manual locations repository.
      this.manualLocationsPresenterImplProvider = DoubleCheck.provider(ManualLocationsPresenterImpl_Factory.create(iocComponent.provideManualLocationsRepositoryProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideAnalyticsProvider));
      this.tabNormalPresenterImplProvider = DoubleCheck.provider(TabNormalPresenterImpl_Factory.create(iocComponent.provideApplicationProvider, iocComponent.provideSharedPrefsUserDataProvider));
      this.tabAssistPresenterImplProvider = DoubleCheck.provider(TabAssistPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSafetyTimerProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideCommentRepositoryProvider, iocComponent.provideAnalyticsProvider));
      this.tabEmergencyPresenterImplProvider = DoubleCheck.provider(TabEmergencyPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSafetyTimerProvider, iocComponent.provideEmergencyModeCoordinatorProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideConfigurationRepositoryProvider, iocComponent.provideCommentRepositoryProvider, iocComponent.provideAnalyticsProvider));
      this.tabHazardPresenterImplProvider = DoubleCheck.provider(TabHazardPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideCommentRepositoryProvider, iocComponent.provideAnalyticsProvider));
      // Takes the parent's uncached TabPageFactory provider, so any TabPageFactory it obtains is
      // not the one handed to BaseMainActivity or MonitorCenterState.
      this.appInfoPresenterImplProvider = DoubleCheck.provider(AppInfoPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideTabPageFactoryProvider, iocComponent.provideProfileRepositoryProvider, iocComponent.provideConfigurationRepositoryProvider));
      this.notificationsPresenterImplProvider = DoubleCheck.provider(NotificationsPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideConfigurationRepositoryProvider, iocComponent.provideAnalyticsProvider));
      // Like the AppInfo presenter, this receives the uncached TabPageFactory provider rather than
      // a shared factory.
      this.displayPresenterImplProvider = DoubleCheck.provider(DisplayPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideConfigurationRepositoryProvider, iocComponent.provideTabPageFactoryProvider, iocComponent.provideAnalyticsProvider));
      this.gpsInfoPresenterImplProvider = DoubleCheck.provider(GpsInfoPresenterImpl_Factory.create(iocComponent.provideApplicationProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideAnalyticsProvider));
      this.companionPresenterImplProvider = DoubleCheck.provider(CompanionPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideConfigurationRepositoryProvider, iocComponent.provideAnalyticsProvider));
      // Only the Context is needed; the companion test mode presenter two lines below is built the
      // same way.
      this.deviceScanPresenterImplProvider = DoubleCheck.provider(DeviceScanPresenterImpl_Factory.create(iocComponent.provideContextProvider));
      this.attachmentsPresenterImplProvider = DoubleCheck.provider(AttachmentsPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideAnalyticsProvider));
      // Takes the comment repository, SafetyTimer and Analytics; a different binding from the
      // comments presenter provider built further down.
      this.commentPresenterImplProvider = DoubleCheck.provider(CommentPresenterImpl_Factory.create(iocComponent.provideCommentRepositoryProvider, iocComponent.provideSafetyTimerProvider, iocComponent.provideAnalyticsProvider));
      this.companionTestModePresenterImplProvider = DoubleCheck.provider(CompanionTestModePresenterImpl_Factory.create(iocComponent.provideContextProvider));
      this.tabJourneyPresenterImplProvider = DoubleCheck.provider(TabJourneyPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideConfigurationRepositoryProvider, iocComponent.provideProfileRepositoryProvider));
      this.serversPresenterImplProvider = DoubleCheck.provider(ServersPresenterImpl_Factory.create(iocComponent.provideContextProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideConstantsProvider));
      // Shares the Crypto and reset password repository with LoginPresenterImpl.
      this.resetPasswordPresenterImplProvider = DoubleCheck.provider(ResetPasswordPresenterImpl_Factory.create(iocComponent.provideApplicationProvider, iocComponent.provideResetPasswordRepositoryProvider, iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideCryptoProvider));
      this.commentsPresenterProviderImplProvider = DoubleCheck.provider(CommentsPresenterProviderImpl_Factory.create(iocComponent.provideSharedPrefsUserDataProvider, iocComponent.provideCommentRepositoryProvider, iocComponent.provideAnalyticsProvider));
      this.userInfoPresenterImplProvider = DoubleCheck.provider(UserInfoPresenterImpl_Factory.create(iocComponent.provideProfileRepositoryProvider, iocComponent.provideAnalyticsProvider));
      // Built from the cached escalations repository and Analytics.
      this.escalationsPresenterImplProvider = DoubleCheck.provider(EscalationsPresenterImpl_Factory.create(iocComponent.provideEscalationsRepositoryProvider, iocComponent.provideAnalyticsProvider));
    }

    @Override
    public void inject(LoginActivity target) {
      injectLoginActivity(target);
    }

    @Override
    public void inject(BaseActivity target) {
      injectBaseActivity(target);
    }

    @Override
    public void inject(BaseMainActivity target) {
      injectBaseMainActivity(target);
    }

    @Override
    public void inject(DeviceActivationActivity target) {
      injectDeviceActivationActivity(target);
    }

    @Override
    public void inject(MessagesActivity target) {
      injectMessagesActivity(target);
    }

    @Override
    public void inject(PreferencesActivity target) {
      injectPreferencesActivity(target);
    }

    @Override
    public void inject(SplashScreenActivity target) {
      injectSplashScreenActivity(target);
    }

    @Override
    public void inject(AuthChainActivity target) {
      injectAuthChainActivity(target);
    }

    @Override
    public void inject(CameraActivity target) {
      injectCameraActivity(target);
    }

    @Override
    public void inject(AuthChainTermOfUseFragment target) {
      injectAuthChainTermOfUseFragment(target);
    }

    @Override
    public void inject(LoginFragment target) {
      injectLoginFragment(target);
    }

    @Override
    public void inject(MainContentFragment target) {
      injectMainContentFragment(target);
    }

    @Override
    public void inject(BaseSignFragment target) {
      injectBaseSignFragment(target);
    }

    @Override
    public void inject(ManualLocationFragment target) {
      injectManualLocationFragment(target);
    }

    @Override
    public void inject(TabNormalFragment target) {
      injectTabNormalFragment(target);
    }

    @Override
    public void inject(TabAssistFragment target) {
      injectTabAssistFragment(target);
    }

    @Override
    public void inject(TabEmergencyFragment target) {
      injectTabEmergencyFragment(target);
    }

    @Override
    public void inject(TabHazardFragment target) {
      injectTabHazardFragment(target);
    }

    @Override
    public void inject(PreferencesFragment target) {
      injectPreferencesFragment(target);
    }

    @Override
    public void inject(UserInfoFragment target) {
      injectUserInfoFragment(target);
    }

    @Override
    public void inject(AuthChainWebViewFragment target) {
      injectAuthChainWebViewFragment(target);
    }

    @Override
    public void inject(ContactInfoFragment target) {
      injectContactInfoFragment(target);
    }

    @Override
    public void inject(AppInfoFragment target) {
      injectAppInfoFragment(target);
    }

    @Override
    public void inject(NotificationsFragment target) {
      injectNotificationsFragment(target);
    }

    @Override
    public void inject(MessagesFragment target) {
      injectMessagesFragment(target);
    }

    @Override
    public void inject(DisplayFragment target) {
      injectDisplayFragment(target);
    }

    @Override
    public void inject(GpsInfoFragment target) {
      injectGpsInfoFragment(target);
    }

    @Override
    public void inject(CompanionFragment target) {
      injectCompanionFragment(target);
    }

    @Override
    public void inject(DeviceScanFragment target) {
      injectDeviceScanFragment(target);
    }

    @Override
    public void inject(EscalationFragment target) {
      injectEscalationFragment(target);
    }

    @Override
    public void inject(AttachmentsFragment target) {
      injectAttachmentsFragment(target);
    }

    @Override
    public void inject(CommentContentFragment target) {
      injectCommentContentFragment(target);
    }

    @Override
    public void inject(CompanionTestModeFragment target) {
      injectCompanionTestModeFragment(target);
    }

    @Override
    public void inject(HelpFragment target) {
      injectHelpFragment(target);
    }

    @Override
    public void inject(SignOnFormFragment target) {
      injectSignOnFormFragment(target);
    }

    @Override
    public void inject(TabJourneyFragment target) {
      injectTabJourneyFragment(target);
    }

    @Override
    public void inject(SupportFragment target) {
      injectSupportFragment(target);
    }

    @Override
    public void inject(ServersFragment target) {
      injectServersFragment(target);
    }

    @Override
    public void inject(ResetPasswordFragment target) {
      injectResetPasswordFragment(target);
    }

    @Override
    public void inject(CommentFragment target) {
      injectCommentFragment(target);
    }

    @Override
    public void inject(ProfileFragment target) {
      injectProfileFragment(target);
    }

    @Override
    public void inject(EscalationsFragment target) {
      injectEscalationsFragment(target);
    }

    @Override
    public void inject(AuthChainWebViewActivity target) {
      injectAuthChainWebViewActivity(target);
    }

    /**
     * Sets BaseActivity's app bridge through the supertype injector, then the presenter; every
     * activity helper here repeats that first step before its own fields.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      // Uses BaseLoginPresenterImpl, not LoginPresenterImpl, which goes to LoginFragment instead.
      LoginActivity_MembersInjector.injectMPresenter(instance, baseLoginPresenterImplProvider.get());
      return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // Sets only the bridge, since BaseActivity has no other injected field in this file.
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      return instance;
    }

    private BaseMainActivity injectBaseMainActivity(BaseMainActivity instance) {
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      // A fresh TabPageFactory per injection, made through the parent's per-call method rather
      // than a cached provider.
      BaseMainActivity_MembersInjector.injectMTabPageFactory(instance, iocComponent.tabPageFactory());
      // Tab definitions are requested from the tabs module on each injection, so each activity
      // instance gets its own result.
      BaseMainActivity_MembersInjector.injectMTabBottomTypes(instance, BaseTabsModule_ProvideTabDefinitionsFactory.provideTabDefinitions(iocComponent.baseTabsModule));
      // The cached main presenter: re-injecting a recreated activity through the same subcomponent
      // hands back the same presenter object.
      BaseMainActivity_MembersInjector.injectMPresenter(instance, mainPresenterImplProvider.get());
      BaseMainActivity_MembersInjector.injectMAnalytics(instance, iocComponent.provideAnalyticsProvider.get());
      return instance;
    }

    private DeviceActivationActivity injectDeviceActivationActivity(
        DeviceActivationActivity instance) {
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      DeviceActivationActivity_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      // A new controller per injection, wrapping the shared NavigationIntentHelper.
      DeviceActivationActivity_MembersInjector.injectAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      // The device management repository is cached in the parent, so this activity shares it with
      // any later user.
      DeviceActivationActivity_MembersInjector.injectMDeviceManagementRepo(instance, iocComponent.provideDeviceManagementRepositoryProvider.get());
      return instance;
    }

    private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      MessagesActivity_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      MessagesActivity_MembersInjector.injectMAnalytics(instance, iocComponent.provideAnalyticsProvider.get());
      return instance;
    }

    private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      PreferencesActivity_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      // The preferences presenter is the subcomponent's single instance, shared by every
      // PreferencesActivity injected here.
      PreferencesActivity_MembersInjector.injectMPresenter(instance, preferencesPresenterImplProvider.get());
      PreferencesActivity_MembersInjector.injectMPreferencesActivityParentProvider(instance, iocComponent.providePreferencesActivityParentProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      // The controller is set before the presenter; neither depends on the other here.
      SplashScreenActivity_MembersInjector.injectAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      SplashScreenActivity_MembersInjector.injectPresenter(instance, splashScreenPresenterImplProvider.get());
      return instance;
    }

    private AuthChainActivity injectAuthChainActivity(AuthChainActivity instance) {
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      AuthChainActivity_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      AuthChainActivity_MembersInjector.injectAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      return instance;
    }

    private CameraActivity injectCameraActivity(CameraActivity instance) {
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      // The cached camera presenter built with no dependencies.
      CameraActivity_MembersInjector.injectMCameraPresenter(instance, cameraPresenterImplProvider.get());
      return instance;
    }

    private AuthChainTermOfUseFragment injectAuthChainTermOfUseFragment(
        AuthChainTermOfUseFragment instance) {
      // Shares the terms-of-use presenter with any other AuthChainTermOfUseFragment injected
      // through the same subcomponent.
      AuthChainTermOfUseFragment_MembersInjector.injectPresenter(instance, termOfUsePresenterImplProvider.get());
      AuthChainTermOfUseFragment_MembersInjector.injectAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      // LoginPresenterImpl here, the presenter with the auth error parser and reset password
      // repository.
      LoginFragment_MembersInjector.injectMPresenter(instance, loginPresenterImplProvider.get());
      // Each LoginFragment gets a new controller, while the helper set on the next line is the
      // shared cached one.
      LoginFragment_MembersInjector.injectMAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      LoginFragment_MembersInjector.injectMNavigationIntentHelper(instance, iocComponent.provideNotificationIntentHelperProvider.get());
      return instance;
    }

    private MainContentFragment injectMainContentFragment(MainContentFragment instance) {
      // The main content presenter is shared with no other target type.
      MainContentFragment_MembersInjector.injectMPresenter(instance, baseMainContentPresenterImplProvider.get());
      MainContentFragment_MembersInjector.injectMConfigurationRepository(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      MainContentFragment_MembersInjector.injectUserSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      return instance;
    }

    private BaseSignFragment injectBaseSignFragment(BaseSignFragment instance) {
      // One cached sign presenter, so several sign fragments injected through this subcomponent
      // share it.
      BaseSignFragment_MembersInjector.injectSignPresenter(instance, signPresenterImplProvider.get());
      BaseSignFragment_MembersInjector.injectUserSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      BaseSignFragment_MembersInjector.injectConfigurationRepository(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      BaseSignFragment_MembersInjector.injectProfileRepository(instance, iocComponent.provideProfileRepositoryProvider.get());
      return instance;
    }

    private ManualLocationFragment injectManualLocationFragment(ManualLocationFragment instance) {
      // The manual locations presenter plus the shared user preferences.
      ManualLocationFragment_MembersInjector.injectPresenter(instance, manualLocationsPresenterImplProvider.get());
      ManualLocationFragment_MembersInjector.injectUserSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      return instance;
    }

    private TabNormalFragment injectTabNormalFragment(TabNormalFragment instance) {
      // Tab fragments each get the subcomponent's single presenter for their tab type, so a
      // recreated fragment injected through the same subcomponent reuses the presenter.
      TabNormalFragment_MembersInjector.injectMPresenter(instance, tabNormalPresenterImplProvider.get());
      return instance;
    }

    private TabAssistFragment injectTabAssistFragment(TabAssistFragment instance) {
      TabAssistFragment_MembersInjector.injectMPresenter(instance, tabAssistPresenterImplProvider.get());
      return instance;
    }

    private TabEmergencyFragment injectTabEmergencyFragment(TabEmergencyFragment instance) {
      TabEmergencyFragment_MembersInjector.injectMPresenter(instance, tabEmergencyPresenterImplProvider.get());
      return instance;
    }

    private TabHazardFragment injectTabHazardFragment(TabHazardFragment instance) {
      TabHazardFragment_MembersInjector.injectMPresenter(instance, tabHazardPresenterImplProvider.get());
      return instance;
    }

    private PreferencesFragment injectPreferencesFragment(PreferencesFragment instance) {
      // Preferences, navigation helper and configuration all come from the parent's caches.
      PreferencesFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      PreferencesFragment_MembersInjector.injectMNavigationIntentHelper(instance, iocComponent.provideNotificationIntentHelperProvider.get());
      PreferencesFragment_MembersInjector.injectMConfigurationRepository(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      return instance;
    }

    private UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
      // Reads three cached parent bindings and no presenter.
      UserInfoFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      UserInfoFragment_MembersInjector.injectConfigRepo(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      UserInfoFragment_MembersInjector.injectMProfileRepository(instance, iocComponent.provideProfileRepositoryProvider.get());
      return instance;
    }

    private AuthChainWebViewFragment injectAuthChainWebViewFragment(
        AuthChainWebViewFragment instance) {
      // A new controller, then the shared preferences and profile repository.
      AuthChainWebViewFragment_MembersInjector.injectAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      AuthChainWebViewFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      AuthChainWebViewFragment_MembersInjector.injectMProfileRepository(instance, iocComponent.provideProfileRepositoryProvider.get());
      return instance;
    }

    private ContactInfoFragment injectContactInfoFragment(ContactInfoFragment instance) {
      // Sets only shared preferences and configuration, no presenter.
      ContactInfoFragment_MembersInjector.injectSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      ContactInfoFragment_MembersInjector.injectConfigurationRepository(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      return instance;
    }

    private AppInfoFragment injectAppInfoFragment(AppInfoFragment instance) {
      // The cached AppInfo presenter, which holds the uncached tab page provider.
      AppInfoFragment_MembersInjector.injectPresenter(instance, appInfoPresenterImplProvider.get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      // The cached notifications presenter.
      NotificationsFragment_MembersInjector.injectPresenter(instance, notificationsPresenterImplProvider.get());
      return instance;
    }

    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
      // Only the shared user preferences are set.
      MessagesFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      return instance;
    }

    private DisplayFragment injectDisplayFragment(DisplayFragment instance) {
      // The cached display presenter, which also receives the uncached tab page provider.
      DisplayFragment_MembersInjector.injectPresenter(instance, displayPresenterImplProvider.get());
      return instance;
    }

    private GpsInfoFragment injectGpsInfoFragment(GpsInfoFragment instance) {
      // The cached GPS info presenter.
      GpsInfoFragment_MembersInjector.injectPresenter(instance, gpsInfoPresenterImplProvider.get());
      return instance;
    }

    private CompanionFragment injectCompanionFragment(CompanionFragment instance) {
      // The companion presenter, shared by every CompanionFragment injected here.
      CompanionFragment_MembersInjector.injectPresenter(instance, companionPresenterImplProvider.get());
      return instance;
    }

    private DeviceScanFragment injectDeviceScanFragment(DeviceScanFragment instance) {
      // The device scan presenter, built with the Context alone.
      DeviceScanFragment_MembersInjector.injectPresenter(instance, deviceScanPresenterImplProvider.get());
      return instance;
    }

    private EscalationFragment injectEscalationFragment(EscalationFragment instance) {
      // Preferences and configuration from the parent caches.
      EscalationFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      EscalationFragment_MembersInjector.injectConfigRepo(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      return instance;
    }

    private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment instance) {
      // The cached attachments presenter.
      AttachmentsFragment_MembersInjector.injectPresenter(instance, attachmentsPresenterImplProvider.get());
      return instance;
    }

    private CommentContentFragment injectCommentContentFragment(CommentContentFragment instance) {
      // Receives CommentPresenterImpl, the presenter tied to the SafetyTimer.
      CommentContentFragment_MembersInjector.injectMPresenter(instance, commentPresenterImplProvider.get());
      return instance;
    }

    private CompanionTestModeFragment injectCompanionTestModeFragment(
        CompanionTestModeFragment instance) {
      // The companion test mode presenter, built with the Context alone.
      CompanionTestModeFragment_MembersInjector.injectPresenter(instance, companionTestModePresenterImplProvider.get());
      return instance;
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      // Same two cached bindings as the support and sign-on form fragments.
      HelpFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      HelpFragment_MembersInjector.injectConfigRepo(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      return instance;
    }

    private SignOnFormFragment injectSignOnFormFragment(SignOnFormFragment instance) {
      // Sets preferences and configuration only.
      SignOnFormFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      SignOnFormFragment_MembersInjector.injectConfigRepo(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      return instance;
    }

    private TabJourneyFragment injectTabJourneyFragment(TabJourneyFragment instance) {
      TabJourneyFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      TabJourneyFragment_MembersInjector.injectConfigRepo(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      TabJourneyFragment_MembersInjector.injectProfileRepository(instance, iocComponent.provideProfileRepositoryProvider.get());
      // The journey presenter is set last, after the three repository and preference fields.
      TabJourneyFragment_MembersInjector.injectPresenter(instance, tabJourneyPresenterImplProvider.get());
      return instance;
    }

    private SupportFragment injectSupportFragment(SupportFragment instance) {
      // Preferences and configuration from the parent caches.
      SupportFragment_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      SupportFragment_MembersInjector.injectConfigurationRepository(instance, iocComponent.provideConfigurationRepositoryProvider.get());
      return instance;
    }

    private ServersFragment injectServersFragment(ServersFragment instance) {
      ServersFragment_MembersInjector.injectUserSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      // Preferences first, then the cached servers presenter.
      ServersFragment_MembersInjector.injectPresenter(instance, serversPresenterImplProvider.get());
      return instance;
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      // The cached reset password presenter.
      ResetPasswordFragment_MembersInjector.injectMPresenter(instance, resetPasswordPresenterImplProvider.get());
      return instance;
    }

    private CommentFragment injectCommentFragment(CommentFragment instance) {
      CommentFragment_MembersInjector.injectUserSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      // Receives CommentsPresenterProviderImpl, a different binding from the CommentPresenterImpl
      // given to CommentContentFragment.
      CommentFragment_MembersInjector.injectPresenterProvider(instance, commentsPresenterProviderImplProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      ProfileFragment_MembersInjector.injectProfileRepository(instance, iocComponent.provideProfileRepositoryProvider.get());
      // ProfileFragment is given the cached UserInfoPresenterImpl alongside the shared profile
      // repository.
      ProfileFragment_MembersInjector.injectPresenter(instance, userInfoPresenterImplProvider.get());
      // A new controller for each injection, as in the other auth chain targets.
      ProfileFragment_MembersInjector.injectAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      return instance;
    }

    private EscalationsFragment injectEscalationsFragment(EscalationsFragment instance) {
      // The same cached escalations repository that the presenter on the next line was built with.
      EscalationsFragment_MembersInjector.injectEscalationsRepository(instance, iocComponent.provideEscalationsRepositoryProvider.get());
      EscalationsFragment_MembersInjector.injectPresenter(instance, escalationsPresenterImplProvider.get());
      EscalationsFragment_MembersInjector.injectAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      return instance;
    }

    private AuthChainWebViewActivity injectAuthChainWebViewActivity(
        AuthChainWebViewActivity instance) {
      // Bridge first, then preferences and a new auth chain controller, matching
      // AuthChainActivity.
      BaseActivity_MembersInjector.injectAppBridge(instance, iocComponent.provideAppBridgeProvider.get());
      AuthChainWebViewActivity_MembersInjector.injectMSharedPreferences(instance, iocComponent.provideSharedPrefsUserDataProvider.get());
      AuthChainWebViewActivity_MembersInjector.injectAuthChainNavigationController(instance, iocComponent.authChainNavigationController());
      return instance;
    }
  }
}
