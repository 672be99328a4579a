package timelineui

import app.timeline2.TimelineEmptyButtons
import javax.inject.Inject
import timeline.TimelineSliceEmptyUpcomingViewModel.ButtonViewModel

/** The shortcut buttons of the empty upcoming timeline. */
class EmptyTimelineHelper @Inject constructor(private val emptyButtons: TimelineEmptyButtons) {
    fun buttons(): List<ButtonViewModel> = emptyButtons.buildEmptyButtons()

    fun buildEmptyButtons(): List<ButtonViewModel> = buttons()

    /** The buttons' dependencies, which the button taps use too (EmptyTimelineButtonBridge). */
    val timelineConfig get() = emptyButtons.timelineConfig
    val context get() = emptyButtons.context
    val userLocalRepository get() = emptyButtons.userLocalRepository
}
