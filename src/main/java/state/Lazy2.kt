package state

/**
 * Holds one value that was computed already (app.expandable.Licenses.wrap puts a shared placeholder
 * in place of null).
 */
class Lazy2<T>(private val value: Any) {
    @Suppress("UNCHECKED_CAST")
    fun get(): T = value as T
}
