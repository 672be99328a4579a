/*
 * Turns a tap on one of the empty-timeline buttons into tracking plus navigation for the timeline
 * screen. onButtonClick first records the tap with the activity's event tracker. It then reads the
 * current menu section and a context from the activity's emptyTimelineHelper and branches on the
 * button type. Some buttons post a TripEvent on the EventBus; others start a screen through that
 * screen's launcher or through startActivityNewTask. The private values at the end give the button
 * types the names the branches use, and the two private helpers wrap the deep-link check and the
 * user's merchant id.
 */
package app.timeline2

import android.content.Intent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import com.ixsatix.travel.mobileui.compose.features.faq.FaqActivity
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import com.ixsatix.travel.mobileui.syneTor.SyneTorActivity
import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.userProfile.UserProfileActivity
import app.cards.TripButtonsCardHolder
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.isDeepLink
import app.extensions.startActivityNewTask
import app.icons.PackageUtil
import app.timeline4.TimelineEvent
import menu.model.MenuSection
import timeline.TimelineSliceEmptyUpcomingViewModel.EmptyUpcomingButtonType
import timeline.TimelineSliceEmptyUpcomingViewModel.EmptyUpcomingButtonType.*

class EmptyTimelineButtonBridge(
    private val activity: TimelineActivity
) : TripButtonsCardHolder.ButtonsListener {

    override fun onButtonClick(buttonType: EmptyUpcomingButtonType) {
        // Tracking runs before any navigation, so a tap is recorded even when no branch below
        // matches. The tracking type is looked up by the button's constant name, so a button type
        // whose name has no counterpart in ButtonType cannot be looked up.
        activity.getEventTracker().track(TimelineEvent.ActionableEvent.EmptyTimelineTapped(TimelineEvent.ActionableEvent.EmptyTimelineTapped.ButtonType.valueOf(buttonType.name), activity.shouldTrack))

        val emptyTimelineHelper = activity.emptyTimelineHelper
        // Read once per tap. The contact, destinations, risk-and-safety and carbon-footprint
        // branches compare it with their own section to choose how to open their screen. For
        // example, a destinations tap while TopDestinations is the current section opens the
        // promotion with the bottom bar.
        val menuSection = emptyTimelineHelper.timelineConfig.getCurrentMenuSection()
        val context = emptyTimelineHelper.context

        when (buttonType) {
            TRAVEL_POLICY -> EventBus.post(
                TripEvent.OpenTravelPolicyUseMainMenuTransition(null)
            )
            CONTACT_US -> {
                // The flag is false only when Contacts is already the current menu section, and
                // true from any other section.
                if (menuSection == MenuSection.Contacts) LorvaLorActivity.Navigator.start(context, false)
                else LorvaLorActivity.Navigator.start(context, true)
            }
            FAQ -> startActivityNewTask(context, Intent(context, FaqActivity::class.java))
            JOIN_LOYALTY_PROGRAM -> {
                val merchantId = emptyTimelineHelper.userLocalRepository.getFromMemory().merchantId
                if (menuSection == MenuSection.TopDestinations) {
                    PromotionActivity.PromotionLauncher.startWithBottomBar(context, merchantId)
                } else {
                    PromotionActivity.PromotionLauncher.start(context, merchantId)
                }
            }
            DISCOVER -> DiscoverActivity.Launcher.start(context)
            RISK_AND_SAFETY -> {
                // Inside the risk-and-safety section the screen's own launcher is used; from
                // anywhere else an explicit intent goes through startActivityNewTask. Carbon
                // footprint below follows the same split.
                if (menuSection == MenuSection.RiskAndSafety) RiskAndSafetyActivity.Launcher.start(context)
                else startActivityNewTask(
                    context,
                    Intent().apply { setClass(context, RiskAndSafetyActivity::class.java) }
                )
            }
            // Unlike the section-aware branches, the SyneTor screen is always opened through
            // startActivityNewTask, whatever the current section.
            LOYALTY_PROGRAMS -> {
                startActivityNewTask(
                    context,
                    Intent().apply { setClass(context, SyneTorActivity::class.java) }
                )
            }
            CARBON_FOOTPRINT -> {
                if (menuSection == MenuSection.CarbonFootprint) CarbonFootprintActivity.CarbonFootprintLauncher.start(context)
                else startActivityNewTask(
                    context,
                    Intent().apply { setClass(context, CarbonFootprintActivity::class.java) }
                )
            }
            USER_PROFILE -> startActivityNewTask(
                context,
                Intent().apply { setClass(context, UserProfileActivity::class.java) }
            )
            INTRODUCTION -> IntroductionActivity.IntroductionLauncher.start(context)
            CUSTOM -> {
                // The target is read from a string resource rather than from the button itself.
                val deepLinkOrLink =
                    context.getString(R.string.emptyTimelineButtonCustomDeepLink)
                // A value that isDeepLink accepts is handed to the EventBus as an OpenDeepLink
                // event; anything else is opened as a URL through PackageUtil.
                if (isDeepLink(context, deepLinkOrLink)) {
                    EventBus.post(TripEvent.OpenDeepLink(deepLinkOrLink))
                } else {
                    PackageUtil.openUrl(context, deepLinkOrLink)
                }
            }
            // Every type is one of the names above (see the end of this file).
            else -> {}
        }
    }
}

/*
 * The button types under the names this bridge uses, by the screen each opens: the promotion with
 * the user's merchant id is the destinations button, the SyneTor screen the loyalty programs.
 */
private val TRAVEL_POLICY = EmptyUpcomingButtonType.TravelProgram
/**
 * The when in onButtonClick compares the tapped type with these values by equality. A type
 * matching none of them therefore ends in the empty else, and the tap is only tracked.
 */
private val CONTACT_US = EmptyUpcomingButtonType.Contacts
private val FAQ = EmptyUpcomingButtonType.Faq
private val JOIN_LOYALTY_PROGRAM = EmptyUpcomingButtonType.Destinations
private val DISCOVER = EmptyUpcomingButtonType.Discover
private val RISK_AND_SAFETY = EmptyUpcomingButtonType.RiskAndSafety
private val LOYALTY_PROGRAMS = EmptyUpcomingButtonType.SyneTor
private val CARBON_FOOTPRINT = EmptyUpcomingButtonType.CarbonFootprint
private val USER_PROFILE = EmptyUpcomingButtonType.MyProfile
private val INTRODUCTION = EmptyUpcomingButtonType.Introduction
private val CUSTOM = EmptyUpcomingButtonType.Custom

/**
 * Lets the CUSTOM branch call the String extension as a plain function, with the context first.
 */
private fun isDeepLink(context: android.content.Context, link: String) = link.isDeepLink(context)

/** The signed-in user's merchant id; empty when no user is in memory. */
private val com.ixsatix.travel.enterprise.model.UserModel?.merchantId: String get() = this?.merchantId.orEmpty()
