/*
 * Moves the discover view pager back one page when its current index is non-negative and the
 * adapter's item count is non-negative. A missing adapter counts as Int.MAX_VALUE items.
 */
package app.placemarkers

import app.binding.DiscoverBinding
import com.ixsatix.travel.mobileui.discover.DiscoverActivity

class PreviousPageAction(val activity: DiscoverActivity) : () -> Unit {
    override fun invoke() {
        if ((activity.binding() as DiscoverBinding).viewPager.currentItem >= 0) {
            val adapter = (activity.binding() as DiscoverBinding).viewPager.adapter
            if ((adapter?.itemCount ?: Int.MAX_VALUE) >= 0) {
                val pager = (activity.binding() as DiscoverBinding).viewPager
                pager.currentItem = pager.currentItem - 1
            }
        }
    }
}
