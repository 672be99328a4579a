/*
 * A reusable no-argument function that always returns an empty string.
 */
package app.component

object EmptyStringSupplier: () -> String {
    override fun invoke() = ""
}
