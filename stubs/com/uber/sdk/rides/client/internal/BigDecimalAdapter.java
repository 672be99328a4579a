// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.rides.client.internal;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import java.math.BigDecimal;

/** Moshi adapter for the decimal price fields. */
public class BigDecimalAdapter {
    @FromJson
    public BigDecimal fromJson(String value) { return new BigDecimal(value); }

    @ToJson
    public String toJson(BigDecimal value) { return value.toString(); }
}
