/*
 * Binds the free-text survey slice: inflate builds the view tree and passes its root to bind. bind
 * looks up seven required views, from the background image to the remind button, and throws at the
 * first one that is absent. The finished binding exposes them as properties and returns the
 * LinearLayout root through getRoot.
 */
package com.emburse.allianz.travel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R

/** View binding of layout/slice_timeline_survey_free_text.xml. */
class SliceTimelineSurveyFreeTextBinding private constructor(
    private val rootView: LinearLayout,
    val backgroundViewFreeText: ImageView,
    val triangleViewFreeText: ImageView,
    val closeImageViewFreeText: ImageView,
    val questionTextViewFreeText: TextView,
    val answerFreeText: EditText,
    val submitButton: Button,
    val remindButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SliceTimelineSurveyFreeTextBinding {
            // Passing false keeps inflate returning the slice itself rather than parent, which
            // bind needs as its root.
            val view = inflater.inflate(R.layout.slice_timeline_survey_free_text, parent, false)
            // A null parent skips attaching without error, even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): SliceTimelineSurveyFreeTextBinding {
            val backgroundViewFreeText = ViewBindings.findChildViewById<ImageView>(view, R.id.backgroundViewFreeText) ?: return missing(view, R.id.backgroundViewFreeText)
            val triangleViewFreeText = ViewBindings.findChildViewById<ImageView>(view, R.id.triangleViewFreeText) ?: return missing(view, R.id.triangleViewFreeText)
            val closeImageViewFreeText = ViewBindings.findChildViewById<ImageView>(view, R.id.closeImageViewFreeText) ?: return missing(view, R.id.closeImageViewFreeText)
            val questionTextViewFreeText = ViewBindings.findChildViewById<TextView>(view, R.id.questionTextViewFreeText) ?: return missing(view, R.id.questionTextViewFreeText)
            val answerFreeText = ViewBindings.findChildViewById<EditText>(view, R.id.answerFreeText) ?: return missing(view, R.id.answerFreeText)
            val submitButton = ViewBindings.findChildViewById<Button>(view, R.id.submitButton) ?: return missing(view, R.id.submitButton)
            val remindButton = ViewBindings.findChildViewById<Button>(view, R.id.remindButton) ?: return missing(view, R.id.remindButton)
            // Casting view to LinearLayout requires the layout root to be one; the arguments
            // follow the constructor's order.
            return SliceTimelineSurveyFreeTextBinding(view as LinearLayout, backgroundViewFreeText, triangleViewFreeText, closeImageViewFreeText, questionTextViewFreeText, answerFreeText, submitButton, remindButton)
        }

        /**
         * Never returns. For example, a layout without submitButton makes bind throw a
         * NullPointerException whose message ends in the resource name package:id/submitButton.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
