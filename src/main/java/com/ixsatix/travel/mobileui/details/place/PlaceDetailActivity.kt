/*
 * Shows one place's details screen and passes the user on to related screens. onCreate either
 * renders a place handed over as a parcelable view model or asks the presenter to load it by id,
 * and finishes the activity when neither extra is present. The presenter then calls back through
 * the PlaceDetailsView overrides. Each override fills or reveals part of the inflated
 * ActivityDetailPoiBinding, and most also attach a click listener and record an analytics event
 * through the lazily built tracker. The presenter's start and stop follow onStart and onStop.
 */
package com.ixsatix.travel.mobileui.details.place

import app.ui.actions.PrireTroClickListener
import app.ui.actions.InjectableActivity
import app.ui.actions.PlaceDialTripClickListener
import app.ui.actions.PlaceWebPromotionClickListener
import ui.PhotoPagerAdapter
import app.addmanual.ReviewClickListener
import addmanualmapping.AddManualMapper
import com.ixsatix.travel.mobileui.details.place.PlaceAnalyticsEvents
import com.ixsatix.travel.mobileui.details.DetailTracker
import com.ixsatix.travel.mobileui.details.showContentMissingDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.clicklisteners.ActionClickListener
import w7.MultiClickListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.mobileui.addManual.model.ManualPlaceViewModel
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceActivity
import com.ixsatix.travel.mobileui.details.place.model.PlaceDetailsViewModel
import com.ixsatix.travel.mobileui.views.FullScreenPhotoActivity
import app.contact2.MultiActionClickListener
import databinding.ActivityDetailPoiBinding
import app.fragment.injection.ErrorDialogHelper
import app.extensions.launchActivity
import javax.inject.Inject
import mobileui.mapper.CoordinateMapper
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.placedetails.presentation.PlaceDetailsPresenter
import app.placedetails.presentation.PlaceDetailsView
import place.PlaceDetailsPresentationModel
import place.PlaceEntryKind
import placemapping.PlaceMapper
import app.flight.model.CoordinatePresentationModel
import placemodel.PlaceInfo
import providers.SocialProvider
import app.icons.DateFormats
import app.icons.IconDrawableFactory

/**
 * The lateinit injected fields are read from onCreate onward, so injection must be complete by
 * then; reading one earlier throws UninitializedPropertyAccessException.
 */
class PlaceDetailActivity() : InjectableActivity<ViewBinding>(), PlaceDetailsView {

    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    @Inject
    lateinit var placePresenter: PlaceDetailsPresenter

    @Inject
    lateinit var placeMapper: PlaceMapper

    @Inject
    lateinit var addManualMapper: AddManualMapper

    @Inject
    lateinit var coordinateMapper: CoordinateMapper

    /** The screen's analytics (the app's analytics listener). */
    val tracker: DetailTracker by lazy { DetailTracker(analyticsRepo) }

    /**
     * Returns the same lazily created tracker as the tracker property, so events from every
     * callback go to one DetailTracker instance.
     */
    fun analytics(): DetailTracker = tracker

    /**
     * A second accessor for that same tracker instance.
     */
    fun tracker(): DetailTracker = tracker

    /** The presenter, under the names the screen's click listeners use. */
    val presenter: PlaceDetailsPresenter get() = placePresenter

    /**
     * Returns the same injected presenter as the presenter property.
     */
    fun presenter(): PlaceDetailsPresenter = placePresenter

    /** Photos arrived: Google's attribution is shown with them. */
    override fun showPhotoState(state: app.flight.model.SearchState.SearchStateNone) = showCopyright(PlaceInfo.Copyright.Google)

    /**
     * Inflates with no parent and without attaching, so the returned root is still detached from
     * any view hierarchy.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityDetailPoiBinding.inflate(inflater, null, false)
    }

    /**
     * Depends on inflateBinding producing an ActivityDetailPoiBinding; any other binding type
     * would make this cast throw.
     */
    private fun binding() = viewBinding as ActivityDetailPoiBinding

    override fun screenName() = "Point of interest details"

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra keys "tripItemId" and "tripItem" must match the ones the launching screen puts
        // into the intent.
        val placeId = intent.getStringExtra("tripItemId")
        val existingPlaceViewModel = intent.getParcelableExtra<PlaceDetailsViewModel>("tripItem")

        // A passed-in view model takes priority, and the place is rendered straight from it
        // without a load by id.
        existingPlaceViewModel?.let {
            // Start and end coordinates are both mapped from the single it.coordinate, so the two
            // are always equal on this path.
            val existingPlace = PlaceDetailsPresentationModel(
                tripItemId = it.tripItemId,
                startDateTime = it.startDateTime,
                startCoordinate = placeMapper.coordinateMapper.toPresentationModel(it.coordinate),
                endDateTime = it.endDateTime,
                endCoordinate = placeMapper.coordinateMapper.toPresentationModel(it.coordinate),
                name = it.name,
                type = placeMapper.categoryMapper.toPresentationModel(it.type),
                externalId = it.externalId,
                phone = it.phone,
                website = it.website,
                address = it.address?.let {
                    // Inside this let, it is the address rather than the view model, and it is
                    // only mapped when the address is non-null.
                    placeMapper.addressMapper.toPresentationModel(it)
                },
                summary = it.summary,
                rating = it.rating,
                userRatingsTotal = it.userRatingsTotal,
                descriptionText = it.descriptionText,
                isReviewed = it.isReviewed,
                photoUrls = it.photoUrls,
                placeOpeningHours = PlaceEnterpriseModel.PlaceOpeningHours(it.isOpenNow, it.openingHours)
            )
            // Gives the rebuilt model to the presenter, which then drives the show callbacks
            // below.
            placePresenter.renderPlace(existingPlace)
        } ?: run {
            // Used only when no view model was passed: it loads by id when one is present, and
            // otherwise closes the screen because there is nothing to show.
            placeId?.let { placePresenter.loadPlace(it) } ?: run { finish() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the presenter after the activity becomes visible.
        placePresenter.start()
    }

    override fun onStop() {
        super.onStop()
        // Stops the presenter after the activity stops, matching the start call in onStart.
        placePresenter.stop()
    }

    override fun showPlaceDetails(place: PlaceDetailsPresentationModel) {
        // Converts the presentation model into the add-place screen's view model. The !! means a
        // place without a start coordinate throws here, and the twelfth constructor argument is
        // always null.
        val placeViewModel = ManualPlaceViewModel(
            place.name,
            addManualMapper.coordinateMapper.toViewModel(place.startCoordinate!!),
            addManualMapper.categoryMapper.toViewModel(place.type),
            place.externalId,
            place.phone,
            place.website,
            place.address?.let { addManualMapper.addressMapper.toViewModel(it) },
            place.summary,
            place.rating,
            place.userRatingsTotal,
            place.descriptionText,
            null,
            place.photoUrls
        )
        val intent = Intent().apply {
            setClass(this@PlaceDetailActivity, AddPlaceActivity::class.java)
            putExtra("placeViewModel", placeViewModel)
        }
        // Opens AddPlaceActivity with the converted place under the "placeViewModel" key.
        launchActivity(this, intent)
    }

    /**
     * Reveals the transport button and wires it with the destination name, coordinate and time; a
     * null name is passed as an empty string.
     */
    override fun showOpenStatus(toName: String?, toCoordinate: CoordinatePresentationModel, time: DateTime) {
        binding().transportButton.visibility = View.VISIBLE
        analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.TransportShown)
        binding().transportButton.setOnClickListener(
            PrireTroClickListener(this, toName.orEmpty(), toCoordinate, time)
        )
    }

    override
    /**
     * Replaces the close button's image with a small circular back icon drawn in the secondary
     * colour. It also sets the "Back" content description and a ReviewClickListener built with 3.
     */
    fun hideLoading() {
        binding().closeButton.let {
            it.setImageDrawable(
                IconDrawableFactory.createCircleIconFromResource(
                    this,
                    R.drawable.ic_back,
                    resources.getColor(R.color.secondary, null),
                    R.color.primary,
                    IconDrawableFactory.IconSize.SMALL
                )
            )
            it.contentDescription = getString(R.string.Back)
            it.setOnClickListener(ReviewClickListener(this, 3))
        }
    }

    override
    fun showLoading() {
        // Shows the content-missing dialog, and its callback closes this screen.
        errorDialog.showContentMissingDialog(this) { finish() }
    }

    fun showCopyright(copyright: PlaceInfo.Copyright) {
        when (copyright) {
            PlaceInfo.Copyright.Google -> {
                analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.CopyrightShown(SocialProvider.Google))
                binding().copyrightImageView.apply {
                    setImageResource(R.drawable.powered_by_google)
                    visibility = View.VISIBLE
                }
            }
            else -> {
                // other copyrights show no image
            }
        }
    }

    /**
     * Reveals the contact section and the website button, whose listener is built from the given
     * url.
     */
    override fun showPhoneNumber(url: String) {
        binding().run {
            contactView.visibility = View.VISIBLE
            websiteButton.visibility = View.VISIBLE
            analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.WebsiteShown)
            websiteButton.setOnClickListener(PlaceWebPromotionClickListener.Rating(url, this@PlaceDetailActivity))
        }
    }

    override fun showDistance(distance: String) {
        // Puts the text into the distance view and then makes it visible.
        binding().distanceView.run { setFirstText(distance); visibility = View.VISIBLE }
    }

    /**
     * Reveals the add button; its ActionClickListener carries the whole place model.
     */
    override fun showUnavailable(place: PlaceDetailsPresentationModel) {
        binding().addButton.let {
            it.visibility = View.VISIBLE
            analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.ActionShown)
            it.setOnClickListener(ActionClickListener(2, this, place))
        }
    }

    override fun showTitle(name: String) {
        binding().titleView.setText(name)
    }

    override fun showLocation(
        coordinate: CoordinatePresentationModel,
        name: String,
        extra: String
    ) {
        binding().taxiButton.let {
            it.visibility = View.VISIBLE
            analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.TaxiShown)
            it.setOnClickListener(MultiActionClickListener(this, name, coordinate, extra))
        }
    }

    /**
     * Reveals the notes container and puts the given text into the description view.
     */
    override fun showWebsite(description: String) {
        binding().notesContainer.visibility = View.VISIBLE
        binding().descriptionView.setText(description)
        analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.DescriptionShown)
    }

    /**
     * Shows the rating text; ratingProvider does not affect what is displayed.
     */
    override fun showRating(rating: String, ratingProvider: PlaceEntryKind) {
        binding().ratingView.setFirstText(rating)
        binding().ratingView.visibility = View.VISIBLE
    }

    override fun showAddress(address: String) {
        binding().addressView.setText(address)
    }

    /**
     * The date pattern comes from DateFormats.buildDatePattern. The time pattern follows the
     * device's 24-hour setting, so 14:05 prints as "14:05" or as "02:05 PM".
     */
    override fun showOpeningTimes(startDate: DateTime, endDate: DateTime) {
        val dateFormatter =
            DateTimeFormat.forPattern(DateFormats.buildDatePattern(this, true, true, false, true))
        val timeFormatter =
            DateTimeFormat.forPattern(if (DateFormat.is24HourFormat(this)) "HH:mm" else "hh:mm a")
        binding().plannedStartView.let {
            // Each planned view shows the date on one line and the time on the next.
            it.setFirstText(dateFormatter.print(startDate) + "\n" + timeFormatter.print(startDate))
            it.visibility = View.VISIBLE
        }
        binding().plannedEndView.let {
            it.setFirstText(dateFormatter.print(endDate) + "\n" + timeFormatter.print(endDate))
            it.visibility = View.VISIBLE
        }
        // Reveals the container that holds both planned views.
        binding().plannedView.visibility = View.VISIBLE
    }

    /**
     * Reveals the contact section and the phone button, which gets a dial listener for the given
     * number.
     */
    override fun showDescription(number: String) {
        binding().run {
            contactView.visibility = View.VISIBLE
            phoneButton.visibility = View.VISIBLE
            analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.PhoneShown)
            phoneButton.setOnClickListener(PlaceDialTripClickListener.Place(number, this@PlaceDetailActivity))
        }
    }

    /**
     * Reveals the contact section and the phone view, and shows the given text in it.
     */
    override fun showOpeningStatus(phone: String) {
        binding().contactView.visibility = View.VISIBLE
        binding().phoneView.visibility = View.VISIBLE
        binding().phoneView.setFirstText(phone)
    }

    /**
     * Reveals the map button and wires it with the place coordinate.
     */
    override fun showCoordinates(coordinate: CoordinatePresentationModel) {
        binding().mapButton.let {
            it.visibility = View.VISIBLE
            analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.MapShown)
            it.setOnClickListener(MultiClickListener(1, this, coordinate))
        }
    }

    @Suppress("MagicNumber")
    override fun showPhotos(photoUrls: List<String>) {
        analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.PhotoContainerShown)

        // img_generic is handed to the adapter together with the URLs, and the lambda runs when a
        // photo is tapped, receiving that photo's position.
        val adapter = PhotoPagerAdapter(
            this,
            photoUrls,
            R.drawable.img_generic,
            { _: String, position: Int ->
                // opens the tapped photo full screen
                val intent = Intent().apply {
                    setClass(this@PlaceDetailActivity, FullScreenPhotoActivity::class.java)
                    // Sends the whole URL list along with the tapped index, so the full-screen
                    // viewer receives every photo and the position of the one chosen.
                    putStringArrayListExtra("urls", ArrayList(photoUrls))
                    putExtra("position", position)
                }

                launchActivity(this, intent)

                // The event is recorded after the launch call, once per tap.
                analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.PhotoShown)
            }
        )

        binding().photosViewPager.adapter = adapter
        // Records an event each time a different page becomes selected.
        binding().photosViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                analytics().track(PlaceAnalyticsEvents.PointOfInterestDetails.PhotoScrolled)
            }
        })

        // Binds the indicator to the pager; registering its observer makes the indicator follow
        // any later change to the adapter's data.
        binding().indicator.setViewPager(binding().photosViewPager)
        adapter.registerDataSetObserver(binding().indicator.dataSetObserver)

        // The indicator is shown only when there are at least two photos; with one or none it is
        // GONE and takes no space.
        binding().indicator.visibility = if (photoUrls.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * Closes this screen when the presenter asks for it.
     */
    override fun close() {
        finish()
    }
}
