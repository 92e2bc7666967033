/*
 * Root Dagger component holding the application-wide @Singleton graph built from five modules.
 * Non-screen objects such as services, threads, adapters and the REST factory get their fields
 * filled through its inject overloads. Screens and the communication thread are injected through
 * the two subcomponents it creates, which see all of this graph.
 */
package com.application.aware.safetylink.ioc.components;

import com.application.aware.safetylink.analytics.FirebaseAnalyticsTracker;
import com.application.aware.safetylink.core.communication.communicators.AzureIoTHubCommunicatorImpl;
import com.application.aware.safetylink.core.communication.communicators.SocketCommunicatorImpl;
import com.application.aware.safetylink.core.companion.FitkatThread;
import com.application.aware.safetylink.core.location.FusedLocationThread;
import com.application.aware.safetylink.core.location.LocationPosition;
import com.application.aware.safetylink.core.mon.MonitorCenterState;
import com.application.aware.safetylink.core.sonim.MonitorCenterReporter;
import com.application.aware.safetylink.data.rest.RestServiceFactory;
import com.application.aware.safetylink.ioc.CommunicationComponent;
import com.application.aware.safetylink.ioc.modules.ActivityRetainedModule;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule;
import com.application.aware.safetylink.ioc.modules.BaseHelpersModule;
import com.application.aware.safetylink.ioc.modules.BaseRepositoryModule;
import com.application.aware.safetylink.ioc.modules.BaseSharedPrefsModule;
import com.application.aware.safetylink.ioc.modules.BaseTabsModule;
import com.application.aware.safetylink.ioc.modules.CommunicationModule;
import com.application.aware.safetylink.screens.attachments.UploadService;
import com.application.aware.safetylink.screens.main.tabs.TabLayoutTabChanger;
import com.application.aware.safetylink.screens.preferences.ComplexContentAdapter;
import com.application.aware.safetylink.screens.preferences.contacts.ContactsAdapter;
import com.application.aware.safetylink.service.EmergencyIntentService;
import com.application.aware.safetylink.service.LanneZaService;
import com.application.aware.safetylink.service.SonimSOSBroadcastReceiver;
import com.application.aware.safetylink.utils.AppThemeDelegate;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {BaseApplicationModule.class, BaseSharedPrefsModule.class,
        BaseRepositoryModule.class, BaseHelpersModule.class, BaseTabsModule.class})
public interface IocComponent {
    // Fills only fields marked @Inject; constructor arguments of RestServiceFactory are not
    // supplied by this method.
    void inject(RestServiceFactory target);

    void inject(LanneZaService target);

    void inject(EmergencyIntentService target);

    void inject(UploadService target);

    void inject(SonimSOSBroadcastReceiver target);

    void inject(MonitorCenterState target);

    void inject(MonitorCenterReporter target);

    void inject(FitkatThread target);

    void inject(LocationPosition target);

    void inject(FusedLocationThread target);

    void inject(AppThemeDelegate target);

    void inject(FirebaseAnalyticsTracker target);

    void inject(TabLayoutTabChanger target);

    void inject(ComplexContentAdapter target);

    void inject(ContactsAdapter target);

    // Injects the fields of a CommunicationModule instance, the kind of module
    // getCommunicationComponent takes.
    void inject(CommunicationModule target);

    void inject(SocketCommunicatorImpl target);

    void inject(AzureIoTHubCommunicatorImpl target);

    // Each call returns a new child component that sees every binding here, including the same
    // singleton instances.
    ActivityRetainedComponent getActivityRetainedComponent(ActivityRetainedModule module);

    // The module is a declared parameter, so Dagger needs an instance passed in; a null module is
    // rejected when the subcomponent is built.
    CommunicationComponent getCommunicationComponent(CommunicationModule module);
}
