/*
 * Singleton no-argument callback that performs no work when invoked.
 */
package app.loyalty.membership

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no op
    }
}
