package app.bottomsheet

/**
 * A no-operation action that can be used where an action is expected
 * but no specific behavior is required.
 *
 * This implementation does nothing when invoked.
 */
object NoOpAction : () -> Unit {
    /**
     * Executes the no-operation action.
     *
     * This method doesn't perform any actions or produce any side effects.
     */
    override fun invoke() {
        // This does nothing
    }
}
