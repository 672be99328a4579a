/*
 * Lists the contact questions and highlights at most one row, the one at selectedPosition, with
 * its own colour and a medium typeface. selectedPosition is changed from outside, for example
 * cleared by ContactCardActions, and takes effect only after the adapter is notified. While
 * attached, the adapter keeps a reference to its RecyclerView.
 */
package com.ixsatix.travel.mobileui.contact.multi

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ViewContactQuestionBinding
import com.emburse.allianz.travel.R
import app.contact2.SelectionClickListener
import contact.ContactPresentationModel

class QuestionAdapter(
    items: List<ContactPresentationModel.Question>,
    clickHandler: QuestionClickHandler
) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    /**
     * Null means no row is highlighted; for example, a value of 2 highlights the third row at its
     * next bind.
     */
    var selectedPosition: Int? = null
    /**
     * Set on attach and cleared on detach, so it is non-null only while this adapter is attached.
     */
    var recyclerView: RecyclerView? = null
    val items: List<ContactPresentationModel.Question> = items
    /**
     * Stored under the QuestionClickListener interface, although the constructor requires a
     * QuestionClickHandler.
     */
    val clickHandler: QuestionClickListener = clickHandler

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class QuestionViewHolder(val viewBinding: ViewContactQuestionBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_contact_question, parent, false)
        val questionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.questionTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.questionTextView))
        return QuestionViewHolder(ViewContactQuestionBinding(view as ConstraintLayout, questionTextView))
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val item = items[position]
        holder.viewBinding.apply {
            questionTextView.text = item.question
            // Both branches set the colour and the typeface, so a recycled row never keeps the
            // styling of the row it showed before.
            if (selectedPosition != null && position == selectedPosition) {
                questionTextView.setTextColor(questionTextView.context.getColor(R.color.MenuTextColor))
                questionTextView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                questionTextView.setTextColor(questionTextView.context.getColor(R.color.MenuColor))
                questionTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
            }
            // The listener captures the position at bind time, together with this holder and the
            // item.
            holder.itemView.setOnClickListener(SelectionClickListener(position, this@QuestionAdapter, holder, item))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    interface QuestionClickListener {
        fun onQuestionClicked(position: Int, question: String, supplier: String)
    }
}
