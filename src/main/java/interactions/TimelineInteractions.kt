package interactions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The stream of [TimelineInteraction]s, and the deep-link requests not yet handled. */
object TimelineInteractions {
    @JvmField
    val subject: PublishSubject<TimelineInteraction> = PublishSubject.create()

    @JvmField
    val events: Observable<TimelineInteraction> = subject

    @JvmField
    val pending: MutableList<TimelineInteraction.Pending> = mutableListOf()
}
