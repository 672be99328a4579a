/*
 * Binds the yes/no survey slice: a LinearLayout root with three images, header and question texts,
 * a plain View and four buttons, two of which are named as the selected yes and no. inflate builds
 * the tree unattached and passes its root to bind. bind resolves all ten views by id in
 * declaration order and throws at the first one absent; getRoot then returns that root.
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

/** View binding of layout/slice_timeline_survey_yes_no.xml. */
class SliceTimelineSurveyYesNoBinding private constructor(
    private val rootView: LinearLayout,
    val backgroundViewYesNo: ImageView,
    val triangleViewYesNo: ImageView,
    val closeImageViewYesNo: ImageView,
    val headerTextViewYesNo: TextView,
    val questionTextViewYesNo: TextView,
    val mistyViewYesNo: View,
    val yesButton: Button,
    val noButton: Button,
    val selectedYesButton: Button,
    val selectedNoButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SliceTimelineSurveyYesNoBinding {
            // Never attaches during inflation, which would make inflate return parent; the next
            // line attaches by hand when requested.
            val view = inflater.inflate(R.layout.slice_timeline_survey_yes_no, parent, false)
            // Nothing happens here when parent is null, whatever attachToParent says.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): SliceTimelineSurveyYesNoBinding {
            val backgroundViewYesNo = ViewBindings.findChildViewById<ImageView>(view, R.id.backgroundViewYesNo) ?: return missing(view, R.id.backgroundViewYesNo)
            val triangleViewYesNo = ViewBindings.findChildViewById<ImageView>(view, R.id.triangleViewYesNo) ?: return missing(view, R.id.triangleViewYesNo)
            val closeImageViewYesNo = ViewBindings.findChildViewById<ImageView>(view, R.id.closeImageViewYesNo) ?: return missing(view, R.id.closeImageViewYesNo)
            val headerTextViewYesNo = ViewBindings.findChildViewById<TextView>(view, R.id.headerTextViewYesNo) ?: return missing(view, R.id.headerTextViewYesNo)
            val questionTextViewYesNo = ViewBindings.findChildViewById<TextView>(view, R.id.questionTextViewYesNo) ?: return missing(view, R.id.questionTextViewYesNo)
            // Looked up as a plain View, so the id may belong to any view class.
            val mistyViewYesNo = ViewBindings.findChildViewById<View>(view, R.id.mistyViewYesNo) ?: return missing(view, R.id.mistyViewYesNo)
            // All four buttons are required: a layout that has yesButton but lacks
            // selectedYesButton still fails at that later lookup.
            val yesButton = ViewBindings.findChildViewById<Button>(view, R.id.yesButton) ?: return missing(view, R.id.yesButton)
            val noButton = ViewBindings.findChildViewById<Button>(view, R.id.noButton) ?: return missing(view, R.id.noButton)
            val selectedYesButton = ViewBindings.findChildViewById<Button>(view, R.id.selectedYesButton) ?: return missing(view, R.id.selectedYesButton)
            val selectedNoButton = ViewBindings.findChildViewById<Button>(view, R.id.selectedNoButton) ?: return missing(view, R.id.selectedNoButton)
            // The root cast needs a LinearLayout; arguments go in the same order as the lookups
            // above.
            return SliceTimelineSurveyYesNoBinding(view as LinearLayout, backgroundViewYesNo, triangleViewYesNo, closeImageViewYesNo, headerTextViewYesNo, questionTextViewYesNo, mistyViewYesNo, yesButton, noButton, selectedYesButton, selectedNoButton)
        }

        /**
         * Throws a NullPointerException naming the id, for instance package:id/noButton; its
         * Nothing type lets the elvis branches compile as returns.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
