/*
 * Drives a one-question survey screen. An observer hands bindSurvey a mapped survey, which tints
 * the controls and sets the link id, either from a deep link or by looking up the trip item. It
 * then fills in the supplier, image and question text and shows a slider or a star bar depending
 * on the answer type. surveyData, linkId and progressValue are public state that observers and the
 * activity read and write. stop disposes all four use cases.
 */
package app.survey

import android.content.res.ColorStateList
import android.view.View
import app.survey.RatingChangeListener
import app.binding.SurveyQuestionBinding
import app.carbonfootprint2.ClickActionListener
import app.extensions.loadImage
import app.isos.ActivityClickListener
import app.survey.mapper.SurveyMapper
import app.survey2.GetSurveyUseCase
import app.survey2.GetTripItemSurveysUseCase
import app.survey2.SubmitSurveyAnswersUseCase
import app.timeline4.TimelineEvent
import app.trips.FindTripItemUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import survey.SurveyProgressListener
import survey.presentation.SurveyPresentationModel
import survey.presentation.SurveyPresentationModel.Question.Answer
import survey.presentation.SurveyPresentationModel.Question.Answer.RatingAnswer
import survey.presentation.SurveyPresentationModel.Question.Answer.StarRatingAnswer
import timeline.TimelineSliceCategory
import javax.inject.Inject

/**
 * Parameter names do not follow their types: submitUseCase is the trip item finder used for the
 * link lookup, and disposables is the survey fetcher.
 */
class SurveyQuestionPresenter @Inject constructor(
    view: SurveyQuestionActivity,
    val disposables: GetSurveyUseCase,
    val sessionCache: SubmitSurveyAnswersUseCase,
    val subscription: GetTripItemSurveysUseCase,
    val submitUseCase: FindTripItemUseCase,
    val mapper: SurveyMapper,
) : SurveyPresenter {

    /**
     * Kept as SurveyView, but every method here casts it back to SurveyQuestionActivity.
     */
    val view: SurveyView = view

    var surveyData: SurveyPresentationModel? = null
    /**
     * Set from a deep link in bindSurvey or by SurveyLinkObserver; null means no review target was
     * found.
     */
    var linkId: String? = null
    /**
     * Starts as the question's preset answer for whichever control is shown.
     */
    var progressValue: Int? = null
    var draftText: String? = null

    override fun start() {
        TODO("Not yet implemented")
    }

    /**
     * Disposes each use case, including the trip item lookup that bindSurvey may have started.
     */
    override fun stop() {
        disposables.dispose()
        subscription.dispose()
        sessionCache.dispose()
        submitUseCase.dispose()
    }

    fun bindSurvey(surveyModel: SurveyPresentationModel, deepLinkReviewId: String?) {
        // Stored before validation, so surveyData is set even when the survey turns out to have no
        // question.
        surveyData = surveyModel
        val question = surveyModel.questions.firstOrNull()
        val activity = view as SurveyQuestionActivity

        // Only the first question is shown; a survey with none ends binding with the error dialog.
        if (question == null) {
            activity.setLoading(false)
            activity.showErrorDialog()
            return
        }

        with((activity.binding() as SurveyQuestionBinding).backgroundView) {
            setBackgroundColor(surveyModel.tintColor)
        }

        with((activity.binding() as SurveyQuestionBinding).seekBar) {
            w0 = surveyModel.tintColor
            A0 = surveyModel.tintColor
            invalidate()
        }
        with((activity.binding() as SurveyQuestionBinding).seekBar) {
            d0 = surveyModel.tintColor
            c0 = surveyModel.tintColor
            invalidate()
        }

        (activity.binding() as SurveyQuestionBinding).seekBar.setProgressTrackColor(surveyModel.tintColor)
        (activity.binding() as SurveyQuestionBinding).ratingBar.progressBackgroundTintList = ColorStateList.valueOf(surveyModel.tintColor)
        (activity.binding() as SurveyQuestionBinding).ratingBar.progressTintList = ColorStateList.valueOf(surveyModel.tintColor)

        // A deep-link id is used directly and loading stops at once; otherwise the lookup runs
        // asynchronously and SurveyLinkObserver stops loading.
        if (!deepLinkReviewId.isNullOrEmpty()) {
            linkId = deepLinkReviewId
            activity.setLoading(false)
        } else {
            val tripItemId = surveyModel.tripItemId
            // Without a trip item id there is nothing to look up, so binding stops before any
            // content is filled in.
            if (tripItemId.isNullOrEmpty()) {
                activity.setLoading(false)
                activity.showErrorDialog()
                return
            }
            val observer = SurveyLinkObserver(this)
            // Binding continues below while this lookup is still pending.
            submitUseCase.execute(observer, FindTripItemUseCase.TripItemIdParams(tripItemId))
        }

        surveyModel.supplier?.let {
            (activity.binding() as SurveyQuestionBinding).logoView.loadImage(it.iconUrl, null)
            (activity.binding() as SurveyQuestionBinding).supplierNameView.text = it.name
        }

        val imageUrl = surveyModel.imageUrl
        if (imageUrl != null) {
            (activity.binding() as SurveyQuestionBinding).imageView.loadImage(imageUrl, null)
        }

        (activity.binding() as SurveyQuestionBinding).questionView.text = question.text

        // The answer type decides which control appears; each branch also tracks a shown event.
        when (val questionAnswer: Answer = question.type) {
            is RatingAnswer -> {
                // For example, steps = 5 gives min 1 and max 5, with the slider placed on the
                // preset answer.
                val answerRange = (1..questionAnswer.steps)
                (activity.binding() as SurveyQuestionBinding).seekBar.apply {
                    setMin(answerRange.first.toFloat())
                    setMax(answerRange.last.toFloat())
                    setProgress(questionAnswer.answer.toFloat())
                    visibility = View.VISIBLE
                }
                (activity.binding() as SurveyQuestionBinding).seekBar.setOnClickListener(ClickActionListener(activity, 5))
                (activity.binding() as SurveyQuestionBinding).seekBar.setOnSeekChangeListener(SurveyProgressListener(activity))
                activity.eventTracker().track(TimelineEvent.FeedbackEvent.SliderShown(TimelineSliceCategory.Unknown))
                progressValue = questionAnswer.answer
            }
            is StarRatingAnswer -> {
                // The star count comes from the question, and progress is set to the preset
                // answer.
                val starCount = questionAnswer.stars
                (activity.binding() as SurveyQuestionBinding).ratingBar.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(ActivityClickListener(activity, 4))
                    setOnRatingChangeListener(RatingChangeListener(activity, 3))
                    numStars = starCount
                    progress = questionAnswer.answer
                }
                activity.eventTracker().track(TimelineEvent.FeedbackEvent.RatingBarShown(TimelineSliceCategory.Unknown))
                progressValue = questionAnswer.answer
            }
            else -> {
                // Other answer types are not shown on this screen
                activity.finish()
            }
        }

        (activity.binding() as SurveyQuestionBinding).submitButton.isEnabled = true
        (activity.binding() as SurveyQuestionBinding).submitButton.isClickable = true
        (activity.binding() as SurveyQuestionBinding).submitButton.setBackgroundResource(R.color.white)
    }
}
