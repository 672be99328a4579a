/*
 * Holds the two group-list use cases, the last request sent to each, and the last mapped result of
 * each list. The two observers read and replace this state: they compare a new result's size with
 * the stored list and fall back to it on error. The view is stored under the interface type and
 * cast back to PelnoLorActivity wherever activity members are needed. Each params property must be
 * set before it is read.
 */
package app.flight.alternate

import pelnolor.GetOtherAirlinesUseCase
import pelnolor.GetSameAlternateFlightsUseCase
import android.os.Bundle
import app.pelnolor.ui.PelnoLorCardFragment
import app.flight.model.PelnoLorGroupView
import app.mapper.ItineraryMapper
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import com.ixsatix.travel.mobileui.details.flight.alternateflights.model.PelnoLorGroupViewModel
import javax.inject.Inject

class AlternateFlightsPresenterImpl @Inject constructor(
        view: PelnoLorActivity,
        val flightsInteractor: GetSameAlternateFlightsUseCase,
        val repository: GetOtherAirlinesUseCase,
        val flightMapper: ItineraryMapper) : SameAlternateFlightsPresenter {

    /**
     * Both fields stay null until the matching params setter runs, and the getters assert non-null
     * with !!, so a read before that throws NullPointerException.
     */
    private var listener: GetOtherAirlinesUseCase.Params? = null
    private var pendingCallback: GetSameAlternateFlightsUseCase.Params? = null

    /**
     * Exposed as the interface, but callers cast it back to PelnoLorActivity. The
     * constructor guarantees that type.
     */
    val view: SameAlternateFlightsPresenterView = view

    /** The use cases and their last request, under the names the screen uses to load both lists. */
    val getOtherAirlinesUseCase: GetOtherAirlinesUseCase get() = repository
    val getSameAlternateFlightsUseCase: GetSameAlternateFlightsUseCase get() = flightsInteractor
    val sameAlternateFlightsUseCase: GetSameAlternateFlightsUseCase get() = flightsInteractor
    val getOtherAlternateFlights: GetOtherAirlinesUseCase get() = repository
    var otherAlternateFlightsParams: GetOtherAirlinesUseCase.Params
        get() = listener!!
        set(value) { listener = value }
    var sameAlternateFlightsParams: GetSameAlternateFlightsUseCase.Params
        get() = pendingCallback!!
        set(value) { pendingCallback = value }

    /**
     * Both lists are empty until the first successful load, so the first non-empty result always
     * differs in size from the stored one.
     */
    var otherAlternateFlights: List<PelnoLorGroupView> = emptyList()
    var sameAlternateFlights: List<PelnoLorGroupView> = emptyList()

    /**
     * Maps the chosen group with the activity's mapper, passes the result to a new card fragment
     * in its arguments, and shows that fragment under the tag pelnoLorDialog.
     */
    fun showPelnoLorDialog(flight: PelnoLorGroupView) {
        val activity = view as PelnoLorActivity
        val mappedFlightGroup: PelnoLorGroupViewModel = activity.pelnoLorGroupViewModelMapper.map(flight)
        val pelnoLorDialog = PelnoLorCardFragment()
        val pelnoLorBundle = Bundle()
        pelnoLorBundle.putParcelable("pelnoLorViewModel", mappedFlightGroup)
        pelnoLorDialog.arguments = pelnoLorBundle
        pelnoLorDialog.show(activity.supportFragmentManager, "pelnoLorDialog")
    }
}
