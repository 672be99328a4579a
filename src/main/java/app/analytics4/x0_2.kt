package app.analytics4

/** A supplier of one value (implemented by AnalyticsEventCollector; R8-merged measurement code). */
interface x0_2 {
    fun zza(): Any?
}
