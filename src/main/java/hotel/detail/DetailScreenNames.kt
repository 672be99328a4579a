package hotel.detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.DetailScreenBinding
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle
import me.relex.circleindicator.CircleIndicator

/*
 * The hotel presenter and its observers name DetailScreenBinding's views differently from the
 * binding's R8-renamed fields. A generated binding takes its views in the alphabetical order of the
 * layout ids, so the constructor's parameter order (and each view's type) tells which view is
 * which: add button (1st), address (2nd), amenities container and list, arrival, benefits list,
 * booking reference, the carbon card (container, toggle, footprint layout, text, button), toolbar
 * close, contact, corporate container and list, departure, description, email and explore
 * buttons, header image, hotel rates, hotel reference, photo indicator, loyalty container, button
 * and memberships, notes, phone button and number, photo pager, reservation and reviews
 * containers, reviews indicator, layout, separator and pager, survey button, name, taxi,
 * transport, Cylafen and website buttons.
 */

// Buttons (RoadmapImageButton)
val DetailScreenBinding.addButton: RoadmapImageButton get() = actionButton
val DetailScreenBinding.emailButton: RoadmapImageButton get() = favoriteButton
val DetailScreenBinding.exploreButton: RoadmapImageButton get() = menuButton
val DetailScreenBinding.syneTorButton: RoadmapImageButton get() = nextImageButton
val DetailScreenBinding.phoneButton: RoadmapImageButton get() = previousImageButton
val DetailScreenBinding.resetButton: RoadmapImageButton get() = shareButton
val DetailScreenBinding.taxiButton: RoadmapImageButton get() = topInfoBlock1
val DetailScreenBinding.transportButton: RoadmapImageButton get() = footerButton
val DetailScreenBinding.zoomInButton: RoadmapImageButton get() = overlayButton
val DetailScreenBinding.websiteButton: RoadmapImageButton get() = trailingButton

// Texts
val DetailScreenBinding.titleText: TextView get() = overlayText
val DetailScreenBinding.subtitleText: TextView get() = topInfoBlock2
val DetailScreenBinding.toolbarTitle: TextView get() = topSubtitle
val DetailScreenBinding.priceText: TextView get() = topTitle
val DetailScreenBinding.footnoteText: TextView get() = topTotalPrice

// Text blocks
val DetailScreenBinding.firstTextBlock: RoadmapTextBlock get() = bottomDescription
val DetailScreenBinding.thirdTextBlock: RoadmapTextBlock get() = contentInfoBlock2
val DetailScreenBinding.descriptionBlock: RoadmapTextBlock get() = contentInfoBlock3
val DetailScreenBinding.hotelRatesView: RoadmapTextBlock get() = footerNote
val DetailScreenBinding.warningBlock: RoadmapTextBlock get() = footerWarning
val DetailScreenBinding.sectionOneBlock: RoadmapTextBlock get() = primaryOverlayInfoBlock3
val DetailScreenBinding.sectionTwoBlock: RoadmapTextBlock get() = topDescription

// Lists
val DetailScreenBinding.detailsList: RecyclerView get() = bottomCardsList
val DetailScreenBinding.secondList: RecyclerView get() = rightPanelList
val DetailScreenBinding.cardsList: RecyclerView get() = topInfoBlock3

// Sections
val DetailScreenBinding.amenitiesContainer: LinearLayout get() = actionsContainer
val DetailScreenBinding.carbonEmissionCard: LinearLayout get() = bottomContainer
val DetailScreenBinding.selectionToggle: MultiSelectionToggle get() = rightPanelSelectionToggle
val DetailScreenBinding.carbonFootprintContainer: ConstraintLayout get() = imageViewerLayout
val DetailScreenBinding.contactView: LinearLayout get() = contentInfoBlock1
val DetailScreenBinding.corporateContainer: LinearLayout get() = contentInfoContainer
val DetailScreenBinding.loyaltyProgramMembershipsContainer: LinearLayout get() = primaryOverlayInfoBlock1
val DetailScreenBinding.notesContainer: LinearLayout get() = primaryOverlayInfoBlock2
val DetailScreenBinding.reservationContainer: LinearLayout get() = primaryOverlayInfoBlock5

// Reviews (Cylafen) section: the presenter reveals it, ReviewsObserver fills it
val DetailScreenBinding.reviewsContainer: LinearLayout get() = rightPanelSelectionContainer
val DetailScreenBinding.sectionFiveContainer: LinearLayout get() = reviewsContainer
val DetailScreenBinding.reviewsList: RelativeLayout get() = overlayLayout
val DetailScreenBinding.sectionFourContainer: RelativeLayout get() = reviewsList
val DetailScreenBinding.reviewsSeparator: View get() = primaryOverlay
val DetailScreenBinding.dividerView: View get() = reviewsSeparator
val DetailScreenBinding.reviewsIndicator: CircleIndicator get() = pagerIndicator
val DetailScreenBinding.secondaryPager: ViewPager get() = imagePager

// Photos
val DetailScreenBinding.mainPager: ViewPager get() = overlayPager
val DetailScreenBinding.indicator: CircleIndicator get() = overlayIndicator
val DetailScreenBinding.headerImageView: ImageView get() = contentImage
val DetailScreenBinding.heroImage: ImageView get() = bannerImage

/** The survey button's small corner icon, under the name SurveysObserver uses. */
val RoadmapImageButton.subImageView: ImageView get() = subIconView

/** The carbon toggle's selection listener, set as the presenter does (setOnClickListener). */
fun MultiSelectionToggle.setOnClickListener(listener: MultiSelectionToggle.ToggleSelectedListener) {
    onClickListener = listener
}
