/*
 * Sections a home tab can resolve to; MenuPresenterImpl hides one entry for five of them.
 */
package menu.model

enum class MenuSection {

    Timeline,
    Messages,
    AddToTrip,
    Discover,
    Menu,
    RiskAndSafety,
    Contacts,
    CarbonFootprint,
    TopDestinations,
}
