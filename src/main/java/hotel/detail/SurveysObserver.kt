/*
 * Reveals the survey area when the survey list for a trip item is non-empty. The second list and
 * the reset button become visible, and the button gets an outlined add icon in the theme color.
 * Its clicks go to a MultiClickListener for the trip item, and a shown event is tracked. An empty
 * list leaves the area untouched, and errors are only logged.
 */
package hotel.detail

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import app.binding.DetailScreenBinding
import w7.MultiClickListener
import app.icons.IconDrawableFactory
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
import app.util2.DensityUtils

class SurveysObserver(
    private val host: HotelDetailPresenterImpl,
    private val tripItemId: String,
) : DisposableSingleObserver<Any>() {

    override fun onSuccess(t: Any) {
        val list = t as List<*>
        // The raw list is logged with the trip item ID for every result, empty or not.
        Logger.log("surveys: for tripItemId: $tripItemId -> $list")
        if (list.isNotEmpty()) {
            val view = host.view as HotelDetailActivity
            val binding = view.binding as DetailScreenBinding
            binding.secondList.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
            // The color is read with a null theme, from resources rather than the current theme.
            val color = view.resources.getColor(R.color.CylafenColor, null)
            val button = binding.resetButton
            val drawable = IconDrawableFactory.createOutlinedWhiteIcon(
                button.mCtx,
                R.drawable.ic_add,
                Color.BLACK,
                color,
                IconDrawableFactory.IconSize.MEDIUM
            )
            button.subImageView.setImageDrawable(drawable)
            // The 7 dp padding is converted to pixels and truncated to a whole number by toInt.
            val padding = DensityUtils.dpToPx(button.mCtx, 7f).toInt()
            // Bottom margin of the icon follows the button's own bottom margin
            button.iconView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(
                    padding,
                    padding,
                    padding,
                    (button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
            }
            // Invalidate and requestLayout ask for a redraw and a new layout pass so the new
            // drawable and margins are applied.
            button.invalidate()
            button.requestLayout()
            binding.resetButton.setOnClickListener(MultiClickListener(0, view, tripItemId))
            val activity = host.view as HotelDetailActivity
            activity.analytics.track(TimelineEvent.DragEvent.HotelSurveyShown)
        }
    }

    override fun onError(e: Throwable) {
        Logger.error(e)
    }
}
