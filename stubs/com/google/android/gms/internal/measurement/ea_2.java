package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an R8-renamed internal of play-services-measurement (not on the class path). Only the
 * chain app.analytics4.AnalyticsEventCollector names is here: {@code ea_2.e.d.zza()}, which yields an
 * {@link fa_2}. No app path calls it.
 */
public final class ea_2 {
    public static final ea_2 e = new ea_2();

    public final Supplier d = new Supplier();

    public static final class Supplier {
        public Object zza() {
            return (fa_2) () -> null;
        }
    }
}
