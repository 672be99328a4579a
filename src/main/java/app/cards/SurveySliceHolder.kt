/*
 * Shows a trip survey inside a timeline card one unanswered question at a time and reports what is
 * shown, answered or dismissed to the analytics tracker. bind stores the survey and its analytics
 * model. refreshSurvey then picks the first question whose answer type has no answer, and
 * createAnswerView inflates the layout for that question type. Click handlers write the chosen
 * answer into the question's answerType, changing the shared Survey in place, report it, rebuild
 * the view with refreshSurvey and notify the Callbacks. When no question is left, a thank-you
 * message fades out and onSurveyCompleted fires; bind must run first, since analyticsModel is
 * lateinit.
 */
package app.cards

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import app.analytics.AnalyticsProviderEvent
import app.analytics3.AnalyticsTracker
import app.extensions.setOnSafeClickListener
import app.timeline4.TimelineEvent
import app.ixrelix.IxreLixModel
import app.ui.base.BaseAnimatorListener
import com.emburse.allianz.travel.R
import com.emburse.allianz.travel.databinding.SliceTimelineSurveyFreeTextBinding
import com.emburse.allianz.travel.databinding.SliceTimelineSurveyMessageBinding
import com.emburse.allianz.travel.databinding.SliceTimelineSurveySmileysBinding
import com.emburse.allianz.travel.databinding.SliceTimelineSurveyYesNoBinding
import timeline.Survey
import timeline.Survey.SurveyQuestion
import timeline.TimelineSliceSurveyViewModel
import timeline.TimelineSliceViewModel

class SurveySliceHolder(
        private val context: Context,
        containerView: View,
        val listener: Callbacks?,
        private val eventBus: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceSurveyViewModel>(containerView) {

    /**
     * Width of the default display in pixels, read once when the holder is created.
     */
    val screenWidth: Int
    private val container: FrameLayout = containerView.findViewById(R.id.surveyContainer)

    /**
     * Handlers change its questions' answerType in place, so this object is what refreshSurvey
     * filters to find the questions still open.
     */
    var survey: Survey? = null
    /**
     * Tint for the card background, triangle and button text; null leaves the layouts' own
     * colours. bind fills it from the survey's count.
     */
    private var accentColor: Int? = null
    /**
     * Set in bind; createAnswerView and sendAnalytics read it, so calling them before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analyticsModel: IxreLixModel
    var surveyId: String? = null
    private var surveyName: String? = null

    init {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
        screenWidth = point.x
    }

    /** The trip of the survey shown (kept in surveyName). */
    val tripId: String? get() = surveyName

    companion object {
        /** Reports the answer of [question] on [holder]'s survey (the click handlers' entry). */
        fun trackAnswer(holder: SurveySliceHolder, question: SurveyQuestion) = holder.trackAnswer(question)
    }

    interface Callbacks {
        fun onSurveyCompleted(survey: Survey)
        fun onSurveyAnswered(id: String?, tripId: String?)
    }

    /**
     * The fields are set before any view is built because createAnswerView reads analyticsModel
     * and accentColor. A survey with no open questions, or a null list, only clears the card:
     * unlike refreshSurvey, this shows no thank-you message and does not call onSurveyCompleted.
     */
    fun bind(model: TimelineSliceSurveyViewModel) {
        analyticsModel = model.analyticsModel
        model.survey.let { s ->
            surveyId = s.surveyId
            surveyName = s.tripId
            accentColor = s.count
            survey = s
            val questions = s.questions?.filter { q -> !q.answerType.hasAnswer() }
            if (questions != null && questions.isNotEmpty()) refreshSurvey() else container.removeAllViews()
        }
    }

    override fun bindModel(model: TimelineSliceViewModel) {
        bind(model as TimelineSliceSurveyViewModel)
    }

    private fun createAnswerView(question: SurveyQuestion): android.view.ViewGroup {
        // Runs on every build, so each rebuild after an answer, and the final thank-you message
        // too, reports its own shown event with the question text.
        eventBus.onResultReceived(TimelineEvent.ActionableEvent.SurveySliceShown(analyticsModel.isUpcoming, AnalyticsProviderEvent.Action.SurveyQuestion(question.text), analyticsModel.timelineItemType, analyticsModel.reference))
        return when (val type = question.answerType) {
            is SurveyQuestion.QuestionType.Message -> {
                val answerView = LayoutInflater.from(context).inflate(R.layout.slice_timeline_survey_message, container, false)
                val binding = SliceTimelineSurveyMessageBinding.bind(answerView)

                accentColor?.let { color ->
                    binding.backgroundViewMessage.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                    binding.triangleViewMessage.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                }

                binding.headerTextViewMessage.text = question.text
                // Here the question text is the header and additionalText the body; the YesNo
                // layout puts them the other way round.
                binding.questionTextViewMessage.text = type.additionalText
                // Closing a message only reports and rebuilds; unlike the other types, it does not
                // call onSurveyAnswered.
                binding.closeImageViewMessage.setOnSafeClickListener {
                    sendAnalytics("close", question.text)
                    refreshSurvey()
                }
                binding.root
            }
            is SurveyQuestion.QuestionType.YesNo -> {
                val answerView = LayoutInflater.from(context).inflate(R.layout.slice_timeline_survey_yes_no, container, false)
                val binding = SliceTimelineSurveyYesNoBinding.bind(answerView)

                accentColor?.let { color ->
                    binding.backgroundViewYesNo.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                    binding.triangleViewYesNo.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                    binding.selectedYesButton.setTextColor(color)
                    binding.selectedNoButton.setTextColor(color)
                }

                binding.headerTextViewYesNo.text = type.additionalText
                binding.questionTextViewYesNo.text = question.text

                // copy keeps additionalText and sets only the answer. For yes, the actions hide
                // yesButton, show selectedYesButton and noButton, and hide selectedNoButton; the
                // no button mirrors this.
                bindTargetClick(binding.yesButton,
                        actions = clickableTargets(binding.yesButton, binding.selectedYesButton, binding.noButton, binding.selectedNoButton),
                        mistyView = binding.mistyViewYesNo,
                        question = question,
                        questionType = type.copy(answer = true))

                bindTargetClick(binding.noButton,
                        actions = clickableTargets(binding.noButton, binding.selectedNoButton, binding.yesButton, binding.selectedYesButton),
                        mistyView = binding.mistyViewYesNo,
                        question = question,
                        questionType = type.copy(answer = false))

                // Reports "close" and rebuilds without writing any answer into the question.
                binding.closeImageViewYesNo.setOnSafeClickListener {
                    sendAnalytics("close", question.text)
                    refreshSurvey()
                    listener?.onSurveyAnswered(surveyId, surveyName)
                }
                binding.root
            }
            is SurveyQuestion.QuestionType.FreeText -> {
                val answerView = LayoutInflater.from(context).inflate(R.layout.slice_timeline_survey_free_text, container, false)

                val binding = SliceTimelineSurveyFreeTextBinding.bind(answerView)

                accentColor?.let { color ->
                    binding.backgroundViewFreeText.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                    binding.triangleViewFreeText.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                    binding.submitButton.setTextColor(color)
                }

                binding.questionTextViewFreeText.text = question.text
                binding.answerFreeText.hint = type.placeholderText

                // Submit is enabled only while the field holds text; TextUtils.isEmpty also treats
                // a null Editable as empty.
                binding.answerFreeText.addTextChangedListener { s ->
                    binding.submitButton.isEnabled = !TextUtils.isEmpty(s)
                }

                // Rebuilds and notifies the listener the same way an answer does, but leaves the
                // question unanswered and reports "remind_later".
                binding.remindButton.setOnSafeClickListener {
                    refreshSurvey()
                    listener?.onSurveyAnswered(surveyId, surveyName)
                    sendAnalytics("remind_later", question.text)
                }

                binding.submitButton.setOnSafeClickListener {
                    // The new FreeText keeps the placeholder and carries the typed text. It is
                    // stored on the question before trackAnswer, which reads answerType to choose
                    // "submit" or "submit_without_comments".
                    val answeredQuestion = SurveyQuestion.QuestionType.FreeText(type.placeholderText, binding.answerFreeText.text.toString())
                    question.answerType = answeredQuestion
                    trackAnswer(question)
                    refreshSurvey()
                    listener?.onSurveyAnswered(surveyId, surveyName)
                }

                binding.closeImageViewFreeText.setOnSafeClickListener {
                    refreshSurvey()
                    listener?.onSurveyAnswered(surveyId, surveyName)
                    sendAnalytics("close", question.text)
                }
                binding.root
            }
            is SurveyQuestion.QuestionType.SmileyRating -> {
                val answerView = LayoutInflater.from(context).inflate(R.layout.slice_timeline_survey_smileys, container, false)
                val binding = SliceTimelineSurveySmileysBinding.bind(answerView)

                accentColor?.let { color ->
                    binding.backgroundViewSmileys.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                    binding.triangleViewSmileys.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
                }

                binding.questionTextViewSmileys.text = question.text

                // The order matters: a smiley's index here, from 0 for very sad to 4 for very
                // happy, becomes its SmileyRating answer. trackAnswer turns that answer into
                // options[index], so options needs at least five entries.
                val targets = listOf(binding.smileyVerySad, binding.smileySad, binding.smileyNeutral, binding.smileyHappy, binding.smileyVeryHappy)

                targets.forEachIndexed { index: Int, smileyView: ImageView ->
                    bindTargetClick(view = smileyView,
                            targets = targets,
                            mistyView = binding.mistyViewSmileys,
                            question = question,
                            questionType = SurveyQuestion.QuestionType.SmileyRating(type.options, index))
                }

                binding.closeImageViewSmileys.setOnSafeClickListener {
                    refreshSurvey()
                    listener?.onSurveyAnswered(surveyId, surveyName)
                    sendAnalytics("close", question.text)
                }
                binding.root
            }
        }
    }

    /**
     * Maps the stored answer to an analytics label and falls back to "close" when the answer is
     * null or the type is Message. For example, YesNo with answer false gives "no", SmileyRating
     * with answer 3 and options [a, b, c, d, e] gives "d", and FreeText with an empty answer gives
     * "submit_without_comments".
     */
    fun trackAnswer(question: SurveyQuestion) {
        val action = when (val answer = question.answerType) {
            is SurveyQuestion.QuestionType.YesNo -> answer.answer?.let { if (it) "yes" else "no" }
            is SurveyQuestion.QuestionType.SmileyRating -> answer.answer?.let { answer.options[it] }
            is SurveyQuestion.QuestionType.FreeText -> answer.answer?.let { if (it.isEmpty()) "submit_without_comments" else "submit" }
            is SurveyQuestion.QuestionType.Message -> null
        } ?: "close"

        sendAnalytics(action, question.text)
    }

    /**
     * Sends SurveySliceTapped with the answer label and the question text as origin, plus the
     * upcoming flag, item type and reference from analyticsModel.
     */
    fun sendAnalytics(answer: String, question: String) {
        val timelineEvent = analyticsModel.run {
            TimelineEvent.ActionableEvent.SurveySliceTapped(isUpcoming, AnalyticsProviderEvent.Action.SurveyAnswer(answer), AnalyticsProviderEvent.Origin.SurveyOrigin(question), timelineItemType, reference)
        }
        eventBus.onResultReceived(timelineEvent)
    }

    fun refreshSurvey() {
        // A null survey or question list counts as nothing left and leads to the thank-you branch.
        val unansweredQuestions = survey?.questions?.filter { q -> !q.answerType.hasAnswer() } ?: emptyList()
        // Old views go first, so the container holds one view at a time, even when called from a
        // click on the view being replaced.
        container.removeAllViews()
        when (unansweredQuestions.isNotEmpty()) {
            true -> container.addView(createAnswerView(unansweredQuestions.first()))
            else -> {
                // The thank-you screen reuses the Message layout, with a question built here from
                // two string resources.
                val question = Survey.SurveyQuestion.QuestionType.Message(
                        context.getString(R.string.TogetherMakingBetter))
                val questionView = createAnswerView(SurveyQuestion("", question, context.getString(R.string.ThanksForYourFeedback)))

                // Waits 2000 ms, fades to transparent over 200 ms and then empties the container,
                // so the card ends blank.
                questionView.animate().setStartDelay(2000).alpha(0f).setDuration(200).setListener(object : BaseAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        container.removeAllViews()
                    }
                })
                container.addView(questionView)
                // Fires as soon as the thank-you view is added, not when the fade ends.
                survey?.let { listener?.onSurveyCompleted(it) }
            }
        }
    }

    // Hides the tapped button, shows its selected state and resets the other button.
    private fun clickableTargets(tapped: TextView, selectionA: TextView, selectionB: TextView, misty: TextView): List<Runnable> = listOf(
            Runnable { tapped.visibility = View.INVISIBLE },
            Runnable { selectionA.visibility = View.VISIBLE },
            Runnable { selectionB.visibility = View.VISIBLE },
            Runnable { misty.visibility = View.INVISIBLE }
    )

    /**
     * Shared by the YesNo buttons, which pass actions, and the smileys, which pass targets; the
     * list a caller leaves out defaults to empty.
     */
    private fun bindTargetClick(view: View, actions: List<Runnable> = emptyList(), targets: List<View> = emptyList(), mistyView: View, question: SurveyQuestion, questionType: SurveyQuestion.QuestionType) {
        view.setOnSafeClickListener {
            actions.forEach {
                it.run()
            }
            targets.forEach { target ->
                target.isSelected = target == view
            }
            mistyView.visibility = View.VISIBLE

            // The answer is written before trackAnswer, which reads answerType for its label. It
            // must also precede refreshSurvey, which then filters this question out and shows the
            // next one; the listener hears of it last, after the view is rebuilt.
            question.answerType = questionType
            trackAnswer(question)
            refreshSurvey()
            listener?.onSurveyAnswered(surveyId, surveyName)
        }
    }
}
