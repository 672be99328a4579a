/*
 * A toolbar screen for entering a review comment: inflateBinding builds a RoadmapBinding from the
 * layout's submit button and text input, and onCreate then sets the toolbar icon, title and close
 * action, logs two analytics events and attaches a click listener to the submit button.
 */
package com.ixsatix.travel.mobileui.survey

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import address.ui.MultiActionClickListener
import app.binding.RoadmapBinding
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import survey.BaseToolbarActivity
import survey.CommentCloseAction
import toolbar.setCloseAction

class CommentActivity: BaseToolbarActivity() {
    override fun getToolbarTitle() = "Review Comment"

    /**
     * Inflates with no parent and checks each required child in turn. `id` always holds the view
     * being checked, so if a lookup returns null the exception names that view: a missing text
     * input reports textInputView, not submitButton.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_comment, null, false)
        var id = R.id.submitButton
        val button = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.submitButton)
        if (button != null) {
            id = R.id.textInputView
            val text = ViewBindings.findChildViewById<EditText>(view, R.id.textInputView)
            if (text != null) {
                return RoadmapBinding(view as CoordinatorLayout, button, text)
            }
        }
        // Reached only when a required child is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to black when the launching intent has no "color" extra; the value is used
        // only for the status bar icon colour.
        val color: Int = intent.getIntExtra("color", Color.BLACK)
        val title = getString(R.string.Review) ?: ""
        setViewIcon()
        setTextTitle(title)
        setCloseAction(R.drawable.ic_review_outline, R.string.Close, CommentCloseAction(this))

        // The two tracked events bracket the status bar colour call, in this order.
        eventTracker.track(TimelineEvent.CommentFeedbackEvent.EnterCommentFeedbackView)
        setStatusBarIconColorBy(color)
        eventTracker.track(TimelineEvent.CommentFeedbackEvent.EnterCommentFeedbackValidationView)
        (binding as RoadmapBinding).button.setOnClickListener(MultiActionClickListener(this, 3))
    }

}
