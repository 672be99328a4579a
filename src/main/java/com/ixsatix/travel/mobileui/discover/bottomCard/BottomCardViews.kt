package com.ixsatix.travel.mobileui.discover.bottomCard

import app.binding.DiscoverBottomCardBinding

// The names the discover presenter and marker listener use for the bottom card's views.

val DiscoverBottomCardBinding.titleText get() = nameTextView
val DiscoverBottomCardBinding.subtitleText get() = summaryTextView
val DiscoverBottomCardBinding.icon get() = iconImageView
val DiscoverBottomCardBinding.actionRecycler get() = actionButtonList
val DiscoverBottomCardBinding.actionButtonRecycler get() = actionButtonList
val DiscoverBottomCardBinding.arrivalText get() = arrivalTextView
val DiscoverBottomCardBinding.departureText get() = departureTextView
val DiscoverBottomCardBinding.walkingText get() = walkingTextView
/** The card's content, for its accessibility description. */
val DiscoverBottomCardBinding.contentView get() = clickView
/** The card's picture (the item's icon). */
val DiscoverBottomCardBinding.photoImage get() = iconImageView
