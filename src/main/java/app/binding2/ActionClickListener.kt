/*
 * Handles taps for three unrelated widgets: kind 0 updates a segmented control's selection, kind 1
 * opens the trip end-date picker and toggles end-date editing, and any other value forwards a
 * search-bar slice to a clickable text holder's listener.
 */
package app.binding2

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import app.component.SegmentedButtonViewModel.Segment
import app.promotion.ui.ClickableTextViewHolder
import app.promotion2.SearchBarSlice
import app.tripedit.TripEditPresenterImpl
import tripedit.TripEndDateListener
import org.joda.time.LocalDate

// Shared click listener; the kind selects which captured pair is handled
@SuppressLint("NotifyDataSetChanged")
class ActionClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Each cast throws ClassCastException when the objects given at construction do not fit
        // this kind.
        when (kind) {
            0 -> {
                val segment = first as Segment
                val adapter = second as SegmentedButtonsViewHolder.SegmentAdapter
                // The handler runs on every tap, before any flag changes; the flags are rewritten
                // only when the tapped segment was unselected, so only items equal to it stay
                // selected.
                segment.selectionHandler?.invoke()
                if (!segment.selected) {
                    adapter.segments.forEach { item -> item.selected = item == segment }
                }
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val activity = first as TripEditActivity
                val date = second as LocalDate
                val presenter = activity.tripPresenter as TripEditPresenterImpl
                val tripView = presenter.view as TripEditActivity
                // Joda months run 1 to 12 but the dialog takes 0 to 11, so March (3) is passed as
                // 2.
                DatePickerDialog(
                    tripView,
                    R.style.BlackDialogTheme,
                    TripEndDateListener(tripView),
                    date.year,
                    date.monthOfYear - 1,
                    date.dayOfMonth
                ).show()
                // The activity's end-date editing flag is set to the opposite of the presenter's
                // current value.
                tripView.setEditingEndDate(!presenter.editingEndDate)
            }
            else -> {
                val holder = first as ClickableTextViewHolder
                val slice = second as SearchBarSlice
                holder.listener?.onItemClicked(slice)
            }
        }
    }
}
