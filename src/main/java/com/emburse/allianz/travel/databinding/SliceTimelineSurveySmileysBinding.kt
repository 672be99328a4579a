/*
 * Binds the smiley survey slice: a LinearLayout root with three images, a question text, a plain
 * View and five smiley images. inflate creates the tree unattached and passes the root to bind.
 * bind finds all ten views by id and builds the binding from them in declaration order, or throws
 * at the first one absent. Callers get each view as a property and the root through getRoot.
 */
package com.emburse.allianz.travel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R

/** View binding of layout/slice_timeline_survey_smileys.xml. */
class SliceTimelineSurveySmileysBinding private constructor(
    private val rootView: LinearLayout,
    val backgroundViewSmileys: ImageView,
    val triangleViewSmileys: ImageView,
    val closeImageViewSmileys: ImageView,
    val questionTextViewSmileys: TextView,
    val mistyViewSmileys: View,
    val smileyVerySad: ImageView,
    val smileySad: ImageView,
    val smileyNeutral: ImageView,
    val smileyHappy: ImageView,
    val smileyVeryHappy: ImageView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SliceTimelineSurveySmileysBinding {
            // The third argument is false, so inflate hands back the slice root; the optional
            // attach follows by hand.
            val view = inflater.inflate(R.layout.slice_timeline_survey_smileys, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): SliceTimelineSurveySmileysBinding {
            val backgroundViewSmileys = ViewBindings.findChildViewById<ImageView>(view, R.id.backgroundViewSmileys) ?: return missing(view, R.id.backgroundViewSmileys)
            val triangleViewSmileys = ViewBindings.findChildViewById<ImageView>(view, R.id.triangleViewSmileys) ?: return missing(view, R.id.triangleViewSmileys)
            val closeImageViewSmileys = ViewBindings.findChildViewById<ImageView>(view, R.id.closeImageViewSmileys) ?: return missing(view, R.id.closeImageViewSmileys)
            val questionTextViewSmileys = ViewBindings.findChildViewById<TextView>(view, R.id.questionTextViewSmileys) ?: return missing(view, R.id.questionTextViewSmileys)
            // Typed as plain View, so any view class under this id is accepted.
            val mistyViewSmileys = ViewBindings.findChildViewById<View>(view, R.id.mistyViewSmileys) ?: return missing(view, R.id.mistyViewSmileys)
            // The five smileys are found and passed in the order very sad to very happy, the same
            // order as the constructor parameters.
            val smileyVerySad = ViewBindings.findChildViewById<ImageView>(view, R.id.smileyVerySad) ?: return missing(view, R.id.smileyVerySad)
            val smileySad = ViewBindings.findChildViewById<ImageView>(view, R.id.smileySad) ?: return missing(view, R.id.smileySad)
            val smileyNeutral = ViewBindings.findChildViewById<ImageView>(view, R.id.smileyNeutral) ?: return missing(view, R.id.smileyNeutral)
            val smileyHappy = ViewBindings.findChildViewById<ImageView>(view, R.id.smileyHappy) ?: return missing(view, R.id.smileyHappy)
            val smileyVeryHappy = ViewBindings.findChildViewById<ImageView>(view, R.id.smileyVeryHappy) ?: return missing(view, R.id.smileyVeryHappy)
            // Requires the layout root to be a LinearLayout; any other root makes this cast throw.
            return SliceTimelineSurveySmileysBinding(view as LinearLayout, backgroundViewSmileys, triangleViewSmileys, closeImageViewSmileys, questionTextViewSmileys, mistyViewSmileys, smileyVerySad, smileySad, smileyNeutral, smileyHappy, smileyVeryHappy)
        }

        /**
         * Names the missing view by its full resource name, for example package:id/smileyNeutral,
         * so bind throws instead of returning a binding.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
