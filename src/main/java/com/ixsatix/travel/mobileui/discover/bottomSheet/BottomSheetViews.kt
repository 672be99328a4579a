package com.ixsatix.travel.mobileui.discover.bottomSheet

import app.binding.RatingDetailBinding

// The discover bottom sheet's views (view_discover_bottom_sheet.xml) by the names DiscoverBottomSheet binds them
// with, over RatingDetailBinding's field names (same constructor order).

val RatingDetailBinding.actionButtonList get() = recyclerView1
val RatingDetailBinding.addressGroup get() = group1
val RatingDetailBinding.addressTextView get() = textView1
val RatingDetailBinding.amenitiesContainer get() = recyclerView2
val RatingDetailBinding.amenitiesGroup get() = group2
val RatingDetailBinding.clickView get() = view1
val RatingDetailBinding.cuisinesGroup get() = group3
val RatingDetailBinding.cuisinesIcon get() = imageView1
val RatingDetailBinding.cuisinesSeparator get() = view2
val RatingDetailBinding.cuisinesSpace get() = view3
val RatingDetailBinding.cuisinesTextView get() = textView2
val RatingDetailBinding.dietaryPreferencesGroup get() = group4
val RatingDetailBinding.dietaryPreferencesTextView get() = textView3
val RatingDetailBinding.diningAtAlreviaGroup get() = group5
val RatingDetailBinding.secondScrollView get() = scrollView
val RatingDetailBinding.distanceContainer get() = constraintLayout1
val RatingDetailBinding.distanceDetailsFirstText get() = textView4
val RatingDetailBinding.distanceDetailsIcon get() = imageView2
val RatingDetailBinding.distanceDetailsSecondText get() = textView5
val RatingDetailBinding.distanceGroup get() = group6
val RatingDetailBinding.headerImageView get() = imageView3
val RatingDetailBinding.iconImageView get() = imageView4
val RatingDetailBinding.innerImagesContainerLayout get() = constraintLayout2
val RatingDetailBinding.innerTopSpaceNoPhotos get() = view4
val RatingDetailBinding.innerTopSpaceWithPhotos get() = view5
val RatingDetailBinding.loadingSpinner get() = imageView5
val RatingDetailBinding.nameTextView get() = textView6
val RatingDetailBinding.openingHoursContainer get() = recyclerView3
val RatingDetailBinding.openingHoursGroup get() = group7
val RatingDetailBinding.placeCategoryAndDistanceContainer get() = constraintLayout3
val RatingDetailBinding.reviewGroup get() = group8
val RatingDetailBinding.reviewIcon get() = imageView6
val RatingDetailBinding.reviewScore get() = textView7
val RatingDetailBinding.reviewStarRating get() = ratingBar
val RatingDetailBinding.reviewTextView get() = textView8
val RatingDetailBinding.reviewTotalNumber get() = textView9
val RatingDetailBinding.smallPhotosRecyclerView get() = recyclerView4
val RatingDetailBinding.subIconImageView get() = appCompatImageView
val RatingDetailBinding.summaryTextView get() = textView10
val RatingDetailBinding.walkingGroup get() = group9
val RatingDetailBinding.walkingTextView get() = textView11

/** dp to pixels for this context (DensityUtils). */
fun android.content.Context.dpToPx(dp: Float): Float = app.util2.dpToPx(this, dp)

/** Targets still loading, kept referenced until they finish. */
val app.placemarkers.TargetHolder.targets get() = pendingTargets

// The presenter's names for the same views.
val RatingDetailBinding.headerImage get() = imageView3
val RatingDetailBinding.iconImage get() = imageView4
val RatingDetailBinding.subtitleTextView get() = textView10
val RatingDetailBinding.actionButtonsRecyclerView get() = recyclerView1

/** The sheet's current state (the presenter's name for [DiscoverBottomSheet.state]). */
var DiscoverBottomSheet.sheetState: com.ixsatix.travel.mobileui.discover.BottomSheetStateListener.BottomSheetState
    get() = state
    set(value) { state = value }

fun com.ixsatix.travel.mobileui.views.LockableScrollView.setScrollable(scrollable: Boolean) {
    this.scrollable = scrollable
}
/** The category chips' container: this sheet's layout has none and nothing adds chips, so it is an empty, detached one. */
val RatingDetailBinding.categoriesLayout: android.view.ViewGroup get() = android.widget.FrameLayout(root.context)
