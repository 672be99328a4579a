/*
 * Stateless singleton callback whose invoke returns without doing anything.
 */
package app.loyalty.membership

internal object NoOpAction : () -> Unit {

    override operator fun invoke() {
        // no op
    }
}
