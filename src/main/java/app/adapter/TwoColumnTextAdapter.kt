/*
 * Shows pairs of strings as rows with two text columns, pairing firstColumn[i] with
 * secondColumn[i]. The constructor trims both lists to the shorter length so every row index is
 * valid in both. It also precomputes the longest first-column string, which each bound row puts
 * into its firstTextPlaceHolder view alongside the actual texts.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.transaction.save.ViewInflater
import app.binding.ViewTwoColumnsTextElementBinding
import com.emburse.allianz.travel.R
import javax.inject.Inject

class TwoColumnTextAdapter @Inject constructor(context: Context,
                                               firstColumn: List<String>,
                                               secondColumn: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Inside these initializers, firstColumn and secondColumn still name the constructor
     * parameters, so each list is cut to the other's original size: sizes 5 and 3 become 3 and 3,
     * and equal sizes are kept.
     */
    private val firstColumn = if (firstColumn.size > secondColumn.size)
        firstColumn.take(secondColumn.size) else firstColumn

    private val secondColumn = if (secondColumn.size > firstColumn.size)
        secondColumn.take(firstColumn.size) else secondColumn

    /**
     * Taken from the trimmed list, so a long first entry past the cut is ignored. It is null only
     * when the list is empty, and then getItemCount is 0 and bind never reads it.
     */
    private val longestText = this.firstColumn.maxByOrNull { it.length }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount() = firstColumn.size


    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TwoColumnTextViewHolder

        val firstText = firstColumn[position]
        val secondText = secondColumn[position]

        val binding = viewHolder.binding

        // Every row receives the same longest string here, so this view's content is identical
        // across all rows.
        binding.firstTextPlaceHolder.text = longestText

        binding.firstText.text = firstText
        binding.secondText.text = secondText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parentView = ViewInflater.inflate(parent, "parent", R.layout.view_two_colums_text_element, parent, false)

        val firstTextView = ViewBindings.findChildViewById<TextView>(parentView, R.id.firstText)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.firstText))
        val firstTextPlaceHolderView = ViewBindings.findChildViewById<TextView>(parentView, R.id.firstTextPlaceHolder)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.firstTextPlaceHolder))
        val secondTextView = ViewBindings.findChildViewById<TextView>(parentView, R.id.secondText)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.secondText))
        val binding = ViewTwoColumnsTextElementBinding(
                root = parentView as ConstraintLayout,
                firstText = firstTextView,
                firstTextPlaceHolder = firstTextPlaceHolderView,
                secondText = secondTextView
        )

        return TwoColumnTextViewHolder(binding)
    }

    inner class TwoColumnTextViewHolder(val binding: ViewTwoColumnsTextElementBinding) : RecyclerView.ViewHolder(binding.root)
}
