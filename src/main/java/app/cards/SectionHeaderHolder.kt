/*
 * Binds a section header title, capitalizing its first character.
 */
package app.cards

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.emburse.allianz.travel.R
import timeline.TimelineSliceSectionHeaderViewModel
import timeline.TimelineSliceViewModel

@StabilityInferred(parameters = 1)
class SectionHeaderHolder(containerView: View) : BaseCardViewHolder<TimelineSliceSectionHeaderViewModel>(containerView) {

    override fun bind(item: TimelineSliceViewModel) {
        bindItem(item as TimelineSliceSectionHeaderViewModel)
    }

    override fun bindItem(t: TimelineSliceSectionHeaderViewModel) {
        val d = containerView
        var textView = d.findViewById<TextView>(R.id.textView)
        // Only a lowercase first letter changes, using the default locale: "today" becomes
        // "Today", and "1 day" stays as is.
        textView.text = t.text.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString() }
        d.visibility = t.index
    }
}
