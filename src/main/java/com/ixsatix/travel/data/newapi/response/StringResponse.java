/*
 * Holds the "id" field of a JSON response; it needs @Expose because the Gson in RoadmapApi reads
 * only exposed fields.
 */
package com.ixsatix.travel.data.newapi.response;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class StringResponse {
    @Expose
    @SerializedName("id")
    String id;

    public String getId() {
        return id;
    }
}
