/*
 * Provides a Communicator by calling CommunicationModule.provideCommunicator. That method reads
 * the module's injected preferences and configuration repository, so the module instance must
 * already be injected.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.core.communication.communicators.Communicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunicationModule_ProvideCommunicatorFactory implements Factory<Communicator> {
  private final CommunicationModule module;

  public CommunicationModule_ProvideCommunicatorFactory(CommunicationModule module) {
    this.module = module;
  }

  @Override
  public Communicator get() {
    // No caching: each call may yield a new SocketCommunicatorImpl or AzureIoTHubCommunicatorImpl,
    // depending on the user's configuration at that moment.
    return provideCommunicator(module);
  }

  public static CommunicationModule_ProvideCommunicatorFactory create(CommunicationModule module) {
    return new CommunicationModule_ProvideCommunicatorFactory(module);
  }

  public static Communicator provideCommunicator(CommunicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCommunicator());
  }
}
