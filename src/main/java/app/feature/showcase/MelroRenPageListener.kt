package app.feature.showcase

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType

/**
 * Feature Showcase page change listener
 *
 * @param types showcase types, one per page
 * @param fragment parent dialog to update on the last page
 */
class MelroRenPageListener(
    private val types: List<MelroRenEnterpriseType>,
    private val fragment: MelroRenDialogFragment
) : ViewPager2.OnPageChangeCallback() {

    /**
     * position is zero-based. With 3 types, only position 2 (nextPosition 3) swaps skip for done
     * and tracks. With an empty list every page counts as last.
     */
    override fun onPageSelected(position: Int) {
        val nextPosition = position + 1
        if (nextPosition < types.size) {
            return
        }

        // Needs fragment.binding to be set already, or the lateinit access throws.
        with(fragment.binding) {
            skipButton.visibility = View.GONE
            doneButton.visibility = View.VISIBLE
        }

        fragment.analytics().track(TimelineEvent.ActionableEvent.TimelineLoaded)
    }
}
