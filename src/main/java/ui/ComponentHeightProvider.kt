package ui

/**
 * Interface for providing the height of a component.
 */
interface ComponentHeightProvider {
    /**
     * Height reported by the implementing component, as a plain integer.
     */
    val componentHeight: Int
}
