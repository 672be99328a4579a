/*
 * Declares two manual timeline item calls under the base URL's "2/" path: one posts a new item and
 * one updates an item by id. Each returns a Single of the raw Retrofit Response, so HTTP error
 * statuses reach the caller as a Response to inspect rather than as a stream error.
 */
package com.ixsatix.travel.data.newapi.api.services;

import io.reactivex.Single;
import com.ixsatix.travel.data.newapi.requests.ManualTimelineItem;
import com.ixsatix.travel.data.newapi.response.StringResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;


@Deprecated
public interface RoadmapService {

    @POST("2/ManualTimeLineItem")
    Single<Response<StringResponse>> postManualTimelineItem(@Body ManualTimelineItem manualTimelineItem);

    @PUT("2/ManualTimeLineItem/{id}")
    Single<Response<StringResponse>> updateManualTimelineItem(@Path("id") String manualTimelineId, @Body ManualTimelineItem manualTimelineItem);
}
