/*
 * Binds the survey message slice, whose views are three images, a header text, a question text and
 * a remind button. inflate creates the view tree unattached and forwards its root to bind. bind
 * looks each view up by id and fails at the first one absent; otherwise it returns a binding whose
 * getRoot is that root.
 */
package com.emburse.allianz.travel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R

/** View binding of layout/slice_timeline_survey_message.xml. */
class SliceTimelineSurveyMessageBinding private constructor(
    private val rootView: LinearLayout,
    val backgroundViewMessage: ImageView,
    val triangleViewMessage: ImageView,
    val closeImageViewMessage: ImageView,
    val headerTextViewMessage: TextView,
    val questionTextViewMessage: TextView,
    val remindButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SliceTimelineSurveyMessageBinding {
            // Inflated without attaching, so the returned view is the slice root; it is added to
            // parent afterwards only when asked and only if parent is non-null.
            val view = inflater.inflate(R.layout.slice_timeline_survey_message, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): SliceTimelineSurveyMessageBinding {
            // Lookups run in constructor order, so when several views are absent the error names
            // the earliest of them, starting with backgroundViewMessage.
            val backgroundViewMessage = ViewBindings.findChildViewById<ImageView>(view, R.id.backgroundViewMessage) ?: return missing(view, R.id.backgroundViewMessage)
            val triangleViewMessage = ViewBindings.findChildViewById<ImageView>(view, R.id.triangleViewMessage) ?: return missing(view, R.id.triangleViewMessage)
            val closeImageViewMessage = ViewBindings.findChildViewById<ImageView>(view, R.id.closeImageViewMessage) ?: return missing(view, R.id.closeImageViewMessage)
            val headerTextViewMessage = ViewBindings.findChildViewById<TextView>(view, R.id.headerTextViewMessage) ?: return missing(view, R.id.headerTextViewMessage)
            val questionTextViewMessage = ViewBindings.findChildViewById<TextView>(view, R.id.questionTextViewMessage) ?: return missing(view, R.id.questionTextViewMessage)
            val remindButton = ViewBindings.findChildViewById<Button>(view, R.id.remindButton) ?: return missing(view, R.id.remindButton)
            // The cast fails with ClassCastException unless the layout's root element is a
            // LinearLayout.
            return SliceTimelineSurveyMessageBinding(view as LinearLayout, backgroundViewMessage, triangleViewMessage, closeImageViewMessage, headerTextViewMessage, questionTextViewMessage, remindButton)
        }

        /**
         * The Nothing return type lets the elvis branch return from bind without a value.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
