package timeline

/**
 * Shape of a marker.
 */
enum class MarkerShape {
    /**
     * Open circle (○).
     */
    OpenCircle,

    /**
     * Closed circle (●).
     */
    ClosedCircle,

    /**
     * Dotted circle (◌).
     */
    DottedCircle
}
