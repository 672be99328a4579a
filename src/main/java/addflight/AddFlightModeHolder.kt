/*
 * Mutable holder for a Normal or Saving mode; each presenter owns its own instance and resets it
 * to Normal.
 */
package addflight

class AddFlightModeHolder(var mode: AddFlightMode) {

  enum class AddFlightMode {

    Normal,
    Saving
  }
}
