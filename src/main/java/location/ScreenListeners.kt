/*
 * Routes four unrelated callbacks to one untyped host, and each override casts host to the type it
 * needs: DiscoverActivity for map marker taps, AppCustomization when Airship is ready,
 * SyneTorFragment for pull-to-refresh and LocationDatastore when an observable subscribes. An
 * instance therefore serves only the callbacks whose cast succeeds and throws ClassCastException
 * for the others. The marker path compares the tapped marker's DiscoverItem tag with the selected
 * marker's tag and stores the new selection on the presenter. It then branches on the item's place
 * source to fill the bottom card directly or start per-source loads, and finally reports a tap
 * event to the activity's navigation listener.
 */
package location

import com.ixsatix.travel.mobileui.discover.bottomCard.*
import discover.model.coordinate
import discover.model.discoverPlaceSource
import discover.model.id
import android.os.Looper
import android.os.RemoteException
import android.os.WorkSource
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import app.timeline4.TimelineEvent
import app.binding.DiscoverBinding
import app.extensions.formatWords
import app.extensions.setOnSafeClickListener
import app.flight.model.HomeSection
import app.icons.DateFormats
import app.icons.IconDrawableFactory
import app.icons.PicassoProvider
import app.location.LocationDatastore
import app.location.LocationUpdatesSubscriber
import app.place.GetAlreviaPlaceDetailsUseCase
import app.place.GetGooglePlaceDetailsUseCase
import app.place.GetLastKnownCustomPlaceUseCase
import app.place.GetPlacePhotoUrlsUseCase
import app.place.GetCylafenPlaceDetailsUseCase
import app.place2.PlaceField
import app.placemarkers.PlaceIcons
import promotion.GetQuadeLinUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.mobileui.discover.BottomSheetStateListener
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.discover.firstLayout
import com.ixsatix.travel.mobileui.discover.secondLayout
import com.ixsatix.travel.mobileui.discover.bottomSheetBackgroundFix
import app.bottomsheet.ActionButtonAdapter
import app.bottomsheet.ActionButtonViewModel
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import discover.model.DiscoverPlacePresentationModel
import discover.model.DiscoverPlaceSource
import discover.model.DiscoverItem
import discover.model.DiscoverTripItemPresentationModel
import com.google.android.gms.location.LocationRequest
import com.urbanairship.UAirship
import common.AirshipDeepLinkListener
import common.CustomAirshipNotificationProvider
import app.di.DimenUtils
import app.di.DispatcherProvider
import discover.OpenLinkAction
import discover.OpenTripItemAction
import discover.OpenWebsiteAction
import discover.SendEmailAction
import discover.TripItemClickListener
import discover2.AlreviaPlaceDetailsObserver
import discover2.DiscoverPresenter
import discover2.PhotoUrlsObserver
import discover2.PlaceDetailsObserver
import discover2.CylafenPlaceDetailsObserver
import discover2.PlaceDetailsOptionalObserver
import discover2.PlaceOptionalObserver
import synetor.SyneTorPresenter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import org.joda.time.format.DateTimeFormat
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ScreenListeners(private val host: Any) :
    UAirship.OnReadyCallback,
    GoogleMap.OnMarkerClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ObservableOnSubscribe<Any> {

    /**
     * Returns false on every path. This includes a tap on the marker that is already selected,
     * where none of the selection, loading or event work runs.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val activity = host as DiscoverActivity

        // the discover point is stored as the marker tag
        val selectedMarker = activity.selectedMarker
        // With no marker selected yet, selectedTag is null, so the first tap on any marker always
        // counts as a new selection.
        val selectedTag: Any? = if (selectedMarker != null) {
            try {
                // A RemoteException from the map delegate is rethrown as an unchecked
                // RuntimeRemoteException.
                selectedMarker.tag
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            null
        }
        val selectedPoint = selectedTag as DiscoverItem?
        val tag: Any? = try {
            marker.tag
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Every marker handled here must carry a DiscoverItem tag, or the cast throws.
        val itemModel = tag as DiscoverItem
        // The items are compared with equals through !=. For example, tapping marker A twice
        // leaves everything as the first tap set it, while tapping B after A clears A's selection
        // and runs the branch for B.
        if (selectedPoint != itemModel) {
            // The presenter's previous selection is cleared before the new item is stored, and the
            // marker is then updated for the new item. From here on the method works through the
            // presenter's view cast to DiscoverActivity rather than through activity.
            val presenter = activity.discoverPresenter as DiscoverPresenter
            presenter.clearSelectedPlace()
            presenter.selectedPlace = itemModel
            val view = presenter.view as DiscoverActivity
            view.updateMarker(itemModel)
            val placeSource = itemModel.discoverPlaceSource
            // placeSource is smart-cast in each branch, which gives access to branch-specific
            // fields such as placeId or locationId. Each branch casts itemModel to the
            // presentation model that matches the source, so an item whose class does not match
            // its source throws ClassCastException.
            when (placeSource) {
                is DiscoverPlaceSource.TripItemSource -> {
                    // Trip items fill the bottom card here in full and start no use case. Every
                    // other branch goes through showHalfOpenConfiguration instead.
                    val tripItem = itemModel as DiscoverTripItemPresentationModel
                    val discoverBinding = view.binding as DiscoverBinding
                    val viewPresenter = view.discoverPresenter
                    val bottomCard = discoverBinding.bottomCard
                    val animationDuration = bottomCard.animationDuration
                    // the card-open state is built but not dispatched here
                    BottomSheetStateListener.BottomSheetState.CardOpen(animationDuration)
                    val cardBinding = bottomCard.binding
                    cardBinding.titleText.text = tripItem.name
                    val tripItemType = tripItem.tripItemType
                    // A drawable is preferred and is tinted white on the place color at medium
                    // size. Otherwise a non-empty URL is loaded with Picasso, and the load is
                    // skipped when getPicasso returns null. With neither, the image view keeps
                    // what it showed before.
                    val placeIcon = PlaceIcons.placeIconFor(bottomCard.context, tripItemType)
                    val iconView = cardBinding.icon
                    val iconDrawable = placeIcon.icon
                    if (iconDrawable != null) {
                        iconView.setImageDrawable(
                            IconDrawableFactory.createWhiteIcon(
                                bottomCard.context,
                                iconDrawable,
                                placeIcon.color,
                                IconDrawableFactory.IconSize.MEDIUM
                            )
                        )
                    } else {
                        val iconUrl = placeIcon.iconUrl
                        if (!iconUrl.isNullOrEmpty()) {
                            val picasso = PicassoProvider.getPicasso(bottomCard.context)
                            picasso?.load(iconUrl)?.into(iconView)
                        }
                    }
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the action
                    // buttons sit in one row.
                    val manager = LinearLayoutManager(
                        bottomCard.context,
                        0,
                        false
                    )
                    val actionRecycler = cardBinding.actionRecycler
                    actionRecycler.layoutManager = manager
                    // Four fixed slots hold the address, phone, email and website actions in that
                    // order, and a slot stays null when its field is null. listOfNotNull drops
                    // those slots but keeps the order. For example, with only phone and website
                    // set the adapter gets two buttons, Call then Website; with all four null it
                    // gets none, and the button group is set to GONE.
                    val actions = arrayOfNulls<ActionButtonViewModel>(4)
                    actions[0] = tripItem.address?.let {
                        ActionButtonViewModel(
                            bottomCard.context.getString(
                                R.string.ShowTaxiDriver
                            ).formatWords(),
                            bottomCard.context.getColor(
                                R.color.TaxiColor
                            ),
                            OpenTripItemAction(
                                viewPresenter,
                                tripItem,
                                it
                            )
                        )
                    }
                    actions[1] = tripItem.phone?.let {
                        ActionButtonViewModel(
                            bottomCard.context.getString(
                                R.string.Call
                            ),
                            bottomCard.context.getColor(
                                R.color.CallUsColor
                            ),
                            OpenWebsiteAction(
                                viewPresenter,
                                it
                            )
                        )
                    }
                    actions[2] = tripItem.email?.let {
                        ActionButtonViewModel(
                            bottomCard.context.getString(
                                R.string.Mail
                            ),
                            bottomCard.context.getColor(
                                R.color.ContactColor
                            ),
                            SendEmailAction(
                                viewPresenter,
                                it
                            )
                        )
                    }
                    actions[3] = tripItem.website?.let {
                        ActionButtonViewModel(
                            bottomCard.context.getString(
                                R.string.Website
                            ),
                            bottomCard.context.getColor(
                                R.color.ContactColor
                            ),
                            OpenLinkAction(
                                viewPresenter,
                                it
                            )
                        )
                    }
                    actionRecycler.adapter = ActionButtonAdapter(listOfNotNull(*actions))
                    val actionButtonGroup = cardBinding.actionButtonGroup
                    actionButtonGroup.visibility =
                        if ((actionRecycler.adapter as ActionButtonAdapter).itemCount > 0) View.VISIBLE else View.GONE

                    // The bottom card's contextTag serves as the Joda date pattern, so it must be
                    // a valid DateTimeFormat pattern or forPattern throws. Arrival and departure
                    // each become two lines: the date printed with that pattern, a newline, then
                    // the time from DateFormats.formatTime.
                    val datePattern = bottomCard.contextTag
                    val startDateTime = tripItem.startDateTime
                    val startDate = DateTimeFormat.forPattern(datePattern).print(startDateTime)
                    val arrival = startDate + "\n" +
                        DateFormats.formatTime(bottomCard.context, startDateTime.toLocalDateTime())
                    cardBinding.arrivalText.text = arrival
                    val endDateTime = tripItem.endDateTime
                    val endDate = DateTimeFormat.forPattern(datePattern).print(endDateTime)
                    val departure = endDate + "\n" +
                        DateFormats.formatTime(bottomCard.context, endDateTime.toLocalDateTime())
                    cardBinding.departureText.text = departure
                    val arrivalDepartureGroup = cardBinding.arrivalDepartureGroup
                    // The arrival and departure group is shown for every trip item. The whole card
                    // becomes clickable through a TripItemClickListener built from the view's
                    // presenter and the item.
                    arrivalDepartureGroup.visibility = View.VISIBLE
                    val clickView: View = cardBinding.clickView
                    clickView.setOnSafeClickListener(
                        TripItemClickListener(
                            viewPresenter,
                            tripItem
                        )
                    )

                    // The card is made visible, and the constraints of firstLayout's children are
                    // then cloned and rewired. secondLayout's bottom is detached and tied to the
                    // card's top with a toPixels(20) margin. The card's top is detached and its
                    // bottom pinned to firstLayout's bottom with a toPixels(10) margin. Cloning
                    // must come first, because clear and connect only edit the copied set.
                    val bottomCardView: View = (view.binding as DiscoverBinding).bottomCard
                    bottomCardView.visibility = View.VISIBLE
                    val set = ConstraintSet()
                    set.clone((view.binding as DiscoverBinding).firstLayout)
                    set.clear((view.binding as DiscoverBinding).secondLayout.id, ConstraintSet.BOTTOM)
                    val secondLayoutId = (view.binding as DiscoverBinding).secondLayout.id
                    val bottomCardId = (view.binding as DiscoverBinding).bottomCard.id
                    set.connect(
                        secondLayoutId,
                        ConstraintSet.BOTTOM,
                        bottomCardId,
                        ConstraintSet.TOP,
                        DimenUtils.toPixels(20, view.baseContext)
                    )
                    set.clear((view.binding as DiscoverBinding).bottomCard.id, ConstraintSet.TOP)
                    val cardId = (view.binding as DiscoverBinding).bottomCard.id
                    val firstLayoutId = (view.binding as DiscoverBinding).firstLayout.id
                    set.connect(
                        cardId,
                        ConstraintSet.BOTTOM,
                        firstLayoutId,
                        ConstraintSet.BOTTOM,
                        DimenUtils.toPixels(10, view.baseContext)
                    )
                    val rootBinding = view.binding as DiscoverBinding
                    val bounds = DiscoverActivity.createBoundsTransition()
                    // beginDelayedTransition has to run before applyTo, so the transition captures
                    // the old bounds and animates the change to the new constraints. In the other
                    // order the layout would jump without animation.
                    TransitionManager.beginDelayedTransition(
                        rootBinding.firstLayout,
                        bounds
                    )
                    set.applyTo((view.binding as DiscoverBinding).firstLayout)
                    // This shown event carries the source id and is separate from the tapped event
                    // sent after the when block. The distance to the item is then requested from
                    // the presenter.
                    view.navigationListener.onResultReceived(
                        TimelineEvent.ButtonAction.TripItemPointShown(
                            tripItem.discoverPlaceSource.id
                        )
                    )
                    presenter.showDistanceToPlace(tripItem)
                }
                is DiscoverPlaceSource.AlreviaSource -> {
                    // Alrevia photos come from the model. Only the details are fetched, through
                    // placesUseCase.
                    val place = itemModel as DiscoverPlacePresentationModel
                    // The Alrevia, Google, Cylafen and QuadeLin branches share the same start: the
                    // half-open card, the distance, the place info and the route. QuadeLin skips
                    // the route for offices.
                    view.showHalfOpenConfiguration(place)
                    presenter.showDistanceToPlace(place)
                    presenter.loadPlaceInfo(place)
                    presenter.loadPlaceRoute(place)
                    val placeId = placeSource.placeId
                    val detailsObserver = AlreviaPlaceDetailsObserver(presenter)
                    val params = GetAlreviaPlaceDetailsUseCase.GetAlreviaPlaceDetailsParams(placeId)
                    presenter.placesUseCase.execute(detailsObserver, params)
                    view.showPhotos(place.photoUrls)
                }
                is DiscoverPlaceSource.GoogleSource -> {
                    val place = itemModel as DiscoverPlacePresentationModel
                    view.showHalfOpenConfiguration(place)
                    presenter.showDistanceToPlace(place)
                    presenter.loadPlaceInfo(place)
                    presenter.loadPlaceRoute(place)
                    val placeId = placeSource.placeId
                    val category = place.category
                    val detailsObserver = PlaceDetailsObserver(
                        presenter,
                        category
                    )
                    // Google details ask for seven place fields and go through preferencesUseCase
                    // to a PlaceDetailsObserver that keeps the category. Photos are a second,
                    // separate request for the same placeId, made through placeFilter and handled
                    // by PhotoUrlsObserver.
                    val detailsParams = GetGooglePlaceDetailsUseCase.GooglePlaceDetailsParams(
                        placeId,
                        listOf(
                            PlaceField.PlaceId,
                            PlaceField.InternationalPhoneNumber,
                            PlaceField.Website,
                            PlaceField.OpeningHours,
                            PlaceField.Rating,
                            PlaceField.UserRatingsTotal,
                            PlaceField.Reviews
                        )
                    )
                    presenter.preferencesUseCase.execute(detailsObserver, detailsParams)
                    val photosObserver = PhotoUrlsObserver(presenter)
                    val photosParams = GetPlacePhotoUrlsUseCase.GetPlacePhotoUrlsParams(
                        placeSource.placeId
                    )
                    presenter.placeFilter.execute(photosObserver, photosParams)
                }
                is DiscoverPlaceSource.AzureSource -> {
                    // Azure places load no route and request no photos here. The lookup key is the
                    // source's id rather than a placeId; it goes as LastKnownCustomPlaceParams
                    // through photosUseCase to a PlaceOptionalObserver holding the category.
                    val place = itemModel as DiscoverPlacePresentationModel
                    view.showHalfOpenConfiguration(place)
                    presenter.showDistanceToPlace(place)
                    presenter.loadPlaceInfo(place)
                    val placeId = placeSource.id
                    val category = place.category
                    val placeObserver = PlaceOptionalObserver(
                        presenter,
                        category
                    )
                    val params = GetLastKnownCustomPlaceUseCase.LastKnownCustomPlaceParams(placeId)
                    presenter.photosUseCase.execute(placeObserver, params)
                }
                is DiscoverPlaceSource.CylafenSource -> {
                    val place = itemModel as DiscoverPlacePresentationModel
                    view.showHalfOpenConfiguration(place)
                    presenter.showDistanceToPlace(place)

                    presenter.loadPlaceInfo(place)
                    presenter.loadPlaceRoute(place)
                    val placeId = placeSource.placeId
                    val category = place.category
                    val detailsObserver = CylafenPlaceDetailsObserver(presenter, category)
                    // The Cylafen request takes the category in its application model form, mapped
                    // from the presentation category.
                    val placeCategory = presenter.categoryMapper.toApplication(category)
                    val params = GetCylafenPlaceDetailsUseCase.GetCylafenPlaceDetailsParams(
                        placeId,
                        placeCategory
                    )
                    // The details reach CylafenPlaceDetailsObserver through travelUseCase, while
                    // photos are shown straight from the model as in the Alrevia branch.
                    presenter.travelUseCase.execute(
                        detailsObserver,
                        params
                    )
                    view.showPhotos(place.photoUrls)
                }
                is DiscoverPlaceSource.QuadeLinSource -> {
                    val place = itemModel as DiscoverPlacePresentationModel
                    view.showHalfOpenConfiguration(place)
                    presenter.showDistanceToPlace(place)
                    presenter.loadPlaceInfo(place)
                    val category = place.category
                    // no route is loaded for office locations
                    if (category !is HomeSection.TopDestination || category.locationType != QuadeLinEnterpriseModel.Type.Office) {
                        presenter.loadPlaceRoute(place)
                    }
                    val locationId = placeSource.locationId
                    val detailsObserver = PlaceDetailsOptionalObserver(
                        presenter,
                        category
                    )
                    // QuadeLin details are keyed by locationId and go through cuisineUseCase to a
                    // PlaceDetailsOptionalObserver holding the category.
                    val params = GetQuadeLinUseCase.Params(locationId)
                    presenter.cuisineUseCase.execute(
                        detailsObserver,
                        params
                    )
                }
            }

            // A tap event is sent after the branch-specific loading. QuadeLinSource sends
            // none.
            val tappedSource = itemModel.discoverPlaceSource
            // Google, Cylafen and Alrevia send PlacePointTapped with the category mapped to its
            // view model and the source's placeId. Azure sends the same event keyed by its source
            // category's id. Trip items send TripItemPointTapped with tripItemId, after the
            // TripItemPointShown already sent in their branch.
            if (tappedSource is DiscoverPlaceSource.GoogleSource) {
                val category = activity.placeViewCategoryMapper.toViewModel(
                    (itemModel as DiscoverPlacePresentationModel).category
                )
                activity.navigationListener.onResultReceived(
                    TimelineEvent.ButtonAction.PlacePointTapped(
                        category,
                        tappedSource.placeId
                    )
                )
            } else if (tappedSource is DiscoverPlaceSource.CylafenSource) {
                val category = activity.placeViewCategoryMapper.toViewModel(
                    (itemModel as DiscoverPlacePresentationModel).category
                )
                activity.navigationListener.onResultReceived(
                    TimelineEvent.ButtonAction.PlacePointTapped(
                        category,
                        tappedSource.placeId
                    )
                )
            } else if (tappedSource is DiscoverPlaceSource.AlreviaSource) {
                val category = activity.placeViewCategoryMapper.toViewModel(
                    (itemModel as DiscoverPlacePresentationModel).category
                )
                activity.navigationListener.onResultReceived(
                    TimelineEvent.ButtonAction.PlacePointTapped(
                        category,
                        tappedSource.placeId
                    )
                )
            } else if (tappedSource is DiscoverPlaceSource.TripItemSource) {
                val navigationListener = activity.navigationListener
                val tripItem = itemModel as DiscoverTripItemPresentationModel
                navigationListener.onResultReceived(
                    TimelineEvent.ButtonAction.TripItemPointTapped(
                        tappedSource.tripItemId
                    )
                )
            } else if (tappedSource is DiscoverPlaceSource.AzureSource) {
                val category = activity.placeViewCategoryMapper.toViewModel(
                    (itemModel as DiscoverPlacePresentationModel).category
                )
                activity.navigationListener.onResultReceived(
                    TimelineEvent.ButtonAction.PlacePointTapped(
                        category,
                        tappedSource.category.id
                    )
                )
            }
        }
        // Returning false leaves the tap to GoogleMap's default handling, which centers the camera
        // on the marker and opens its info window if it has one.
        return false
    }

    /**
     * The host must be an AppCustomization, which supplies the provider's customization and both
     * listeners. Each time Airship reports readiness, the provider is installed before user
     * notifications are enabled, and then the deep link, push and notification listeners are
     * attached.
     */
    override fun onAirshipReady(airship: UAirship) {
        val appCustomization = host as AppCustomization

        airship.pushManager.setNotificationProvider(
            CustomAirshipNotificationProvider(
                appCustomization,
                airship.airshipConfigOptions
            )
        )
        airship.pushManager.setUserNotificationsEnabled(true)
        airship.setDeepLinkListener(AirshipDeepLinkListener())

        airship.pushManager.addPushListener(appCustomization.customAirshipPushListener)

        // Notification Listener
        airship.pushManager.setNotificationListener(appCustomization.customAirshipNotificationListener)
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads through the fragment's presenter, which must be a
        // SyneTorPresenter, and passes null as the argument.
        val fragment = host as SyneTorFragment
        (fragment.presenter as SyneTorPresenter).loadSyneTor(null)
    }

    /**
     * Each subscription builds a new LocationUpdatesSubscriber for the host. The emitter of Any is
     * cast to an emitter of coordinate models. Generics are erased at runtime, so the cast never
     * fails, and subscribers receive the coordinates typed as Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // The host must be the LocationDatastore that owns locationClient (see LocationUpdatesSubscriber).
        LocationUpdatesSubscriber(host as LocationDatastore)
            .subscribe(emitter as ObservableEmitter<com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel>)
    }
}
