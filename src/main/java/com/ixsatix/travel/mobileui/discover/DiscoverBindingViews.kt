package com.ixsatix.travel.mobileui.discover

import app.binding.DiscoverBinding

// The discover screen's views by the names the presenter and listeners use (see
// DiscoverActivity.createBinding for what each one holds).

/** The content layout: map, controls, photo pager, bottom card and bottom sheet. */
val DiscoverBinding.firstLayout get() = constraintLayout2
/** The location and filter controls, kept above the bottom card. */
val DiscoverBinding.secondLayout get() = constraintLayout3
/** The top bar with the back button. */
val DiscoverBinding.topBarLayout get() = constraintLayout1
/** The backdrop under the bottom sheet. */
val DiscoverBinding.bottomSheetBackgroundFix get() = view2
