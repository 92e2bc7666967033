package com.application.aware.safetylink.data.models;

import com.orm.SugarRecord;

/** A region of a country, from the region.list request. */
public class Region extends SugarRecord {
    String code;
    String name;
    /**
     * The country this region belongs to, as given by region.list.
     */
    String country;
}
