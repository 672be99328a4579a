package survey

import com.ixsatix.travel.mobileui.survey.CommentActivity

/**
 * Member injection of the survey comment screen (its base BaseToolbarActivity injects it once, when
 * its first context is available). The activity component (app.di.ActivitySubcomponent) must
 * extend this interface.
 */
interface CommentActivityInjector {
    fun inject(activity: CommentActivity)
}

/** The comment screen's analytics listener, which CommentCloseAction notifies after closing it. */
internal val CommentActivity.presenter get() = eventTracker

internal fun app.analytics3.TripNavigationListener.onEvent(event: app.timeline4.TimelineEvent) =
    onResultReceived(event)
