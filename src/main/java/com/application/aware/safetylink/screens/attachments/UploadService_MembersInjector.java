/*
 * Injects UploadService.attachmentsRepository. injectMembers takes a repository from its provider
 * and assigns it through the static injectAttachmentsRepository, which writes the package-private
 * field directly.
 */
package com.application.aware.safetylink.screens.attachments;

import com.application.aware.safetylink.data.repository.AttachmentsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

  public UploadService_MembersInjector(
      Provider<AttachmentsRepository> attachmentsRepositoryProvider) {
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
  }

  public static MembersInjector<UploadService> create(
      Provider<AttachmentsRepository> attachmentsRepositoryProvider) {
    return new UploadService_MembersInjector(attachmentsRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    // One provider lookup per injected service instance.
    injectAttachmentsRepository(instance, attachmentsRepositoryProvider.get());
  }

  /**
   * Injects value for {@code UploadService.attachmentsRepository}
   */
  public static void injectAttachmentsRepository(UploadService instance,
      AttachmentsRepository attachmentsRepository) {
    // A plain field write, so the field must stay non-private and in this package.
    instance.attachmentsRepository = attachmentsRepository;
  }
}
