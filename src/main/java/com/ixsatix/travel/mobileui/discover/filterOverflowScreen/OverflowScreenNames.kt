package com.ixsatix.travel.mobileui.discover.filterOverflowScreen

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.binding.GroupCardBinding
import app.discover.overflow.DiscoverOverflowContract
import app.ui.base.BaseActivity
import app.icons.DrawableUtils
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.messages.MessageTracker

// Names the category overflow screen and its row adapter use, over the decompiled ones.

/** A category row (list_item_discover_category_overflow.xml): GroupCardBinding's views in constructor order. */
val GroupCardBinding.categoryGroup get() = group
val GroupCardBinding.categoryTextView get() = title
val GroupCardBinding.checkMark get() = icon
val GroupCardBinding.clickView get() = separator
val GroupCardBinding.iconView get() = arrow
val GroupCardBinding.textView get() = subtitle

internal object AccessibilityHelper {
    /** Announces [description] in place of the view's own content description. */
    fun ContentDescriptionDelegate(description: String?) = app.accessibility.ContentDescriptionDelegate(description)
}

val DiscoverCategoryOverflowActivity.presenter: DiscoverOverflowContract get() = getPresenter()

/** Analytics of this screen, sent to the app's analytics listener. */
val DiscoverCategoryOverflowActivity.analytics: MessageTracker get() = MessageTracker(analyticsRepo)

/** Tool bar and status bar colour. */
fun BaseActivity<*>.setColorTheme(@ColorRes color: Int) = setToolbarColor(color)

/** The tool bar's left button as a back button running [action]. */
fun BaseActivity<*>.setBackButton(@DrawableRes icon: Int, @StringRes contentDescription: Int, action: () -> Unit) {
    baseBinding.contentLayout.leftButton.apply {
        setImageDrawable(DrawableUtils.getTintedDrawableByColorRes(context, icon, R.color.white))
        this.contentDescription = getString(contentDescription)
        setOnClickListener { action() }
        visibility = android.view.View.VISIBLE
    }
}

/** Whether the screen slides in and out (the activity plays its own slide transitions). */
fun BaseActivity<*>.useTransitionTheme(enabled: Boolean) {
    if (enabled) window.setWindowAnimations(0)
}

val DiscoverCategoryOverflowActivity.tracker: MessageTracker get() = analytics

fun mobileui.mapper.PlaceCategoryMapper.fromViewModel(category: com.ixsatix.travel.mobileui.model.PlaceViewCategory) =
    toPresentationModel(category)
