package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an R8-renamed internal of play-services-measurement (not on the class path): the
 * flag supplier that app.analytics4.AnalyticsEventCollector.zza() casts to. No app path calls it.
 */
public interface fa_2 {
    Object zza();
}
