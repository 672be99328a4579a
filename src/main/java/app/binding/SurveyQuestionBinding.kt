package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.warkiz.tickseekbar.TickSeekBar
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Views of layout/activity_survey_question (built by SurveyQuestionActivity.inflateBinding).
 * SurveyQuestionPresenter names some of them differently; those names are kept as aliases.
 */
class SurveyQuestionBinding(
    private val rootView: LinearLayout,
    @JvmField val bottomView: LinearLayout,
    @JvmField val buttonView: TextView,
    @JvmField val closeButton: ImageView,
    @JvmField val imageView: ImageView,
    @JvmField val logoView: ImageView,
    @JvmField val nameView: TextView,
    @JvmField val questionView: TextView,
    @JvmField val seekBar: TickSeekBar,
    @JvmField val starRatingView: MaterialRatingBar
) : ViewBinding {
    /** The bar holding the submit button. */
    val backgroundView: LinearLayout get() = bottomView
    val submitButton: TextView get() = buttonView
    val supplierNameView: TextView get() = nameView
    val ratingBar: MaterialRatingBar get() = starRatingView

    override fun getRoot(): View = rootView
}
