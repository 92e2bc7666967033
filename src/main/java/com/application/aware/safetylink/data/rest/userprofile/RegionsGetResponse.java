/*
 * Reads the region list reply: a payload holding the region and country lists.
 */
package com.application.aware.safetylink.data.rest.userprofile;

import com.application.aware.safetylink.data.models.Country;
import com.application.aware.safetylink.data.models.Region;
import com.application.aware.safetylink.data.rest.base.BasePayload;
import com.application.aware.safetylink.data.rest.base.BaseResponse;

import java.util.List;

public class RegionsGetResponse extends BaseResponse<RegionsGetResponse.RegionsGetPayload> {

    /** Empty as a region.list request; carries the lists in the response. */
    public static class RegionsGetPayload extends BasePayload {
        /**
         * Gson fills these by reflection and leaves them null when the reply omits the key, so
         * check for null before iterating.
         */
        private List<Region> regions;
        private List<Country> countries;

        /**
         * Returns the list Gson built, not a copy.
         */
        public List<Region> getRegions() {
            return regions;
        }

        public List<Country> getCountries() {
            return countries;
        }
    }
}
