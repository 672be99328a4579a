/*
 * Turns each CalendarAccount2 event into one AnalyticsProviderEvent through the static
 * toCalendarCard, which callers reach on the companion without an instance. Only
 * CalendarAccountStatus reads data from the event: its enabled flag picks the engagement and its
 * account type becomes a text relation. Every other case yields a fixed event, grouped by the text
 * it carries: "cannot_load_calendars" and "error_sign_in_process" on Profile and Help,
 * "error_calendar_fetch_events" on Home and Login. That text sits either in a CustomAction or as
 * the origin of a Disagree action, while AccountRemoved and AccountSwitched carry no text at all.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Action
import app.analytics.AnalyticsProviderEvent.Action.CustomAction
import app.analytics.AnalyticsProviderEvent.Action.Disagree
import app.analytics.AnalyticsProviderEvent.Action.Leave
import app.analytics.AnalyticsProviderEvent.Engagement
import app.analytics.AnalyticsProviderEvent.Engagement.Dwell
import app.analytics.AnalyticsProviderEvent.Engagement.LongPress
import app.analytics.AnalyticsProviderEvent.Engagement.Scroll
import app.analytics.AnalyticsProviderEvent.Engagement.Swipe
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Feature.Home
import app.analytics.AnalyticsProviderEvent.Form.Radio
import app.analytics.AnalyticsProviderEvent.Form.TimePicker2
import app.analytics.AnalyticsProviderEvent.Origin
import app.analytics.AnalyticsProviderEvent.Relation
import app.analytics.AnalyticsProviderEvent.Screen
import app.timeline4.TimelineEvent.CalendarAccount2
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import javax.inject.Inject

class CalendarCardMapper @Inject constructor() {
    companion object {
        /**
         * The when is an expression with no else branch, so it compiles only while it covers every
         * CalendarAccount2 case, and each new case must get a branch here. Object cases are
         * matched by equality and data-carrying cases with is.
         */
        fun toCalendarCard(type: CalendarAccount2) = when (type) {
            is CalendarAccount2.CalendarAccountStatus -> AnalyticsProviderEvent(
                Feature.Profile,
                Action.Download,
                context = when (type.isEnabled) {
                    // Any value other than true gives Swipe, so a disabled account is reported as
                    // Swipe and an enabled one as Scroll.
                    true -> Scroll
                    else -> Swipe
                },
                screen = Screen.Help,
                relation = Relation.CalendarAccountType(
                    accountType = when (type.calendarAccountType) {
                        // These strings are the account type as sent; the inner when also has no
                        // else, so each added CalendarAccount.Type needs its own string here.
                        CalendarAccount.Type.LocalCalendar -> "local_calendar"
                        CalendarAccount.Type.Google -> "google"
                        CalendarAccount.Type.Outlook -> "outlook"
                    }
                )
            )
            // Unlike SignInStarted and SignInCancelled, this case puts the text in a CustomAction,
            // sets no origin and uses LongPress as engagement.
            CalendarAccount2.SignInCompleted -> AnalyticsProviderEvent(
                Feature.Profile,
                Action.CustomAction("cannot_load_calendars"),
                Engagement.LongPress,
                Screen.Help,
                form = Radio
            )
            CalendarAccount2.SignInStarted -> AnalyticsProviderEvent(
                Feature.Profile,
                Disagree,
                Dwell,
                Screen.Help,
                origin = Origin.CustomOrigin("cannot_load_calendars"),
                form = Radio
            )
            // Same as SignInStarted except for form TimePicker2, which is the only field telling
            // the two apart.
            CalendarAccount2.SignInCancelled -> AnalyticsProviderEvent(
                Feature.Profile,
                Disagree,
                Dwell,
                Screen.Help,
                origin = Origin.CustomOrigin("cannot_load_calendars"),
                form = TimePicker2
            )
            // AccountUnlinked and AccountLinked differ only in engagement, LongPress here and
            // Dwell below.
            CalendarAccount2.AccountUnlinked -> AnalyticsProviderEvent(
                Home,
                Disagree,
                LongPress,
                Screen.Login,
                origin = Origin.CustomOrigin("error_calendar_fetch_events"),
                form = Radio
            )
            CalendarAccount2.AccountLinked -> AnalyticsProviderEvent(
                Home,
                Disagree,
                Dwell,
                Screen.Login,
                origin = Origin.CustomOrigin("error_calendar_fetch_events"),
                form = Radio
            )
            CalendarAccount2.AccountRefreshed -> AnalyticsProviderEvent(
                Home,
                CustomAction("error_calendar_fetch_events"),
                Dwell,
                Screen.Login,
                form = TimePicker2
            )
            is CalendarAccount2.SignInToAccountErrorButtonTapped -> AnalyticsProviderEvent(
                Feature.Profile,
                Disagree,
                LongPress,
                Screen.Help,
                origin = Origin.CustomOrigin("error_sign_in_process"),
                form = Radio
            )
            is CalendarAccount2.SignInToAccountErrorButtonShown -> AnalyticsProviderEvent(
                Feature.Profile,
                Disagree,
                Dwell,
                Screen.Help,
                origin = Origin.CustomOrigin("error_sign_in_process"),
                form = Radio
            )
            is CalendarAccount2.SignInToAccountErrorShown -> AnalyticsProviderEvent(
                Feature.Profile,
                CustomAction("error_sign_in_process"),
                Dwell,
                Screen.Help,
                form = TimePicker2
            )
            // AccountRemoved and AccountSwitched share the Leave action and carry no text, telling
            // each other apart only by Dwell versus LongPress.
            CalendarAccount2.AccountRemoved -> AnalyticsProviderEvent(
                Home,
                Leave,
                Dwell,
                Screen.Login,
                form = Radio
            )
            CalendarAccount2.AccountSwitched -> AnalyticsProviderEvent(
                Home,
                Leave,
                LongPress,
                Screen.Login,
                form = Radio
            )
        }
    }
}
