package app.tripdetail

/**
 * None stands for no feature, and EvveNex is the only concrete one.
 */
internal enum class TripFeature {
    None,
    EvveNex
}
