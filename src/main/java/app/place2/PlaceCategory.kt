package app.place2

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

/**
 * Sealed, so `when` expressions over categories can be exhaustive; adding a subclass forces every
 * such expression to handle it.
 */
sealed class PlaceCategory {

    object CategoryOptionA : PlaceCategory()
    object CategoryOptionB : PlaceCategory()
    object CategoryOptionC : PlaceCategory()
    object CategoryOptionD : PlaceCategory()
    object CategoryOptionE : PlaceCategory()
    /**
     * Data class equality compares all five fields, so two instances sharing an id but differing
     * in sortOrder or color are unequal.
     */
    data class CustomCategory(
        val id: String,
        val sortOrder: Int,
        val name: String,
        val imageUrl: String,
        val color: String
    ) : PlaceCategory()
    object CategoryOptionG : PlaceCategory()
    object CategoryOptionH : PlaceCategory()
    object CategoryOptionI : PlaceCategory()
    object CategoryOptionJ : PlaceCategory()
    object CategoryOptionK : PlaceCategory()
    object CategoryOptionL : PlaceCategory()
    object CategoryOptionM : PlaceCategory()
    object CategoryOptionN : PlaceCategory()
    object CategoryOptionO : PlaceCategory()
    object CategoryOptionP : PlaceCategory()
    object CategoryOptionQ : PlaceCategory()
    object CategoryOptionR : PlaceCategory()
    object CategoryOptionS : PlaceCategory()
    object CategoryOptionT : PlaceCategory()
    object CategoryOptionU : PlaceCategory()
    object CategoryOptionV : PlaceCategory()
    object CategoryOptionW : PlaceCategory()
    object CategoryOptionX : PlaceCategory()
    /**
     * locationType may be null; TopDestination(null) is a distinct value from any typed instance.
     */
    data class TopDestination(val locationType: QuadeLinEnterpriseModel.Type?) : PlaceCategory()
    object CategoryOptionZ : PlaceCategory()
    object CategoryOptionA0 : PlaceCategory()
    object CategoryOptionB0 : PlaceCategory()
    object CategoryOptionC0 : PlaceCategory()
}
