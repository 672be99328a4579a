/*
 * Turns the place selected on the discover screen into a manual timeline entry and opens the
 * matching add screen. invoke reads the presenter's selected place and its source, then resolves a
 * category, with promotion locations getting one from their location type. From the details in
 * place it builds either a ManualHotelViewModel or a ManualPlaceViewModel, sends it in an Intent
 * to AddHotelActivity or AddPlaceActivity, and then tracks the tap with the category's view form.
 * The private PlaceCategory object supplies the HomeSection values that the category resolution
 * returns and that the hotel check compares against.
 */
package app.bottomsheet

import android.content.Intent
import app.extensions.startActivityNewTask
import app.hotel.edit.AddHotelPresentationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelConfigurationModel
import com.ixsatix.travel.mobileui.addManual.model.ManualHotelViewModel
import com.ixsatix.travel.mobileui.addManual.model.ManualItemViewModel
import com.ixsatix.travel.mobileui.addManual.model.ManualPlaceViewModel
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract
import discover.model.DiscoverPlaceDetailsPresentationModel
import discover.model.DiscoverPlacePresentationModel
import discover.model.DiscoverPlaceSource
import discover.model.discoverPlaceSource
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import mobileui.mapper.PlaceCategoryMapper
import app.flight.model.HomeSection

/**
 * Opens the screen for manually adding the selected place (or hotel) to the timeline.
 *
 * @property presenter the presenter for the discovery screen
 * @property place the place to be added
 */
class AddManualPlaceAction(
    private val presenter: DiscoverPresenterContract,
    private val place: DiscoverPlaceDetailsPresentationModel
) : () -> Unit {

    override fun invoke() {
        // The presenter and its view are both cast to concrete types, so any other
        // DiscoverPresenterContract implementation throws ClassCastException here.
        val discoverPresenter = presenter as DiscoverPresenter
        // source is null, and invoke then does nothing, when no place is selected or when the
        // selected place came from a trip item.
        val source = discoverPresenter.selectedPlace?.discoverPlaceSource.takeIf { it !is DiscoverPlaceSource.TripItemSource }
        if (source != null) {
            // A non-null selected place must be a DiscoverPlacePresentationModel, or this cast
            // throws.
            val selectedPlace = discoverPresenter.selectedPlace as DiscoverPlacePresentationModel
            val activity = discoverPresenter.view as DiscoverActivity

            // Promotion locations take the category that matches their promotion type
            val selectedCategory = selectedPlace.category
            // Because this when is used as an expression, it must cover null and every Type
            // constant, so adding a constant to that enum stops compilation until the constant is
            // mapped here. Example: a TopDestination with Type.Gym resolves to PlaceCategory.Gym,
            // while any category that is not a TopDestination passes through unchanged.
            val preSelectedCategory = if (selectedCategory is HomeSection.TopDestination) {
                when (selectedCategory.locationType) {
                    null -> PlaceCategory.Other
                    // Offices have no mapped view category, so a custom category is built here
                    // with only its name filled in.
                    QuadeLinEnterpriseModel.Type.Office -> PlaceCategory.Custom("", 0, "Offices", "", "")
                    QuadeLinEnterpriseModel.Type.Hotel -> PlaceCategory.Hotel
                    QuadeLinEnterpriseModel.Type.Restaurant -> PlaceCategory.Restaurant
                    QuadeLinEnterpriseModel.Type.ShoppingMall -> PlaceCategory.ShoppingMall
                    QuadeLinEnterpriseModel.Type.Gym -> PlaceCategory.Gym
                    QuadeLinEnterpriseModel.Type.TouristAttraction -> PlaceCategory.TouristAttraction
                }
            } else {
                selectedCategory
            }

            val addManualMapper = activity.addManualMapper
            // The hotel form is chosen only when both conditions hold: the category equals
            // PlaceCategory.Hotel and the source is a QuadeLinSource. Example: a QuadeLin
            // TopDestination of Type.Hotel yields a ManualHotelViewModel, but the same hotel from
            // any other source, or a QuadeLin restaurant, yields a ManualPlaceViewModel.
            val configurationVm: ManualItemViewModel =
                if (preSelectedCategory == PlaceCategory.Hotel && source is DiscoverPlaceSource.QuadeLinSource) {
                    ManualHotelViewModel(location = addManualMapper.coordinateMapper.toViewModel(place.coordinate),
                    name = place.name,
                    address = place.address?.let { addManualMapper.addressMapper.toViewModel(it) },
                    placeId = null,
                    description = null,
                    phoneNumber = place.phone,
                    emailAddress = null,
                    website = place.website,
                    amenities = place.amenities?.let { addManualMapper.amenitiesMapper.toViewModel(it) })
                } else {
                    // Only Google, Alrevia and Cylafen sources pass a placeId. Only Google results
                    // get a description attribution. No photos are ever passed on.
                    ManualPlaceViewModel(name = place.name,
                        location = addManualMapper.coordinateMapper.toViewModel(place.coordinate),
                        type = addManualMapper.placeCategoryMapper.toViewModel(preSelectedCategory),
                        externalId = when (source) {
                            is DiscoverPlaceSource.GoogleSource -> source.placeId
                            is DiscoverPlaceSource.AlreviaSource -> source.placeId
                            is DiscoverPlaceSource.AzureSource -> null
                            is DiscoverPlaceSource.TripItemSource -> null
                            is DiscoverPlaceSource.CylafenSource -> source.placeId
                            is DiscoverPlaceSource.QuadeLinSource -> null
                        },
                        phone = place.phone,
                        website = place.website,
                        address = place.address?.let { addManualMapper.addressMapper.toViewModel(it) },
                        summary = null,
                        rating = place.rating,
                        userRatingsTotal = place.userRatingsTotal,
                        descriptionText = place.descriptionText,
                        copyright = when (source) {
                            is DiscoverPlaceSource.GoogleSource -> "Google"
                            is DiscoverPlaceSource.AlreviaSource -> null
                            is DiscoverPlaceSource.AzureSource -> null
                            is DiscoverPlaceSource.TripItemSource -> null
                            is DiscoverPlaceSource.CylafenSource -> null
                            is DiscoverPlaceSource.QuadeLinSource -> null
                        },
                        photoUrls = listOf())
                }
            // Each branch starts its target activity through startActivityNewTask, passing the
            // model under the placeViewModel or configurationModel key.
            when (configurationVm) {
                is ManualPlaceViewModel -> {
                    val intent = Intent()
                    intent.setClass(activity, AddPlaceActivity::class.java)
                    intent.putExtra("placeViewModel", configurationVm)
                    activity.startActivityNewTask(intent)
                }
                is ManualHotelViewModel -> {
                    val intent = Intent()
                    intent.setClass(activity, AddHotelActivity::class.java)
                    // A hotel is not passed directly; it is wrapped in an
                    // AddHotelConfigurationModel together with the editable-fields setting.
                    intent.putExtra(
                            "configurationModel",
                            AddHotelConfigurationModel(
                                    editableFields = null ?: AddHotelPresentationModel.EditableFields.DATES_ONLY,
                                    hotel = configurationVm
                            )
                    )
                    activity.startActivityNewTask(intent)
                }
                else -> {}
            }
            // Tracking runs after the activity is started and uses preSelectedCategory, so a
            // promotion location is reported under its resolved category rather than as a
            // TopDestination.
            val category = activity.getPlaceViewCategoryMapper().toViewModel(preSelectedCategory)
            activity.eventTracker.track(TimelineEvent.ButtonAction.AddToTimelineButtonTapped(category))
        }
    }
}

/**
 * The presentation categories (HomeSection, paired with the view categories by PlaceCategoryMapper)
 * under the names this action gives them.
 */
private object PlaceCategory {
    /**
     * All of these values are computed together when PlaceCategory is first accessed, by mapping a
     * PlaceViewCategory through PlaceCategoryMapper. The hotel check relies on HomeSection
     * equality with these results.
     */
    val Other: HomeSection = PlaceCategoryMapper.toPresentationModel(PlaceViewCategory.Unknown)
    val Hotel: HomeSection = PlaceCategoryMapper.toPresentationModel(PlaceViewCategory.Lodging)
    val Restaurant: HomeSection = PlaceCategoryMapper.toPresentationModel(PlaceViewCategory.Restaurant)
    val ShoppingMall: HomeSection = PlaceCategoryMapper.toPresentationModel(PlaceViewCategory.ShoppingMall)
    val Gym: HomeSection = PlaceCategoryMapper.toPresentationModel(PlaceViewCategory.Gym)
    val TouristAttraction: HomeSection = PlaceCategoryMapper.toPresentationModel(PlaceViewCategory.TouristAttraction)

    /**
     * Builds a new CustomCategory on every call rather than caching one.
     */
    fun Custom(id: String, sortOrder: Int, name: String, imageUrl: String, color: String): HomeSection =
        HomeSection.CustomCategory(id, sortOrder, name, imageUrl, color)
}
