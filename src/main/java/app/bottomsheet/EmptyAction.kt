package app.bottomsheet

/**
 * This is a no-op.
 * Since it is an object, it is a singleton.
 */
object EmptyAction : () -> Unit {

    /**
     * Behaves the same as NoOpAction; either can fill an action slot.
     */
    override fun invoke() {
        // No-op
    }
}
