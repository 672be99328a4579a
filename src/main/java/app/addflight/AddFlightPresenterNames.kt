package app.addflight

/** The add-flight presenters under the names the form's actions (app.ui.addflight) cast to. */
typealias AddFlightPresenterImpl = addflight.AddFlightPresenter

typealias AddFlightLegPresenterImpl = addflight.AddFlightLegPresenter
