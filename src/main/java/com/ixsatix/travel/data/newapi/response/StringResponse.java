package com.ixsatix.travel.data.newapi.response;

import json.Expose;
import json.JsonName;

/**
 * Carries only the id from the response. getId returns null when the id was not set.
 */
public class StringResponse {
    @Expose
    @JsonName("id")
    String id;

    public String getId() {
        return id;
    }
}
