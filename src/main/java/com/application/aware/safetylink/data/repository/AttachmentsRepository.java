/*
 * Marker interface with no members.
 */
package com.application.aware.safetylink.data.repository;

public interface AttachmentsRepository {
}
