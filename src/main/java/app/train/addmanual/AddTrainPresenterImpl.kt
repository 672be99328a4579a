/*
 * Drives a form for entering one train trip or an outbound-plus-return pair. It holds two
 * presentation models and a formState that says which one is shown and which mode it is in:
 * normal, searching a departure or arrival place, or saving. Place search runs from
 * searchLocations through the autocomplete or recent-location use cases into caller callbacks. A
 * chosen suggestion goes through fetchPlaceDetails, which records it as recent, and then
 * resolvePlace, which yields a coordinate. The validate methods throw the exception types that
 * showValidationErrors turns into a message and highlighted date fields, and save sends one or
 * both models through the mapper and the add use case, with SaveTrainObserver handling the
 * outcome.
 */
package app.train.addmanual

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.component.ComponentContextualErrorViewModel
import app.executor.PostExecutionThread
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.PlaceSuggestion
import app.flight.model.PlaceSuggestion.CoordinatePlaceSuggestion
import app.flight.model.PlaceSuggestion.PlaceIdSuggestion
import app.injection3.DefaultInjectable
import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import app.mapping.AddTrain
import app.place.GetGooglePlaceDetailsUseCase
import app.place.GetPlaceAutocompleteUseCase
import app.place2.PlaceAutocompleteApplicationModel
import app.recentlocation.GetRecentLocationSearchUseCase
import app.recentlocation.RecentLocationItem
import app.recentlocation.SaveRecentLocationUseCase
import app.gardemex.AddTrainPresentationModel
import app.gardemex.AddTrainPresentationModel.DateField
import app.gardemex.AddTrainPresentationModel.ValidationError
import app.gardemex.TrainBookingException
import app.gardemex.TrainBookingException.InvalidStateException
import app.gardemex.TrainBookingException.NetworkStateException
import app.gardemex.TrainBookingException.PermissionStateException
import app.gardemex.TrainBookingException.ResultStateException
import app.gardemex.TrainBookingException.ServerStateException
import app.gardemex.TrainBookingException.TimeoutStateException
import app.gardemex.TrainBookingException.UnknownStateException
import app.gardemex.TrainBookingException.ValidationStateException
import app.train.addmanual.TrainFormState.DefaultFormState
import app.train.addmanual.TrainFormState.SavingFormState
import app.train.mapper.TrainMapper
import app.train.mapper.TrainMapper.Params as TrainMapperParams
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment
import javax.inject.Inject
import logging.logE
import org.joda.time.DateTime
import ui.padding.Padding

class AddTrainPresenterImpl @Inject constructor(
        val view: AddTrainFragment,
        val locationSearchService: GetPlaceAutocompleteUseCase,
        val coordinateService: GetGooglePlaceDetailsUseCase,
        val saveTrainUseCase: AddTrain,
        val trainStore: CoordinateMapper,
        val placeRepository: TripMapper,
        val requestFactory: TrainMapper,
        val recentPlacesService: GetRecentLocationSearchUseCase,
        val placeDetailsService: SaveRecentLocationUseCase,
        val schedulerProvider: DefaultInjectable,
        val uiThread: PostExecutionThread) : AddTrainPresenter {

    /**
     * Selects the active form: DefaultFormState picks the outbound model and SavingFormState the
     * return model, as currentModel shows. Its mode drives searchLocations and goBack, and the
     * show methods replace it, always resetting the mode to Normal.
     */
    var formState: TrainFormState = DefaultFormState(TrainFormState.Mode.Normal)

    /**
     * Departure defaults to the next full hour and arrival to one hour later. withMinuteOfHour
     * keeps seconds and millis, so at 14:37:22 this gives 15:00:22 and 16:00:22.
     */
    val outboundModel: AddTrainPresentationModel =
            AddTrainPresentationModel(departureDateTime = DateTime.now().withMinuteOfHour(0).plusHours(1),
                    arrivalDateTime = DateTime.now().withMinuteOfHour(0).plusHours(2))

    val returnModel: AddTrainPresentationModel =
            AddTrainPresentationModel()

    fun currentModel() =
        when (val formState = formState) {
            is DefaultFormState -> outboundModel
            is SavingFormState -> returnModel
        }


    /**
     * Switches to the form recorded in the exception, which resets its mode to Normal. It then
     * maps the exception type to one message and a list of date fields to highlight. For example,
     * InvalidStateException highlights the arrival and departure dates with the
     * arrival-after-departure text, while the Validation, Network, Timeout and Unknown types
     * highlight no field and show the fill-in-all-fields text.
     */
    fun showValidationErrors(state: TrainBookingException) {
        when (state.formState) {
            is DefaultFormState -> showOutboundForm()
            is SavingFormState -> showReturnForm()
        }.exhaustive

        val errors = mutableListOf<DateField>()

        val error = when (state) {
            is ValidationStateException ->
                ValidationError.FILL_IN_ALL_FIELDS
            is NetworkStateException ->
                ValidationError.FILL_IN_ALL_FIELDS
            is TimeoutStateException ->
                ValidationError.FILL_IN_ALL_FIELDS
            is UnknownStateException ->
                ValidationError.FILL_IN_ALL_FIELDS
            is ServerStateException -> {
                errors.add(DateField.DEPARTURE_DATE)
                ValidationError.FILL_IN_ALL_FIELDS
            }
            is PermissionStateException -> {
                errors.add(DateField.ARRIVAL_DATE)
                ValidationError.FILL_IN_ALL_FIELDS
            }
            is InvalidStateException -> {
                errors.add(DateField.ARRIVAL_DATE)
                errors.add(DateField.DEPARTURE_DATE)
                ValidationError.ARRIVAL_DATE_BEFORE_DEPARTURE_DATE
            }

            is ResultStateException -> {
                errors.add(DateField.RETURN_DATE)
                errors.add(DateField.OUTBOUND_DATE)
                ValidationError.RETURN_DATE_BEFORE_OUTBOUND_DATE
            }
        }.exhaustive

        // Read after the form switch above, so the model matches the form the exception came from.
        val presentationModel = currentModel()
        val errorFields = errors.toList()
        // The button may be absent, in which case ?. skips marking it failed.
        view.progressButton?.markFailed()
        val message = when (error) {
            ValidationError.FILL_IN_ALL_FIELDS -> view.getString(R.string.FillInAllFields)
            ValidationError.ARRIVAL_DATE_BEFORE_DEPARTURE_DATE -> view.getString(R.string.ArrivalTimeAfterDepartureTime)
            ValidationError.RETURN_DATE_BEFORE_OUTBOUND_DATE -> view.getString(R.string.ReturnTripAfterOutboundTrip)
        }.exhaustive
        // Clearing first keeps exactly one error message in the list.
        view.messageComponents.clear()
        view.messageComponents.add(ComponentContextualErrorViewModel(text = message, padding = Padding(24, 16, 24, 16)))
        // Redraws the current model with the error fields; the adapters are then notified so the
        // new message and the first button item refresh.
        view.updateUI(presentationModel, true, errorFields)
        view.messageAdapter?.notifyDataSetChanged()
        view.buttonComponentAdapter.notifyItemChanged(0)
    }


    /**
     * A coordinate suggestion calls back at once with no address. A place-id suggestion is looked
     * up through the details use case, with the callback handed to CoordinateLookupObserver.
     * showCurrentForm runs right after dispatch, before any lookup finishes, and puts the mode
     * back to Normal.
     */
    fun resolvePlace(locationSelection: PlaceSuggestion,
                     callback: (coordinate: CoordinatePresentationModel, address: AddressPresentationModel?) -> Unit) {
        when (locationSelection) {
            is CoordinatePlaceSuggestion -> callback(locationSelection.coordinate, null)
            is PlaceIdSuggestion -> {
                coordinateService.execute(
                        CoordinateLookupObserver(callback, this),
                        GetGooglePlaceDetailsUseCase.GooglePlaceDetailsParams(locationSelection.placeId, listOf()))
            }
        }.exhaustive

        showCurrentForm()
    }

    /**
     * Re-shows whichever form is active. Because both show methods build a fresh state, this also
     * leaves any search or saving mode.
     */
    fun showCurrentForm() {
        when (formState) {
            is DefaultFormState -> showOutboundForm()
            is SavingFormState -> showReturnForm()
        }
    }

    fun showOutboundForm() {
        formState = DefaultFormState(TrainFormState.Mode.Normal)
        view.showOneWayTrain(outboundModel, true)
    }


    fun showReturnForm() {
        formState = SavingFormState(TrainFormState.Mode.Normal)
        view.showReturnTrain(returnModel, true)
    }

    /**
     * Place-id suggestions are first saved as recent train searches. PlaceDetailsCallback resolves
     * the place whether that save completes or fails, so a failed save never blocks the selection.
     * Other suggestions are resolved directly.
     */
    fun fetchPlaceDetails(locationSelection: PlaceSuggestion, callback: (coordinate: CoordinatePresentationModel, address: AddressPresentationModel?) -> Unit) {
        when (locationSelection) {
            is PlaceIdSuggestion -> {
                placeDetailsService.execute(
                        PlaceDetailsCallback { resolvePlace(locationSelection, callback) },
                        RecentLocationItem(locationSelection.placeId, locationSelection.mainText, locationSelection.secondaryText, RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.TRAIN))
            }
            else -> resolvePlace(locationSelection, callback)
        }
    }

    @Throws(ValidationStateException::class, PermissionStateException::class, NetworkStateException::class,
            TimeoutStateException::class, ServerStateException::class, UnknownStateException::class)
    /**
     * In the outbound state, only the outbound model is saved. With the return form active, both
     * mapped requests are built as Completables and merged: the shared observer's onComplete fires
     * only after both succeed, and onError fires on the first failure. No validation is run here.
     */
    fun save() {
        val observer = SaveTrainObserver(this)
        when (formState) {
            is DefaultFormState -> {
                saveTrainUseCase.execute(observer, requestFactory.map(TrainMapperParams(outboundModel, DefaultFormState(formState.mode))))
            }
            is SavingFormState -> {
                // Each request carries the state matching its own leg, DefaultFormState for
                // outbound and SavingFormState for return, both with the current mode.
                val outbound = saveTrainUseCase.buildUseCaseObservable(requestFactory.map(TrainMapperParams(outboundModel, DefaultFormState(formState.mode))))
                val returnTrip = saveTrainUseCase.buildUseCaseObservable(requestFactory.map(TrainMapperParams(returnModel, SavingFormState(formState.mode))))
                // Both trips are saved together, subscribed on the io scheduler and observed on the ui thread.
                Completable.mergeArray(outbound, returnTrip)
                    .subscribeOn(Schedulers.io())
                    .observeOn(uiThread.scheduler)
                    .subscribe(observer)
            }
        }.exhaustive
    }

    /**
     * Only answers in SearchDeparture or SearchArrival mode; in other modes neither callback is
     * called. An empty query lists recent places, one or two characters yield an empty suggestion
     * list without a request, and three or more query autocomplete, so "Pa" gives nothing and
     * "Par" searches.
     */
    fun searchLocations(query: String, onSuggestions: ((List<PlaceSuggestion>) -> Unit), onRecentSuggestions: ((List<PlaceIdSuggestion>) -> Unit)) {
        when (formState.mode) {
            TrainFormState.Mode.SearchDeparture, TrainFormState.Mode.SearchArrival -> {
                if (query.isEmpty())
                    loadRecentPlaces(onRecentSuggestions)
                else if (query.length < 3)
                    onSuggestions(emptyList())
                else
                    locationSearchService.execute(object : io.reactivex.observers.DisposableSingleObserver<PlaceAutocompleteApplicationModel>() {
                        override fun onSuccess(autocomplete: PlaceAutocompleteApplicationModel) {
                            // Each prediction becomes a place-id suggestion carrying its main and
                            // secondary text.
                            onSuggestions(autocomplete.predictions.map { PlaceIdSuggestion(it.placeId, it.structuredFormatting.mainText, it.structuredFormatting.secondaryText) })
                        }

                        override fun onError(e: Throwable) {
                            // Autocomplete failures are ignored.
                        }
                    }, GetPlaceAutocompleteUseCase.PlaceAutocompleteParams(query, null))
            }
            else -> {
            }
        }
    }

    /**
     * Back from a search mode returns to the same form. Back from the return form in Normal mode
     * goes to the outbound form. Normal mode on the outbound form, and Saving on either form,
     * close the view.
     */
    fun goBack() {
        when (val state = formState) {
            is DefaultFormState -> {
                when (state.mode) {
                    TrainFormState.Mode.Normal -> view.close()
                    TrainFormState.Mode.SearchDeparture -> showOutboundForm()
                    TrainFormState.Mode.SearchArrival -> showOutboundForm()
                    TrainFormState.Mode.Saving -> view.close()
                }
            }
            is SavingFormState -> {
                when (state.mode) {
                    TrainFormState.Mode.Normal -> showOutboundForm()
                    TrainFormState.Mode.SearchDeparture -> showReturnForm()
                    TrainFormState.Mode.SearchArrival -> showReturnForm()
                    TrainFormState.Mode.Saving -> view.close()
                }
            }
        }.exhaustive
    }

    @Throws(InvalidStateException::class, ValidationStateException::class, PermissionStateException::class,
            NetworkStateException::class, TimeoutStateException::class, ServerStateException::class,
            UnknownStateException::class)
    /**
     * Checks fields in a fixed order and throws the first failure, tagged with DefaultFormState
     * and the current mode. A missing departure place, departure coordinate, arrival place,
     * arrival coordinate, departure time or arrival time raises Unknown, Timeout, Network,
     * Validation, Server or Permission exceptions in turn. Arrival strictly before departure
     * raises InvalidStateException, so equal times pass; returning normally means the outbound leg
     * is valid.
     */
    fun validateOutbound() {

        if (outboundModel.departureLocation == null) {
            throw UnknownStateException(DefaultFormState(formState.mode))
        } else if (outboundModel.departureCoordinate == null) {
            throw TimeoutStateException(DefaultFormState(formState.mode))
        } else if (outboundModel.arrivalLocation == null){
            throw NetworkStateException(DefaultFormState(formState.mode))
        } else if (outboundModel.arrivalCoordinate == null){
            throw ValidationStateException(DefaultFormState(formState.mode))
        } else {
            val departureDateTime = outboundModel.departureDateTime
            val arrivalDateTime = outboundModel.arrivalDateTime

            when {
                departureDateTime == null -> {
                    throw ServerStateException(DefaultFormState(formState.mode))
                }
                arrivalDateTime == null -> {
                    throw PermissionStateException(DefaultFormState(formState.mode))
                }
                arrivalDateTime.isBefore(departureDateTime) -> {
                    throw InvalidStateException(DefaultFormState(formState.mode))
                }
            }
        }
    }

    @Throws(InvalidStateException::class, ValidationStateException::class, PermissionStateException::class,
            NetworkStateException::class, TimeoutStateException::class, ServerStateException::class,
            UnknownStateException::class, ResultStateException::class)
    /**
     * Runs the same checks as validateOutbound on the return model, tagged with SavingFormState,
     * plus one more. A return departure before the outbound arrival raises ResultStateException,
     * for example an outbound arriving at 16:00 and a return leaving at 15:30.
     */
    fun validateReturn() {
        if (returnModel.departureLocation == null) {
            throw UnknownStateException(SavingFormState(formState.mode))
        } else if (returnModel.departureCoordinate == null) {
            throw TimeoutStateException(SavingFormState(formState.mode))
        } else  if (returnModel.arrivalLocation == null){
            throw NetworkStateException(SavingFormState(formState.mode))
        } else  if (returnModel.arrivalCoordinate == null){
            throw ValidationStateException(SavingFormState(formState.mode))
        } else {
            val departureDateTime = returnModel.departureDateTime
            val arrivalDateTime = returnModel.arrivalDateTime
            when {
                departureDateTime == null -> {
                    throw ServerStateException(SavingFormState(formState.mode))
                }
                arrivalDateTime == null -> {
                    throw PermissionStateException(SavingFormState(formState.mode))
                }
                arrivalDateTime.isBefore(departureDateTime) -> {
                    throw InvalidStateException(SavingFormState(formState.mode))
                }
                // If the outbound arrival is null, Joda's isBefore compares against the current
                // time.
                departureDateTime.isBefore(outboundModel.arrivalDateTime) -> {
                    throw ResultStateException(SavingFormState(formState.mode))
                }
            }
        }
    }

    /**
     * Maps recent train searches to place-id suggestions. On error it logs and still calls back
     * with an empty list, so the caller always gets exactly one answer.
     */
    fun loadRecentPlaces(onRecent: (List<PlaceIdSuggestion>) -> Unit) {
        recentPlacesService.execute(object : io.reactivex.observers.DisposableSingleObserver<List<RecentLocationItem>>() {
            override fun onSuccess(recentLocations: List<RecentLocationItem>) {
                onRecent(recentLocations.map { PlaceIdSuggestion(it.placeId, it.mainText, it.secondaryText) })
            }

            override fun onError(e: Throwable) {
                logE(e.message)
                onRecent(emptyList())
            }
        }, GetRecentLocationSearchUseCase.Params(RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.TRAIN))
    }

    /**
     * Treats an error like completion after logging it, so the follow-up step runs once the save
     * ends either way.
     */
    private class PlaceDetailsCallback(val callback: () -> Unit) : io.reactivex.observers.DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            logE(e.message)
            callback()
        }

        override fun onComplete() {
            callback()
        }
    }

    /** The coordinate and address mappers, under the names the lookup observer uses. */
    val coordinateMapper: CoordinateMapper get() = trainStore
    val locationMapper: TripMapper get() = placeRepository
}
