package place.presentation

/**
 * The kind of place a detail screen shows for a promotion location: an office, a hotel, or a
 * point of interest of one category. Offices and points of interest open the place detail screen,
 * hotels the hotel detail screen.
 */
sealed class PlacePresentationType {
    object Office : PlacePresentationType()

    object Hotel : PlacePresentationType()

    sealed class PointOfInterest : PlacePresentationType() {
        object Restaurant : PointOfInterest()

        object ShoppingMall : PointOfInterest()

        object Gym : PointOfInterest()

        object TouristAttraction : PointOfInterest()
    }
}
