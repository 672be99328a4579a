package app.analytics4

/** A supplier of one value (implemented by AnalyticsEventCollector; R8-merged measurement code). */
interface ValueSupplier {
    fun zza(): Any?
}
