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

/*
 * The contact overview's names for its card and logo list; the screen's binding (a ViewBinding in
 * its base) is always an app.binding.ContactListBinding.
 */
internal val androidx.viewbinding.ViewBinding.contactCardView: com.ixsatix.travel.mobileui.contact.multi.ContactCardView
    get() = (this as app.binding.ContactListBinding).contactCard
internal val androidx.viewbinding.ViewBinding.logosRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = (this as app.binding.ContactListBinding).list

/** The actionable card's "more" button, which anchors its popup menu. */
internal val app.binding.ActionableCardBinding.moreButton: android.widget.ImageView get() = moreImageView
