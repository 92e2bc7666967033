package com.application.aware.safetylink.data.repository;

// GAP: the REST calls of this repository are not written yet; no screen uses it so far.
public interface AttachmentsRepository {
}
