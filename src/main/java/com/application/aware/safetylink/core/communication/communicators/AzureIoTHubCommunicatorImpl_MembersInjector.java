/*
 * Supplies the one injected field of AzureIoTHubCommunicatorImpl, the connection-string
 * repository. The constructor or create stores the provider. Each injectMembers call then calls
 * get on it and writes the package-visible field through injectConnectionStringRepository.
 */
package com.application.aware.safetylink.core.communication.communicators;

import com.application.aware.safetylink.data.repository.IoTHubConnectionStringRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AzureIoTHubCommunicatorImpl_MembersInjector implements MembersInjector<AzureIoTHubCommunicatorImpl> {
  private final Provider<IoTHubConnectionStringRepository> connectionStringRepositoryProvider;

  public AzureIoTHubCommunicatorImpl_MembersInjector(
      Provider<IoTHubConnectionStringRepository> connectionStringRepositoryProvider) {
    this.connectionStringRepositoryProvider = connectionStringRepositoryProvider;
  }

  public static MembersInjector<AzureIoTHubCommunicatorImpl> create(
      Provider<IoTHubConnectionStringRepository> connectionStringRepositoryProvider) {
    return new AzureIoTHubCommunicatorImpl_MembersInjector(connectionStringRepositoryProvider);
  }

  @Override
  public void injectMembers(AzureIoTHubCommunicatorImpl instance) {
    injectConnectionStringRepository(instance, connectionStringRepositoryProvider.get());
  }

  /**
   * Injects value for {@code AzureIoTHubCommunicatorImpl.connectionStringRepository}
   */
  public static void injectConnectionStringRepository(AzureIoTHubCommunicatorImpl instance,
      IoTHubConnectionStringRepository connectionStringRepository) {
    // Plain assignment with no null check; a later injection replaces an earlier value.
    instance.connectionStringRepository = connectionStringRepository;
  }
}
