/*
 * Names five screen states, covering the location form, location search, date selection and two
 * route views.
 */
package app.priretro

enum class PrireTroScreen {
    EditLocationsForm,
    SearchLocation,
    SelectDate,
    ShowRoutesFromEditLocationForm,
    ShowRoutesFromSearchLocation
}
