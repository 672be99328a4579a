/*
 * Advances the discover view pager by one page when the current index is non-negative and below
 * the adapter's item count. A missing adapter counts as zero items, so nothing moves.
 */
package app.placemarkers

import app.binding.DiscoverBinding
import com.ixsatix.travel.mobileui.discover.DiscoverActivity

class NextPageAction(val activity: DiscoverActivity) : () -> Unit {
    override fun invoke() {
        val currentItem = (activity.binding() as DiscoverBinding).viewPager.currentItem
        if (currentItem >= 0) {
            val adapter = (activity.binding() as DiscoverBinding).viewPager.adapter
            if (currentItem < (adapter?.itemCount ?: 0)) {
                val pager = (activity.binding() as DiscoverBinding).viewPager
                pager.currentItem = pager.currentItem + 1
            }
        }
    }
}
