/*
 * A reusable no-argument function that does nothing, used as a default callback.
 */
package app.component

object UnitAction: () -> Unit {
    override fun invoke() = Unit
}
