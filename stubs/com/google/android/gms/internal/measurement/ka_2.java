package com.google.android.gms.internal.measurement;

/**
 * Stand-in for an R8-renamed internal of play-services-measurement (that library is not on the
 * class path). The decompiler merged one of its flag getters into app.expandable.Licenses.get();
 * only the chain that code names is here: {@code ka_2.e.zza().N()}. No app path calls it.
 */
public final class ka_2 {
    public static final ka_2 e = new ka_2();

    public Flag zza() {
        return new Flag();
    }

    /** A flag value; this stand-in has none. */
    public static final class Flag {
        public Object N() {
            return null;
        }
    }
}
