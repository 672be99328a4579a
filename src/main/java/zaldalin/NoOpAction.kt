/*
 * A shared singleton callback that does nothing, for places that need a no-argument action.
 */
package zaldalin

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
