/*
 * Click handler for one row of the trip item list: it moves the visible check mark to the clicked
 * row, then forwards the row's item and position to the adapter's listener.
 */
package tripedit

import android.view.View
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemAdapter
import app.trips2.TripEditItemViewModel

class TripEditItemClickListener(private val adapter: TripItemAdapter,
                                private val holder: TripItemAdapter.TripItemViewHolder,
                                private val item: TripEditItemViewModel,
                                private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Move the check mark from the previously selected row to this one
        adapter.selectedHolder?.binding?.checkMarkImageView?.visibility = View.GONE
        holder.binding.checkMarkImageView.visibility = View.VISIBLE
        // The listener is optional; with none set, the click only changes the check marks.
        adapter.listener?.onItemClick(item, position)
    }

}
