package com.application.aware.safetylink.data.repository;

// GAP: the saved manual locations are not kept yet; no screen reads them so far.
public interface ManualLocationsRepository {
}
