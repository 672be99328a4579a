package al;

/**
 * Stand-in for the R8-renamed com.google.android.datatransport.Priority as DeferredTask's merged
 * Crashlytics branch names it (never taken in this app).
 */
public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
