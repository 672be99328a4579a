/*
 * Classifies places as a sealed hierarchy with three kinds of member: singleton objects for fixed
 * kinds, a Place wrapper that carries a HomeSection category, and a nested sealed PlaceCategory
 * group whose members are also PlaceKind values. Because the hierarchy is sealed, a when over
 * PlaceKind can be exhaustive. To be exhaustive it must handle each top-level object, Place, and
 * either the PlaceCategory branch as a whole or each of its members.
 */
package app.trip.timeline

import app.flight.model.HomeSection

sealed class PlaceKind {
    object Home : PlaceKind()
    object Work : PlaceKind()
    object Hotel : PlaceKind()
    object Restaurant : PlaceKind()
    object Museum : PlaceKind()
    object Park : PlaceKind()
    object Store : PlaceKind()
    object Station : PlaceKind()
    object Stadium : PlaceKind()
    /**
     * Place is a data class, so two Place values with the same category are equal and hash alike,
     * while the objects are compared by identity.
     */
    data class Place(
        val category: HomeSection
    ) : PlaceKind()
    /**
     * A when can match PlaceCategory as one case or split it into its eighteen members.
     */
    sealed class PlaceCategory : PlaceKind() {
        object Food : PlaceCategory()
        object Drinks : PlaceCategory()
        object Sights : PlaceCategory()
        object Shopping : PlaceCategory()
        object Nightlife : PlaceCategory()
        object Outdoors : PlaceCategory()
        object Culture : PlaceCategory()
        object Sports : PlaceCategory()
        object Transport : PlaceCategory()
        object Lodging : PlaceCategory()
        object Health : PlaceCategory()
        object Services : PlaceCategory()
        object Education : PlaceCategory()
        object Business : PlaceCategory()
        object Family : PlaceCategory()
        object Wellness : PlaceCategory()
        object Events : PlaceCategory()
        object Tours : PlaceCategory()
    }
    /**
     * Hospital is a top-level kind, separate from PlaceCategory.Health, so a check for
     * PlaceCategory does not match it.
     */
    object Hospital : PlaceKind()

    /** Short names for the place categories (PlaceKind.Tours = PlaceKind.PlaceCategory.Tours) and for Place. */
    companion object {
        /**
         * Each getter returns the nested singleton itself, so PlaceKind.Food ===
         * PlaceKind.PlaceCategory.Food. Its declared type is only PlaceCategory, not the specific
         * object type.
         */
        val Food: PlaceCategory get() = PlaceCategory.Food
        val Drinks: PlaceCategory get() = PlaceCategory.Drinks
        val Sights: PlaceCategory get() = PlaceCategory.Sights
        val Shopping: PlaceCategory get() = PlaceCategory.Shopping
        val Nightlife: PlaceCategory get() = PlaceCategory.Nightlife
        val Outdoors: PlaceCategory get() = PlaceCategory.Outdoors
        val Culture: PlaceCategory get() = PlaceCategory.Culture
        val Sports: PlaceCategory get() = PlaceCategory.Sports
        val Transport: PlaceCategory get() = PlaceCategory.Transport
        val Lodging: PlaceCategory get() = PlaceCategory.Lodging
        val Health: PlaceCategory get() = PlaceCategory.Health
        val Services: PlaceCategory get() = PlaceCategory.Services
        val Education: PlaceCategory get() = PlaceCategory.Education
        val Business: PlaceCategory get() = PlaceCategory.Business
        val Family: PlaceCategory get() = PlaceCategory.Family
        val Wellness: PlaceCategory get() = PlaceCategory.Wellness
        val Events: PlaceCategory get() = PlaceCategory.Events
        val Tours: PlaceCategory get() = PlaceCategory.Tours
        /**
         * It is named like a type so callers can write PlaceKind.Category(section). Each call
         * builds a new Place, equal to any other Place with the same category.
         */
        fun Category(category: HomeSection): PlaceKind = Place(category)
    }
}
