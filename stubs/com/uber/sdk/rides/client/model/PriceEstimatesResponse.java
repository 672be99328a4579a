// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.rides.client.model;

import java.util.List;

public class PriceEstimatesResponse {
    private List<PriceEstimate> prices;

    public List<PriceEstimate> getPrices() { return prices; }
}
