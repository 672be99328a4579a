// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.rides.client.model;

import java.math.BigDecimal;

/** One product's price estimate (GET v1.2/estimates/price); duration in seconds, distance in miles. */
public class PriceEstimate {
    private String product_id;
    private String currency_code;
    private String display_name;
    private String estimate;
    private BigDecimal low_estimate;
    private BigDecimal high_estimate;
    private Float surge_multiplier;
    private Integer duration;
    private Float distance;

    public String getProductId() { return product_id; }
    public String getCurrencyCode() { return currency_code; }
    public String getDisplayName() { return display_name; }
    public String getEstimate() { return estimate; }
    public BigDecimal getLowEstimate() { return low_estimate; }
    public BigDecimal getHighEstimate() { return high_estimate; }
    public Float getSurgeMultiplier() { return surge_multiplier; }
    public Integer getDuration() { return duration; }
    public Float getDistance() { return distance; }
}
