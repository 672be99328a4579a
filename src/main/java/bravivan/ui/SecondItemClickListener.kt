/*
 * Handles a pick from the place autocomplete list for the suggestion input. It writes the
 * prediction's description into the field and tracks a from-search event with the main text and
 * place id. It then disables the departure input and starts a place details lookup whose result
 * goes to a CityNameLookupObserver.
 */
package bravivan.ui

import android.view.View
import android.widget.AdapterView
import app.place.GetGooglePlaceDetailsUseCase
import app.bravivan.EvveNexPresenter
import app.bravivan.CityNameLookupObserver
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

class SecondItemClickListener(private val activity: RiskAndSafetyActivity) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
        with(activity) {
            // Unlike FirstItemClickListener, this leaves selectionType unchanged.
            placeAutocompleteAdapter.getItem(i).also { prediction ->
                binding.suggestionInput.setText(prediction.description)
                val placeId = prediction.placeId

                analytics.track(
                    TimelineEvent.CitizenshipEvent.FromSearchResultEvent(
                        source = prediction.structuredFormatting.mainText,
                        googlePlaceId = placeId
                    )
                )

                with(riskAndSafetyPresenter as EvveNexPresenter) {
                    // Clearing this flag lets SecondaryFocusListener enable the departure input
                    // again on the next focus gain.
                    isInitialised = false
                    (this.view as RiskAndSafetyActivity).setDepartureInputEnabled(false)
                    val callback = CityNameLookupObserver(this)
                    val placeRequest = GetGooglePlaceDetailsUseCase.GooglePlaceDetailsParams(
                        placeId,
                        emptyList()
                    )
                    placeDetailsUseCase.execute(callback, placeRequest)
                }
            }
        }
    }
}
