/*
 * Presenter that turns the add-place form's presentation model into save parameters and hands them
 * to the AddPlace executor, with AddPlaceSaveObserver receiving the outcome. presentationModel
 * must be assigned before submitPlace, validatePresentationModel or saveDraft runs, since each of
 * them reads it. stop disposes the executor.
 */
package app.addplace.presentation

import addplace.AddPlaceException
import addplace.AddPlacePresentationModel
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import app.mapper.CoordinateMapper
import app.mapper.TravelModeMapper
import app.mapper.TripMapper
import app.model.Address2
import org.joda.time.DateTime
import app.mapping.AddPlace
import javax.inject.Inject

internal class AddPlacePresenter @Inject constructor(
    view: AddPlaceFragment, val pointMapper: CoordinateMapper, val categoryMapper: TripMapper, val executor: AddPlace,
    val typeMapper: TravelModeMapper) : AddPlacePresenterContract {

    /**
     * AddPlaceSaveObserver also reads this on error to redraw the form; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var presentationModel: AddPlacePresentationModel

    /**
     * Starts as Normal, and saveDraft sets it back to Normal.
     */
    val mode: AddPlaceMode = AddPlaceMode(AddPlaceMode.Kind.Normal)

    val view: AddPlaceView = view

    override fun stop() {
        executor.dispose()
    }


    fun submitPlace() {
        // Created first so that the save result is routed back through this presenter's view and
        // model.
        val observer = AddPlaceSaveObserver(this)
        val addPlacePresentationModel = presentationModel

        val name: String = addPlacePresentationModel.name
        // A missing location throws InvalidInputException here, before any other parameter is
        // built and before the executor runs.
        val location = CoordinateMapper.toApplication(
            addPlacePresentationModel.location ?: throw AddPlaceException.InvalidInputException
        )
        val type = TravelModeMapper.toApplication(addPlacePresentationModel.type)
        val startDateTime: DateTime = addPlacePresentationModel.startDateTime
        val endDateTime: DateTime = addPlacePresentationModel.endDateTime
        val externalId: String? = addPlacePresentationModel.externalId
        val phone: String? = addPlacePresentationModel.phone
        val website: String? = addPlacePresentationModel.website
        // Stays null when the model has no address, because only an address that is present goes
        // through TripMapper.
        var address2: Address2? = null
        val address = addPlacePresentationModel.address
        if (address != null) {
            address2 = TripMapper.toApplication(address)
        }
        val summary: String? = addPlacePresentationModel.summary
        val rating: Double? = addPlacePresentationModel.rating
        val descriptionText: String? = addPlacePresentationModel.descriptionText
        val copyright: String? = addPlacePresentationModel.copyright
        val photoUrls: List<String> = addPlacePresentationModel.photoUrls


        // The arguments are positional, so their order must match the Params constructor.
        val params = AddPlace.Params(name, location, type, startDateTime, endDateTime,
            externalId, phone, website, address2, summary, rating, descriptionText, copyright, photoUrls)

        executor.execute(observer, params)
    }

    /**
     * Throws on the first check that fails: a missing start, then a missing end, then an end
     * earlier than the start. Equal times pass because isBefore is strict.
     */
    fun validatePresentationModel() {
        val model = presentationModel
        val startDateTime = model.startDateTime ?: throw AddPlaceException.InvalidInputException
        val endDateTime = model.endDateTime ?: throw AddPlaceException.EndDateBeforeStartException

        if (endDateTime.isBefore(startDateTime)) {
            // Reported with the "end time before start time" message (see SaveButtonClickAction).
            throw AddPlaceException.EmptyFieldsException
        }
    }

    /**
     * Returns the screen to Normal, clears the indicator to neutral and redraws the form from the
     * current model.
     */
    fun saveDraft() {
        this.mode.mode = AddPlaceMode.Kind.Normal
        val addPlacePresentationModel = presentationModel
        val fragment = view as AddPlaceFragment

        fragment.statusIndicator?.markNeutral()

        fragment.renderPlace(addPlacePresentationModel, true)
    }

}
