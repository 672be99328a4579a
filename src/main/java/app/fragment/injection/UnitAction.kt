/*
 * Singleton no-op function, usable wherever a () -> Unit is expected.
 */
package app.fragment.injection

object UnitAction : () -> Unit {
    override fun invoke() = Unit
}
