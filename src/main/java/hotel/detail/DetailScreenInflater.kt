/*
 * Builds the hotel detail screen's view binding by hand. The layout is inflated with no parent,
 * its root is cast to a FrameLayout, and each child view is looked up by id and passed by position
 * to DetailScreenBinding. The screen code then reaches these views through the extension
 * properties in DetailScreenNames, which return the binding's fields. So the argument order here
 * decides which view each of those properties yields.
 */
package hotel.detail

import android.view.LayoutInflater
import app.binding.DetailScreenBinding
import com.emburse.allianz.travel.R

/**
 * DetailScreenBinding has no generated inflate(): this inflates layout/activity_detail_hotel and
 * hands its views to the binding constructor, by id, in the constructor's order.
 */
fun inflateDetailScreen(inflater: LayoutInflater): DetailScreenBinding {
    // With a null parent and attachToRoot false, inflate returns the layout's own root view, not
    // attached to anything. The cast throws ClassCastException if that root is not a FrameLayout.
    val root = inflater.inflate(R.layout.activity_detail_hotel, null, false) as android.widget.FrameLayout
    // The arguments are matched by position only. Swapping two ids whose views have the same type
    // still compiles but binds the wrong views. An id that is absent from the layout makes
    // findViewById return null for that argument.
    return DetailScreenBinding(
        root,
        root.findViewById(R.id.actionButton),
        root.findViewById(R.id.overlayText),
        root.findViewById(R.id.actionsContainer),
        root.findViewById(R.id.bottomCardsList),
        root.findViewById(R.id.topInfoBlock2),
        root.findViewById(R.id.bottomDescription),
        root.findViewById(R.id.rightPanelList),
        root.findViewById(R.id.contentInfoBlock2),
        root.findViewById(R.id.bottomContainer),
        root.findViewById(R.id.rightPanelSelectionToggle),
        root.findViewById(R.id.imageViewerLayout),
        root.findViewById(R.id.topSubtitle),
        root.findViewById(R.id.closeButton),
        root.findViewById(R.id.toolbarImageButton),
        root.findViewById(R.id.contentInfoBlock1),
        root.findViewById(R.id.bannerImage),
        root.findViewById(R.id.contentInfoContainer),
        root.findViewById(R.id.topInfoBlock3),
        root.findViewById(R.id.contentInfoBlock3),
        root.findViewById(R.id.topTitle),
        root.findViewById(R.id.favoriteButton),
        root.findViewById(R.id.menuButton),
        root.findViewById(R.id.contentImage),
        root.findViewById(R.id.footerNote),
        root.findViewById(R.id.footerWarning),
        root.findViewById(R.id.overlayIndicator),
        root.findViewById(R.id.primaryOverlayInfoBlock1),
        root.findViewById(R.id.nextImageButton),
        root.findViewById(R.id.primaryOverlayInfoBlock3),
        root.findViewById(R.id.primaryOverlayInfoBlock2),
        root.findViewById(R.id.previousImageButton),
        root.findViewById(R.id.topDescription),
        root.findViewById(R.id.overlayPager),
        root.findViewById(R.id.primaryOverlayInfoBlock4),
        root.findViewById(R.id.primaryOverlayInfoBlock5),
        root.findViewById(R.id.rightPanelSelectionContainer),
        root.findViewById(R.id.pagerIndicator),
        root.findViewById(R.id.overlayLayout),
        root.findViewById(R.id.primaryOverlay),
        root.findViewById(R.id.imagePager),
        root.findViewById(R.id.shareButton),
        root.findViewById(R.id.topTotalPrice),
        root.findViewById(R.id.topInfoBlock1),
        root.findViewById(R.id.footerButton),
        root.findViewById(R.id.overlayButton),
        root.findViewById(R.id.trailingButton)
    )
}
