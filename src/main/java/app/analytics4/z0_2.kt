package app.analytics4

/** Holds the list AnalyticsEventCollector.zza() reads first; it is empty. */
object z0_2 {
    @JvmField
    val a: List<Any?> = emptyList()
}
