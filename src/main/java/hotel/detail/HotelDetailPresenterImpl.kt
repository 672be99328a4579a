/*
 * Presenter for the hotel detail screen. It loads a trip item by id and fills the screen's binding
 * from the hotel's presentation model. start reads the id from the activity, shows loading and
 * runs the last-known trip item use case with a HotelDetailObserver. bindHotel hides loading,
 * shows each block only when its data is present, and starts the follow-up requests for photos,
 * place lookup, reviews and surveys. The five use cases are held for the presenter's lifetime:
 * stop disposes the trip-item and review requests, and destroy disposes the other three.
 */
package hotel.detail

import formatting.AddressFormatter
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HorizontalIconAdapter
import app.adapter.IconAdapter
import app.addmanual.ReviewClickListener
import app.binding.DetailScreenBinding
import app.carbon2.CarbonFootprintBinder
import app.clicklisteners.ActionClickListener
import app.config.AppConfigurationModel
import app.extensions.BoldSpanHelper.boldSubstrings
import app.extensions.setOnSafeClickListener
import app.flightdetail.MultiActionClickListener
import app.icons.DateFormats
import app.isos.ActionClickListener2
import app.isos.ItemClickListener
import app.mapper.CoordinateMapper
import app.multiselect.MultiSelectionToggleViewModel
import app.place.FindPlaceByKeywordUseCase
import app.place.GetPlacePhotoUrlsUseCase
import app.survey2.GetTripItemSurveysUseCase
import app.timeline4.TimelineEvent
import app.trips.GetLastKnownTripItemUseCase
import app.ui.icontitle.IconTitle
import booking.mapper.HotelBookingMapper
import booking.mapper.HotelBookingMapperFactory
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import hotel.HotelDetailsPresentationModel
import w7.CarbonFootprintToggleListener
import w7.PrireTroClickListener
import w7.HotelMapClickListener
import w7.ZaldaLinLabelMapper
import w7.SyneTorOpener
import w7.CylafenLinkClickListener
import javax.inject.Inject
import mobileui.mapper.DescriptionMapper
import settings2.AppSettings
import cylafen.review.usecase.GetCylafenReviewsUseCase

class HotelDetailPresenterImpl
    @Inject
    constructor(
        view: HotelDetailActivity,
        private val getLastTripItem: GetLastKnownTripItemUseCase,
        private val findPlaceUseCase: FindPlaceByKeywordUseCase,
        private val getTripItemSurveysUseCase: GetTripItemSurveysUseCase,
        private val hotelBookingMapper: HotelBookingMapper,
        private val getPlacePhotoUrlsUserCase: GetPlacePhotoUrlsUseCase,
        private val getCylafenReviewsUseCase: GetCylafenReviewsUseCase,
        private val hotelMapper: HotelBookingMapperFactory,
        private val locationMapper: CoordinateMapper,
        private val resourcesProvider: AppSettings,
    ) : HotelDetailPresenter {
        // Stored under the view interface, but every method casts it back to HotelDetailActivity.
        // The injected activity must therefore also implement HotelDetailView, or construction
        // fails with a ClassCastException.
        val view =
            view as HotelDetailView

        var selectedName: String? = null

        /** Photo-URL lookup, as the observers call it. */
        val hotelDetailUseCase: GetPlacePhotoUrlsUseCase get() = getPlacePhotoUrlsUserCase

        /** Maps the loaded hotel item, as HotelDetailObserver calls it. */
        val hotelRepository: HotelBookingMapper get() = hotelBookingMapper

        override fun start() {
            // Loads the hotel the screen was opened for; without an id there is nothing to show.
            val activity = view as HotelDetailActivity
            // A missing id ends start here with displayError, so no loading indicator is shown and
            // no request is made.
            val tripItemId = activity.tripItemId ?: return activity.displayError()
            // Loading is shown before the request starts; bindHotel is where it is hidden again.
            activity.showLoading()
            // The observer is cast to the single-observer type that execute expects, and the cast
            // is unchecked at runtime.
            @Suppress("UNCHECKED_CAST")
            getLastTripItem.execute(
                HotelDetailObserver(this) as io.reactivex.observers.DisposableSingleObserver<app.trip.items.TripItem?>,
                GetLastKnownTripItemUseCase.Params(tripItemId)
            )
        }

        // Refreshing closes the activity instead of reloading the hotel.
        override fun refresh() {
            (view as HotelDetailActivity).finish()
        }

        // Only the trip-item and review requests end here. The place, photo and survey use cases
        // stay alive until destroy.
        override fun stop() {
            getLastTripItem.dispose()
            getCylafenReviewsUseCase.dispose()
        }

        // The place lookup, photo and survey requests of bindHotel are released when the screen is
        // destroyed: a disposed use case drops every later request, and bindHotel runs on each start.
        fun destroy() {
            findPlaceUseCase.dispose()
            getPlacePhotoUrlsUserCase.dispose()
            getTripItemSurveysUseCase.dispose()
        }

        // Fills every block of the screen from one presentation model. Blocks are only switched to
        // VISIBLE when their data is present, and this method never hides them again. The
        // exceptions are the loyalty, corporate and amenities containers, whose visibility is set
        // both ways.
        fun bindHotel(hotel: HotelDetailsPresentationModel) {
            val bottomSheetView = view as HotelDetailActivity

            bottomSheetView.hideLoading()
            // The activity's binding is cast to DetailScreenBinding, and every view used below is
            // reached through it.
            val styleConfig = bottomSheetView.binding as DetailScreenBinding

            val address = hotel.address
            val name = hotel.name
            val location = hotel.location

            val placeId = hotel.placeId
            // Without a place id, a header image is shown at once and the place is looked up by
            // coordinates and hotel name. With a place id, its photo URLs are requested directly.
            if (placeId == null) {
                bottomSheetView.showHeaderImage()
                // PlaceIdObserver receives this presenter for both of its arguments.
                findPlaceUseCase.execute(
                    PlaceIdObserver(this, this),
                    FindPlaceByKeywordUseCase.Params(locationMapper.toApplication(location), keyword = name)
                )
            } else {
                getPlacePhotoUrlsUserCase.execute(
                    HotelPhotosObserver(this),
                    GetPlacePhotoUrlsUseCase.Params(placeId)
                )
            }

            styleConfig.footnoteText.setText(name)

            // The formatted address is used only when addressLine1 is non-empty. For example, with
            // addressLine1 "" and city "Paris", hotelAddress is null and titleText keeps its
            // previous text, even though the other parts exist.
            val hotelAddress =
                AddressFormatter.format(
                    address?.addressLine1,
                    address?.postalCode,
                    address?.city,
                    address?.country
                ).takeIf { address?.addressLine1.orEmpty().isNotEmpty() }
            hotelAddress?.let {
                styleConfig.titleText.setText(hotelAddress)
            }

            val tripItemId = hotel.tripItemId
            // The add button appears only for a hotel that has no trip item id yet, and only when
            // the setting allows adding trip items.
            if (tripItemId == null && resourcesProvider.isAddTripItemEnabled) {
                styleConfig.addButton.visibility = View.VISIBLE
                styleConfig.addButton.setOnClickListener(
                    ActionClickListener2(
                        2,
                        bottomSheetView,
                        hotel
                    )
                )
                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.AddButtonShown)
            }

            val startDateTime = hotel.startDateTime
            // The transport button needs both a trip item id and a start time, because the
            // listener is built with startDateTime.
            if (tripItemId != null && startDateTime != null) {
                styleConfig.transportButton.visibility = View.VISIBLE
                styleConfig.transportButton.setOnClickListener(
                    PrireTroClickListener(
                        bottomSheetView,
                        name,
                        location,
                        startDateTime
                    )
                )

                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.TransportButtonShown)
            }

            // The explore button has no condition and is shown for every hotel, together with its
            // tracking event.
            styleConfig.exploreButton.visibility = View.VISIBLE
            styleConfig.exploreButton.setOnClickListener(
                ItemClickListener(
                    1,
                    bottomSheetView,
                    location
                )
            )
            bottomSheetView.eventTracker.track(TimelineEvent.Hotel.ExploreButtonShown)

            // The taxi button uses the same non-empty addressLine1 rule as the title address
            // above.
            if (address != null && !address.addressLine1.isNullOrEmpty()) {
                styleConfig.taxiButton.visibility = View.VISIBLE
                styleConfig.taxiButton.setOnClickListener(
                    HotelMapClickListener(
                        bottomSheetView,
                        name,
                        location,
                        address
                    )
                )
                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.TaxiButtonShown)
            }

            val membershipLabels = hotel.loyaltyProgramMemberships

            // The loyalty container depends only on the syneTor feature flag, not on whether
            // memberships exist. With the flag on and an empty membership list, the container is
            // shown with a null label.
            if (bottomSheetView.appConfiguration.get().features.syneTor.enabled) {
                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.SyneTorShown)

                styleConfig.syneTorButton.apply {
                    setOnSafeClickListener(SyneTorOpener(bottomSheetView))
                }

                val label =
                    if (membershipLabels.isNotEmpty()) {
                        // Each membership becomes one label line. For example, two memberships
                        // give "A\nB", where A and B are the mapped labels.
                        membershipLabels.joinToString(separator = "\n", transform = ZaldaLinLabelMapper::toLabel)
                    } else {
                        null
                    }
                styleConfig.sectionOneBlock.setFirstText(label)
                styleConfig.loyaltyProgramMembershipsContainer.visibility = View.VISIBLE
            } else {
                styleConfig.loyaltyProgramMembershipsContainer.visibility = View.GONE
            }

            val rates = hotel.rates

            // The rates view is always shown, falling back to the Not_available string when there
            // are no rates.
            styleConfig.hotelRatesView.visibility = View.VISIBLE

            if (rates.isEmpty()) {
                styleConfig.hotelRatesView.setFirstText(bottomSheetView.getString(R.string.Not_available))
            } else {
                val ratesText = SpannableStringBuilder()

                rates.forEachIndexed { index, rate ->
                    ratesText.run {
                        // The start offset is read before the date is appended, so the bold span
                        // covers only the date. For example, with the first rate, boldStart is 0
                        // and the span ends at the date's length.
                        val boldStart = length
                        append(rate.date)
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text appended
                        // right after the date, such as the separator spaces and the rate.
                        setSpan(StyleSpan(Typeface.BOLD), boldStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append("   ")
                        append(rate.rate)
                        // A newline is added between rates but not after the last one. For
                        // example, two rates give "D1   R1\nD2   R2", with D1 and D2 in bold.
                        if (index < rates.size - 1) append("\n")
                    }
                }
                styleConfig.hotelRatesView.setFirstText(ratesText)
            }

            // When negotiatedBenefits or its items are null, this whole block is skipped and the
            // corporate container keeps its current visibility. An empty list hides the container,
            // but the lists and subtitle below are still filled.
            hotel.negotiatedBenefits?.items?.let { negotiatedBenefits ->
                styleConfig.corporateContainer.visibility =
                    if (negotiatedBenefits.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                if (negotiatedBenefits.isNotEmpty()) {
                    bottomSheetView.eventTracker.track(TimelineEvent.Hotel.CorporateBenefitsShown)
                }

                val acceptedCreditCards = bottomSheetView.getString(R.string.preferredHotelsAcceptedCreditCard)
                val companyPreferred =
                    bottomSheetView.getString(
                        R.string.CompanyPreferred,
                        bottomSheetView.getString(R.string.companyName)
                    )

                // The company-preferred row is always present. The credit-card row is added only
                // when that string resource is non-empty; listOfNotNull drops the null case.
                val bookingInfos =
                    listOfNotNull(
                        IconTitle.IconResTitle(R.drawable.ic_hotel_24dp, companyPreferred),
                        if (acceptedCreditCards.isNotEmpty()) {
                            IconTitle.IconResTitle(
                                R.drawable.ic_info,
                                bottomSheetView.getString(R.string.AcceptsCreditCards, acceptedCreditCards)
                            )
                        } else {
                            null
                        }
                    )

                bookingInfos.let {
                    with(styleConfig.cardsList) {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = HorizontalIconAdapter(bottomSheetView, it)
                    }
                }

                // Benefits missing either an image URL or a body are dropped rather than shown
                // half-filled.
                val benefitItems =
                    negotiatedBenefits.mapNotNull { benefit ->
                        val imageUrl = benefit.imageUrl
                        val body = benefit.body
                        if (imageUrl != null && body != null) IconTitle.IconUrlTitle(imageUrl, body) else null
                    }

                with(styleConfig.secondList) {
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = HorizontalIconAdapter(bottomSheetView, benefitItems)
                }

                val negotiatedLabel =
                    bottomSheetView.getString(
                        R.string.CompanyNegotiatedBenefits,
                        bottomSheetView.getString(R.string.companyName)
                    )
                styleConfig.subtitleText.setText(negotiatedLabel)
            }

            // The reservation container is shown if at least one of start time, end time, hotel
            // reference or booking reference is present. Each field fills its own block.
            if (startDateTime != null) {
                styleConfig.reservationContainer.visibility = View.VISIBLE

                // The start time is converted to a local date-time before formatting; the end time
                // below follows the same steps.
                val startTime = startDateTime.toLocalDateTime()
                val camote = DateFormats.formatDateTime(bottomSheetView, startTime)
                styleConfig.firstTextBlock.setFirstText(camote)
            }

            val endDateTime = hotel.endDateTime
            if (endDateTime != null) {
                styleConfig.reservationContainer.visibility = View.VISIBLE

                val endTime = endDateTime.toLocalDateTime()
                val camote2 = DateFormats.formatDateTime(bottomSheetView, endTime)
                styleConfig.descriptionBlock.setFirstText(camote2)
            }

            if (hotel.hotelReference != null) {
                styleConfig.reservationContainer.visibility = View.VISIBLE
                styleConfig.warningBlock.setFirstText(hotel.hotelReference)
            }

            if (hotel.bookingReference != null) {
                styleConfig.reservationContainer.visibility = View.VISIBLE
                styleConfig.thirdTextBlock.setFirstText(hotel.bookingReference)
            }

            // Amenities are listed horizontally. Any amenity for which DescriptionMapper returns
            // null is left out, while the container's visibility still follows the unfiltered list
            // size.
            hotel.amenities?.items?.let { it ->
                styleConfig.amenitiesContainer.visibility =
                    if (it.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                val items = it.mapNotNull { DescriptionMapper.toDescription(it) }
                with(styleConfig.detailsList) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = IconAdapter(bottomSheetView, items)
                }
            }

            // The carbon card needs both an emission value and a timeline item id, because the
            // toggle listener and the tracking events use that id.
            hotel.carbonEmission?.let {
                hotel.timelineItemId?.let { timelineItemId ->

                    val homes = it.homesPowered
                    val trees = it.treesPlanted
                    val plastic = it.plasticBags
                    styleConfig.carbonEmissionCard.visibility = View.VISIBLE

                    // Exactly one of the three toggles is marked selected: the one whose type
                    // equals the configured carbon emission type. If the configured type matches
                    // none of them, no toggle starts selected.
                    val selectedValue = bottomSheetView.appConfiguration.get().features.carbonEmission.type
                    val homesPowered =
                        MultiSelectionToggleViewModel(
                            R.drawable.rm_icon_home_powered,
                            R.string.HomesPowered,
                            1,
                            3,
                            selectedValue == AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.HomesPowered
                        )
                    val treesPlanted =
                        MultiSelectionToggleViewModel(
                            R.drawable.rm_icon_trees_planted,
                            R.string.TreesPlanted,
                            2,
                            3,
                            selectedValue == AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.TreesPlanted
                        )
                    val plasticBags =
                        MultiSelectionToggleViewModel(
                            R.drawable.rm_icon_plastic_bags,
                            R.string.PlasticBags,
                            3,
                            3,
                            selectedValue == AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.PlasticBags
                        )
                    styleConfig.selectionToggle.setToggleButtons(listOf(homesPowered, treesPlanted, plasticBags))
                    // The listener gets all three toggle models and all three values, so it can
                    // switch between them without reading the hotel again.
                    styleConfig.selectionToggle.setOnClickListener(
                        CarbonFootprintToggleListener(
                            homesPowered,
                            bottomSheetView,
                            timelineItemId,
                            homes,
                            trees,
                            plastic,
                            treesPlanted,
                            plasticBags
                        )
                    )

                    // The footprint container starts out showing the configured type's figure from
                    // the same three values.
                    CarbonFootprintBinder.bindCarbonFootprint(
                        styleConfig.carbonFootprintContainer,
                        selectedValue,
                        homes,
                        trees,
                        plastic
                    )

                    // The tonnes figure is first formatted into its unit string. That string is
                    // then embedded in the sentence and made bold inside it by boldSubstrings.
                    val unit = bottomSheetView.getString(R.string.tCO2, it.tonnes)
                    val text = bottomSheetView.getString(R.string.StayEmissionOnAverage, unit)
                    styleConfig.toolbarTitle.setText(boldSubstrings(text, unit))

                    styleConfig.closeButton.setOnClickListener(ReviewClickListener(bottomSheetView, 2))

                    // The three carbon events are all sent together, once per bind, each carrying
                    // the same timeline item id.
                    bottomSheetView.eventTracker.track(TimelineEvent.Hotel.CarbonFootprintShown(timelineItemId))
                    bottomSheetView.eventTracker.track(TimelineEvent.Hotel.CarbonEmissionDetailShown(timelineItemId))
                    bottomSheetView.eventTracker.track(TimelineEvent.Hotel.CarbonOffsetShown(timelineItemId))
                }
            }

            // The phone text and the phone button are set by two separate checks on the same
            // field. A non-null phone therefore passes both, and a null phone passes neither.
            if (hotel.phone != null) {
                styleConfig.contactView.visibility = View.VISIBLE
                styleConfig.sectionTwoBlock.setFirstText(hotel.phone)
            }
            hotel.phone?.let {
                styleConfig.contactView.visibility = View.VISIBLE
                styleConfig.phoneButton.visibility = View.VISIBLE
                styleConfig.phoneButton.setOnClickListener(MultiActionClickListener(1, bottomSheetView, it))
                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.PhoneShown)
            }

            // The contact view becomes visible if any of phone, email or website is present. Each
            // value also shows its own button and sends its own event.
            hotel.email?.let {
                styleConfig.contactView.visibility = View.VISIBLE
                styleConfig.emailButton.visibility = View.VISIBLE
                styleConfig.emailButton.setOnClickListener(ActionClickListener(1, bottomSheetView, it))
                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.EmailShown)
            }

            hotel.website?.let {
                styleConfig.contactView.visibility = View.VISIBLE
                styleConfig.websiteButton.visibility = View.VISIBLE
                styleConfig.websiteButton.setOnClickListener(w7.HotelWebsiteClickListener(bottomSheetView, it))
                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.WebsiteShown)
            }

            val cylafenCategory = hotel.cylafenCategory
            val cylafenId = hotel.cylafenId
            // Reviews need a Cylafen category, a Cylafen id and location enabled in the settings.
            // If any of these is missing, the whole Cylafen section is skipped, including the
            // survey request.
            if (cylafenCategory != null && cylafenId != null && resourcesProvider.isLocationEnabled) {
                getCylafenReviewsUseCase.execute(
                    ReviewsObserver(this),
                    GetCylafenReviewsUseCase.Params(cylafenCategory, cylafenId)
                )
                // Surveys are requested only inside the Cylafen branch, and only when both the
                // trip item id and the item id are non-null.
                if (tripItemId != null && hotel.itemId != null) {
                    getTripItemSurveysUseCase.execute(
                        SurveysObserver(this, tripItemId),
                        GetTripItemSurveysUseCase.Params(tripItemId)
                    )
                }

                // The link is built from the category, the id and the source value read from
                // settings. The same string is parsed into the Uri that is pre-warmed and passed
                // to the click listener.
                val link = "https://app.cylafen.io/details/$cylafenCategory/$cylafenId?source=${resourcesProvider.getCylafenSource()}"
                styleConfig.sectionFiveContainer.visibility = View.VISIBLE
                styleConfig.dividerView.visibility = View.VISIBLE
                styleConfig.sectionFourContainer.visibility = View.VISIBLE
                styleConfig.zoomInButton.visibility = View.VISIBLE
                val visit = bottomSheetView.getString(R.string.Visit, "Cylafen")
                styleConfig.zoomInButton.setLabelTextView(visit)
                val uri = Uri.parse(link)
                // mayLaunchUrl lets the custom tab helper prepare the page before the button is
                // tapped.
                bottomSheetView.customTabActivityHelper.mayLaunchUrl(uri)
                styleConfig.zoomInButton.setOnClickListener(CylafenLinkClickListener(bottomSheetView, uri, link))

                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.CylafenShown)
            }

            val description = hotel.descriptionText
            // Notes are shown only for a non-empty description. Both null and "" leave the notes
            // container as it was.
            if (!description.isNullOrEmpty()) {
                styleConfig.notesContainer.visibility = View.VISIBLE
                styleConfig.priceText.setText(description)
                bottomSheetView.eventTracker.track(TimelineEvent.Hotel.NotesShown)
            }
        }
    }
