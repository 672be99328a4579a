package app.priretro

import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

/** The route was added: the timeline opens (FragmentCompletableObserver's name for it). */
internal fun PrireTroFragment.showSuccess() = openTimelineDelayed()

/** The route could not be added: the alert is shown. */
internal fun PrireTroFragment.showFailure() = showUnableToAddAlert()

// The presenter's names for members of its view (the ground-transport fragment).

/** The application context the screen was injected with. */
internal val PrireTroFragment.applicationContext: android.content.Context
    get() = appContext

/** The screen's presenter. */
internal val PrireTroFragment.presenter: ApplicationView
    get() = transportPresenter

/** The screen's map view. */
internal val app.binding.MapSheetBinding.map: com.google.android.gms.maps.MapView
    get() = mapView

/** The pill bar summarising the searched destination. */
internal val app.binding.MapSheetBinding.searchSummary: com.ixsatix.travel.mobileui.views.pillBar.PillBar
    get() = pillBar

/** Shows both locations on the map. */
internal fun PrireTroFragment.readyMap(
    from: app.flight.model.CoordinatePresentationModel?,
    to: app.flight.model.CoordinatePresentationModel
) = showLocations(from, to)

/** Shows the "collecting routes" placeholder while the search runs. */
internal fun PrireTroFragment.showProgressView() = showLoadingRoutes()

/** Shows the general error alert. */
internal fun PrireTroFragment.showGeneralError() = showRandomAlert()

/** Replaces the screen's component list. */
internal fun PrireTroFragment.submitComponents(items: List<app.component.ComponentViewModel>) = submitItems(items)

/** Fades the map in or out, then runs the callback. */
internal fun PrireTroFragment.setViewModelTransition(finishedListener: ((androidx.transition.Transition) -> Unit)?, show: Boolean) =
    toggleMapView(finishedListener, show)

/** Switches the screen into or out of search mode, then runs the callback. */
internal fun PrireTroFragment.submitViewModelTransition(finishedListener: ((androidx.transition.Transition) -> Unit)?, show: Boolean) =
    animateSearchMode(finishedListener, show)

/** Runs the use case (the presenter's name for ObservableUseCase.execute). */
internal fun <T, P> app.usecase.base.ObservableUseCase<T, P>.run(observer: io.reactivex.observers.DisposableObserver<T>, params: P?) =
    execute(observer, params)
