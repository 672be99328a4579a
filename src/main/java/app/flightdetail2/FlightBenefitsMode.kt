/*
 * Chooses whether the flight screen shows its benefits section: None or Benefits.
 */
package app.flightdetail2

enum class FlightBenefitsMode {
  None,
  Benefits
}
