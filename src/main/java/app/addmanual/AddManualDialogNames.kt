package app.addmanual

import androidx.fragment.app.FragmentActivity
import app.actionsheet.ActionSheetResultCallback
import app.analytics3.TripNavigationListener
import app.binding.TravelListBinding
import app.config.AppConfigurationModel
import app.extensions.isDeepLink
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetItem
import com.ixsatix.travel.mobileui.views.bottomGridSheet.BottomGridSheet

// Names the add menu (AddManualDialog and its sheet callbacks) uses for members that the screens
// it calls hold under other names.

/** Opens the titled action sheet; the pressed id goes to the callback. */
fun ActionSheetActivity.Companion.show(
    activity: FragmentActivity, title: String?, buttons: ArrayList<ActionSheetItem>, cancelButtonId: Int,
    callback: ActionSheetResultCallback?
) = ActionSheetActivity.Launcher.startWithTitle(activity, title, buttons, cancelButtonId, callback)

fun LorvaLorActivity.Companion.start(context: android.content.Context, useMainMenuTransition: Boolean) =
    LorvaLorActivity.Navigator.start(context, useMainMenuTransition)

/** The contact overview ("lorvalor" deep link) is the contacts feature. */
val AppConfigurationModel.Features.lorvaLor: LorvaLorFeature get() = LorvaLorFeature(contacts.enabled)

class LorvaLorFeature(val isEnabled: Boolean)

/** Whether the sheet is up or down. */
var BottomGridSheet.state: BottomGridSheet.SheetDirection
    get() = direction
    set(value) { direction = value }

/** The y at which the sheet is fully out of sight: its measured height. */
val BottomGridSheet.hiddenY: Float get() = measuredSheetHeight.toFloat()

/** The layout that slides (the sheet's content layout). */
val TravelListBinding.sheetLayout get() = contentLayout

fun TripNavigationListener.track(event: TimelineEvent) = onResultReceived(event)

/** A tapped or shown add-menu item, filed under its category. */
fun TimelineEvent.AnalyticsEvent.Companion.ItemAction(name: String, action: String, category: String) =
    TimelineEvent.AnalyticsEvent(category, name, action)

/** Context-first form of String.isDeepLink. */
fun android.content.Context.isDeepLink(url: String): Boolean = url.isDeepLink(this)

// Members the merged click listener (ReviewClickListener) reads from the screens it serves.
val com.ixsatix.travel.mobileui.introduction.IntroductionActivity.tracker: TripNavigationListener get() = analyticsRepo
val com.ixsatix.travel.mobileui.introduction.IntroductionActivity.presenter get() = introductionPresenter
val app.introduction.IntroductionPresenter.continueUseCase get() = useCase
val com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity.tracker get() = eventTracker()

// The bottom bar's message dot, as the badge updater names it.
fun com.ixsatix.travel.mobileui.bottomBar.BottomBarItem.setDotVisibility(visible: Boolean) = setIndicatorVisible(visible)
val app.home.tabs.HomeTabResolver.menu get() = resolve()
