package com.application.aware.safetylink.data.models;

import com.orm.SugarRecord;

/** A country, from the region.list request. */
public class Country extends SugarRecord {
    /**
     * Stored by Sugar ORM, one row per country; the id comes from SugarRecord.
     */
    String code;
    String name;
}
