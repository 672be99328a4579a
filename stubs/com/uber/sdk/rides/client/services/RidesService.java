// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.rides.client.services;

import com.uber.sdk.rides.client.model.PriceEstimatesResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RidesService {
    @GET("v1.2/estimates/price")
    Call<PriceEstimatesResponse> getPriceEstimates(@Query("start_latitude") float startLatitude,
            @Query("start_longitude") float startLongitude, @Query("end_latitude") float endLatitude,
            @Query("end_longitude") float endLongitude);
}
