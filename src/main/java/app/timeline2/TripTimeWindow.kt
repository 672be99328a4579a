package app.timeline2

/**
 * The time windows into which a range in time is classified.
 */
enum class TripTimeWindow {
    /**
     * The classifier returns Past, Past30Minutes, InProgress and Future each alone.
     */
    Past,
    Past30Minutes,
    Within4Hours,
    Within8Hours,
    Within24Hours,
    Within48Hours,
    Within72Hours,
    Within7Days,
    Within14Days,
    Future,
    InProgress
}
