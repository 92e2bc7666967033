/*
 * Dagger subcomponent that injects a CommunicationsThread from CommunicationModule's bindings plus
 * every binding of its parent IocComponent.
 */
package com.application.aware.safetylink.ioc;

import com.application.aware.safetylink.core.communication.CommunicationsThread;
import com.application.aware.safetylink.ioc.modules.CommunicationModule;

import dagger.Subcomponent;

@Subcomponent(modules = CommunicationModule.class)
public interface CommunicationComponent {
    void inject(CommunicationsThread target);
}
