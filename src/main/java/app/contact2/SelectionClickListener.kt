/*
 * Moves the single selection in a question list to the tapped row. A tap on the row that is
 * already selected does nothing. Otherwise the previously selected title is restyled to normal and
 * the tapped title to medium. The adapter's selectedPosition is updated and the adapter's click
 * listener receives the question's id, text and supplier.
 */
package app.contact2

import android.graphics.Typeface
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.contact.multi.QuestionAdapter
import contact.ContactPresentationModel

class SelectionClickListener(private val position: Int, private val adapter: QuestionAdapter, private val holder: QuestionAdapter.QuestionViewHolder, private val item: ContactPresentationModel.Question) :
    View.OnClickListener {

    override fun onClick(v: View) {
        adapter.let { it ->
            holder.let { vh ->
                val question = item
                val lastSelectedPosition = it.selectedPosition
                val nextSelectedPosition = position
                // With no selection yet (null), the first tap always goes through; for example,
                // with row 2 selected, tapping 2 returns here and tapping 5 continues.
                if (lastSelectedPosition != null && nextSelectedPosition == lastSelectedPosition) {
                    return
                }

                val binding = vh.binding
                val lastPosition = it.selectedPosition
                val titleText = binding.questionTextView

                if (lastPosition != null) {
                    // This is null when the recycler view is not set, or when the previous row has
                    // no view holder bound at that position; its restyle is then skipped.
                    val lastTitleText = (it.recyclerView?.findViewHolderForAdapterPosition(lastPosition) as? QuestionAdapter.QuestionViewHolder)?.binding?.questionTextView
                    if (lastTitleText != null) {
                        lastTitleText.setTextColor(lastTitleText.context.getColor(R.color.MenuColor))
                        lastTitleText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                    }
                }

                it.selectedPosition = null
                it.selectedPosition = nextSelectedPosition

                // The tapped row is highlighted with MenuTextColor and the medium sans-serif face,
                // the opposite of the reset applied above.
                titleText.setTextColor(titleText.context.getColor(R.color.MenuTextColor))
                titleText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))

                it.clickListener.onQuestionClicked(question.id, question.question, question.supplier)
            }
        }
    }
}
