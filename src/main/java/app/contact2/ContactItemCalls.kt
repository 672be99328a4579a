package app.contact2

import app.tripedit2.TripEndpoint
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate

/** The trip editor's end-point selector under the merged click listener's argument names. */
internal fun TripEditActivity.openTripItemSelector(
    date: LocalDate,
    endpoint: TripEndpoint,
    tripItemPosition: Int?,
    timelineItemId: String?
) = openTripItemSelector(date, endpoint, tripItemPosition, timelineItemId)

/** The question list's row binding and tap listener, as the selection listener reads them. */
internal val com.ixsatix.travel.mobileui.contact.multi.QuestionAdapter.QuestionViewHolder.binding: binding.ViewContactQuestionBinding
    get() = viewBinding
internal val com.ixsatix.travel.mobileui.contact.multi.QuestionAdapter.clickListener: com.ixsatix.travel.mobileui.contact.multi.QuestionAdapter.QuestionClickListener
    get() = clickHandler

/* The contact overview's names for its card and logo list (binding = app.binding.ContactListBinding). */
internal val app.binding.ContactListBinding.contactCardView: com.ixsatix.travel.mobileui.contact.multi.ContactCardView
    get() = contactCard
internal val app.binding.ContactListBinding.logosRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = list
