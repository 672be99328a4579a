package app.addplace.presentation

/**
 * Adding a place can only be in the [Kind.Normal] state or [Kind.Saving] state.
 */
internal class AddPlaceMode(var mode: Kind) {
    /**
     * The mode property is a var, so the presenter can switch between these states.
     */
    enum class Kind {
        Normal,
        Saving
    }
}
