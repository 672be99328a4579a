package app.ui.addflight

import addflight.AddFlightLegPresenter
import addflight.AddFlightPresenter
import app.flight.model2.AddFlightPresentationModel
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import org.joda.time.LocalDate

/** The form's presenter (injected as addFlightPresenter). */
internal val AddFlightFragment.presenter
    get() = addFlightPresenter

/** The search input the form edits: flight number and departure date. */
internal val AddFlightPresenter.searchParams: AddFlightPresentationModel
    get() = presentationModel

internal var AddFlightPresentationModel.date: LocalDate?
    get() = departureDate
    set(value) {
        departureDate = value
    }

/** Shows the form again for the edited search input (no fields marked). */
internal fun AddFlightPresenter.updateSearch() {
    (view as AddFlightFragment).updateComponents(presentationModel, emptyList())
}

/** The leg screen the leg presenter drives. */
internal val AddFlightLegPresenter.addFlightLegView
    get() = view
