/*
 * Models a closed set of positions relative to a stay. Each sealed group has one or more singleton
 * cases, except Categorized, whose Standard case carries a place category, so callers can match
 * exhaustively with when.
 */
package app.stay

import app.place2.PlaceCategory

sealed class StayPosition {

    sealed class Inside : StayPosition() {
        object InsideStay : Inside()
        object InsideCheckout : Inside()
    }

    sealed class Before : StayPosition() {
        object BeforeStay : Before()
    }

    sealed class After : StayPosition() {
        object AfterStay : After()
    }

    sealed class Outside : StayPosition() {
        object OutsideBeforeCheckin : Outside()
        object OutsideAfterCheckout : Outside()
        object OutsideOther : Outside()
    }

    sealed class Unknown : StayPosition() {
        object UnknownStay : Unknown()
    }

    sealed class Invalid : StayPosition() {
        object InvalidStay : Invalid()
    }

    /**
     * Standard forwards its standardCategory as the parent's category, so both properties return
     * the same value.
     */
    sealed class Categorized(val category: PlaceCategory) : StayPosition() {
        data class Standard(val standardCategory: PlaceCategory) : Categorized(standardCategory)
    }

    sealed class Closed : StayPosition() {
        object ClosedStay : Closed()
    }

    sealed class Full : StayPosition() {
        object FullStay : Full()
    }
}
