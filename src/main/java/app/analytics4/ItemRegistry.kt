package app.analytics4

/** The registered items read by app.expandable.Licenses.get(); none are registered. */
object ItemRegistry {
    @JvmField
    val items: List<Any?> = emptyList()
}
