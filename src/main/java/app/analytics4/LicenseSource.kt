package app.analytics4

/** A source that returns its current value (implemented by app.expandable.Licenses). */
interface LicenseSource {
    fun get(): Any?
}
