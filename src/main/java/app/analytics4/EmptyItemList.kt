package app.analytics4

/** Holds the list AnalyticsEventCollector.zza() reads first; it is empty. */
object EmptyItemList {
    @JvmField
    val a: List<Any?> = emptyList()
}
