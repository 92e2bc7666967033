/*
 * Supplies application-wide objects as @Singleton bindings, each created on first request and then
 * shared for the life of the IocComponent, including with its subcomponents. Providers get their
 * inputs from the graph; the named SharedPreferences are not bound here, so another module in the
 * component must provide them. SafetyTimerContext is the one unscoped binding and is built anew
 * for each injection.
 */
package com.application.aware.safetylink.ioc.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.application.aware.safetylink.analytics.Analytics;
import com.application.aware.safetylink.analytics.FirebaseAnalyticsTracker;
import com.application.aware.safetylink.core.mon.timerstate.TimerStateMonitorFactory;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.data.repository.ManualLocationsRepository;
import com.application.aware.safetylink.data.repository.ManualLocationsRepositoryImpl;
import com.application.aware.safetylink.screens.auth.AuthErrorParser;
import com.application.aware.safetylink.screens.main.sign.SignInfo;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffStatusManager;
import com.application.aware.safetylink.screens.main.sign.overdue.SignOffOverdueStatusObservable;
import com.application.aware.safetylink.screens.main.tabs.assist.AssistModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.emergency.EmergencyModeCoordinator;
import com.application.aware.safetylink.screens.main.tabs.hazard.HazardModeCoordinator;
import com.application.aware.safetylink.screens.main.timer.SafetyTimer;
import com.application.aware.safetylink.screens.main.timer.SafetyTimerContext;
import com.application.aware.safetylink.screens.main.timer.SafetyTimerImpl;
import com.application.aware.safetylink.utils.AppBridge;
import com.orm.util.Crypto;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Application-wide objects. The one module the component cannot build itself, since it holds
 * the Application.
 */
@Module
public class BaseApplicationModule {

    /**
     * The module's only state; both the Application and Context bindings return it, so anything
     * injecting Context gets the application context, never an activity.
     */
    private final Application mApplication;

    public BaseApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return mApplication;
    }

    /**
     * The lambda implements AppBridge's single method and logs each reported state at debug level
     * through Timber.
     */
    @Provides
    @Singleton
    public AppBridge provideAppBridge() {
        // Nothing outside the service listens for the reported states yet; they are logged.
        return state -> Timber.d("Monitor centre state %s", state);
    }

    @Provides
    @Singleton
    public Crypto provideCrypto(Context context) {
        // Singleton, so every consumer shares one Crypto built on the application context.
        return new Crypto(context);
    }

    @Provides
    @Singleton
    public TimerStateMonitorFactory provideTimerStateMonitorFactory(
            ConfigurationRepository configurationRepository,
            @Named("user_data") SharedPreferences userSharedPreferences) {
        // The user_data and timer names select different bindings of the same type; swapping them
        // still compiles but injects the wrong preferences.
        return new TimerStateMonitorFactory(configurationRepository, userSharedPreferences);
    }

    @Provides
    @Singleton
    public Analytics provideAnalytics(Application application) {
        // Consumers depend on the Analytics interface; the concrete tracker is
        // FirebaseAnalyticsTracker.
        return new FirebaseAnalyticsTracker();
    }

    @Provides
    @Singleton
    public SafetyTimer provideSafetyTimer(Application application,
                                          @Named("timer") SharedPreferences safetySharedPreferences,
                                          @Named("user_data") SharedPreferences userSharedPreferences) {
        // Both preferences have the same type, so the argument order must match SafetyTimerImpl's
        // constructor; a swap is not caught at compile time.
        return new SafetyTimerImpl(application, safetySharedPreferences, userSharedPreferences);
    }

    @Provides
    @Singleton
    public AssistModeCoordinator provideAssistModeCoordinator(Application application) {
        // Being a singleton, one coordinator per mode is shared by every screen that injects it;
        // the assist and emergency ones get the Application, the hazard one takes nothing.
        return new AssistModeCoordinator(application);
    }

    @Provides
    @Singleton
    public EmergencyModeCoordinator provideEmergencyModeCoordinator(Application application) {
        return new EmergencyModeCoordinator(application);
    }

    @Provides
    @Singleton
    public HazardModeCoordinator provideHazardModeCoordinator() {
        return new HazardModeCoordinator();
    }

    @Provides
    @Singleton
    public SignInfo provideSignInfo(Application application) {
        return new SignInfo(application);
    }

    @Provides
    @Singleton
    public SignOffOverdueStatusObservable provideSignOffStatusManager(
            @Named("user_data") SharedPreferences userSharedPreferences, SignInfo signInfo,
            SafetyTimer safetyTimer) {
        // Receives the same SignInfo and SafetyTimer instances as every other consumer, since both
        // are singletons in this module.
        return new SignOffStatusManager(userSharedPreferences, signInfo, safetyTimer);
    }

    @Provides
    @Singleton
    public AuthErrorParser provideAuthErrorParser(Application application) {
        return new AuthErrorParser(application);
    }

    @Provides
    @Singleton
    public ManualLocationsRepository provideManualLocationsRepository() {
        // Bound as the interface; the implementation needs no inputs from the graph.
        return new ManualLocationsRepositoryImpl();
    }

    // Not scoped: each service instance gets its own timer context.
    @Provides
    public SafetyTimerContext provideSafetyTimerContext() {
        // Built from the module's stored Application rather than a graph parameter, so it depends
        // on no other binding.
        return new SafetyTimerContext(mApplication);
    }
}
