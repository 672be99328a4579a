package com.ixsatix.travel.data.newapi.response;

import com.google.gson.annotations.SerializedName;
import json.Expose;
import json.JsonName;

/**
 * Carries only the id from the response. getId returns null when the id was not set.
 */
public class StringResponse {
    @Expose
    @SerializedName("id")
    String id;

    public String getId() {
        return id;
    }
}
