/*
 * Shows one survey question screen, opened either by deep link or by a normal intent. onCreate
 * works out the survey and trip item ids from the intent extras. It then has the presenter's use
 * cases load either one survey or all surveys for the trip item, showing a loading dialog while an
 * observer handles the result. onActivityResult takes a returned comment, stores it as the
 * presenter's draft and, once the presenter holds loaded survey data and a rating, builds answer
 * models and submits them. The presenter and the dialog helpers are injected fields, and onStop
 * stops the presenter and dismisses the loading dialog.
 */
package com.ixsatix.travel.mobileui.survey

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ixsatix.travel.mobileui.messages.MessageTracker
import androidx.viewbinding.ViewBindings
import app.addmanual.ReviewClickListener
import app.binding.SurveyQuestionBinding
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import app.survey.SurveyOptionalObserver
import app.survey.SurveyListObserver
import app.survey.ReviewSubmitObserver
import app.survey.SurveyPresenter
import app.survey.SurveyQuestionPresenter
import app.survey.SurveyView
import app.survey2.GetSurveyUseCase
import app.survey2.GetTripItemSurveysUseCase
import app.survey2.SubmitSurveyAnswersUseCase
import app.timeline4.TimelineEvent
import app.icons.IconDrawableFactory
import app.ui.ClickHandler
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionEnterpriseType
import com.warkiz.tickseekbar.TickSeekBar
import javax.inject.Inject
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import survey.BasePresenterActivity
import survey.SurveyDismissCancelListener
import survey.SurveyDismissClickListener
import survey.presentation.SurveyPresentationModel
import timeline.TimelineSliceCategory

/**
 * The deep link's query parameters arrive as extras, and the deep link library sets
 * "is_deep_link_flag", which onCreate checks to decide which extras to read.
 */
@DeepLink("roadmapp://deeplink/review?reviewId={reviewId}&tripItemId={tripItemId}&reference={reference}")
class SurveyQuestionActivity: BasePresenterActivity(), SurveyView {

    /** The screen's binding, as the presenter and its observers call it. */
    fun binding(): ViewBinding = binding

    /** Tracks survey events through the activity's analytics listener. */
    fun eventTracker(): MessageTracker = MessageTracker(eventTracker)

    /**
     * Called through the SurveyView interface; it simply finishes the activity.
     */
    override fun close() {
        finish()
    }

    /**
     * Every use casts this to SurveyQuestionPresenter, so injecting any other SurveyPresenter
     * implementation would throw ClassCastException in onCreate, onStop and onActivityResult.
     */
    @Inject
    lateinit var surveyPresenter: SurveyPresenter

    /**
     * Shown and dismissed through setLoading, and also dismissed in onStop.
     */
    @Inject
    lateinit var loadingDialog: LoadingDialogController

    /**
     * Used only by showErrorDialog.
     */
    @Inject
    lateinit var errorDialogHelper: ErrorDialogHelper

    override fun getToolbarTitle() = "Review"

    /**
     * Checks each required child in order and updates `id` before every lookup, so the exception
     * names the first missing view. buttonTextView and titleView are only checked for presence and
     * are not passed to SurveyQuestionBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_survey_question, null, false)
        var id = R.id.bottomView
        val bottomView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomView)
        if (bottomView != null) {
            id = R.id.buttonTextView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.buttonTextView) != null) {
                id = R.id.buttonView
                val buttonView = ViewBindings.findChildViewById<TextView>(view, R.id.buttonView)
                if (buttonView != null) {
                    id = R.id.closeButton
                    val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
                    if (closeButton != null) {
                        id = R.id.imageView
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                        if (imageView != null) {
                            id = R.id.logoView
                            val logoView = ViewBindings.findChildViewById<ImageView>(view, R.id.logoView)
                            if (logoView != null) {
                                id = R.id.nameView
                                val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.nameView)
                                if (nameView != null) {
                                    id = R.id.questionView
                                    val questionView = ViewBindings.findChildViewById<TextView>(view, R.id.questionView)
                                    if (questionView != null) {
                                        id = R.id.seekBar
                                        val seekBar = ViewBindings.findChildViewById<TickSeekBar>(view, R.id.seekBar)
                                        if (seekBar != null) {
                                            id = R.id.starRatingView
                                            val starRatingView = ViewBindings.findChildViewById<MaterialRatingBar>(view, R.id.starRatingView)
                                            if (starRatingView != null) {
                                                id = R.id.titleView
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.titleView) != null) {
                                                    return SurveyQuestionBinding(
                                                        view as LinearLayout, bottomView, buttonView, closeButton, imageView,
                                                        logoView, nameView, questionView, seekBar, starRatingView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required children is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // Fails early if the presenter was not injected
        surveyPresenter
    }

    /**
     * Stops the presenter and dismisses any loading dialog that is still showing when the activity
     * leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        (surveyPresenter as SurveyQuestionPresenter).stop()
        loadingDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A normal launch reads the "surveyId" and "tripItemId" extras.
        var surveyId: String? = intent.getStringExtra("surveyId")
        var tripItemId: String? = intent.getStringExtra("tripItemId")
        val reviewNotificationId: String?
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            reviewNotificationId = intent.extras?.getString("reference")
            surveyId = intent.extras?.getString("reviewId")
            tripItemId = intent.extras?.getString("tripItemId") ?: ""
        } else {
            reviewNotificationId = null
        }

        // A null survey id loads every survey for the trip item through SurveyListObserver. A
        // non-null id loads that one survey through SurveyOptionalObserver. Both branches show the
        // error dialog instead when the trip item id is null or empty; for example, a deep link
        // without tripItemId leads to the error dialog.
        val surveyPresentationModel = surveyId
        val entity = surveyPresentationModel
        if (entity == null) {
            // Casts the presenter's view back to this activity, so the presenter's view must be a
            // SurveyQuestionActivity.
            val presenter = surveyPresenter as SurveyQuestionPresenter
            if (tripItemId.isNullOrEmpty()) {
                (presenter.view as SurveyQuestionActivity).showErrorDialog()
            } else {
                (presenter.view as SurveyQuestionActivity).setLoading(true)
                val observer = SurveyListObserver(presenter, reviewNotificationId)
                val params = GetTripItemSurveysUseCase.Params(tripItemId)
                presenter.getTripItemSurveysUseCase.execute(observer, params)
            }
        } else {
            val presenter = surveyPresenter as SurveyQuestionPresenter
            if (tripItemId.isNullOrEmpty()) {
                (presenter.view as SurveyQuestionActivity).showErrorDialog()
            } else {
                (presenter.view as SurveyQuestionActivity).setLoading(true)
                val observer = SurveyOptionalObserver(presenter, reviewNotificationId)
                val params = GetSurveyUseCase.Params(entity, tripItemId)
                presenter.getSurveyUseCase.execute(observer, params)
            }
        }
        // Resolved to a colour int here, while the primary colour below is passed as a resource
        // id.
        val secondaryColor = resources.getColor(R.color.secondary, null)

        // Builds the circular review icon shown on the close button.
        val iconDrawable = IconDrawableFactory.createCircleIconFromResource(
            this,
            R.drawable.ic_review_outline,
            secondaryColor,
            R.color.primary,
            IconDrawableFactory.IconSize.SMALLMEDIUM
        )

        (binding as SurveyQuestionBinding).closeButton.setImageDrawable(iconDrawable)
        // Both tracked events use the Unknown category and are sent before their listeners are
        // attached.
        eventTracker.track(TimelineEvent.SurveyFeedbackEvent.CloseSurveyShown(TimelineSliceCategory.Unknown))
        (binding as SurveyQuestionBinding).closeButton.setOnClickListener(ReviewClickListener(this, 5))
        eventTracker.track(TimelineEvent.SurveyFeedbackEvent.SubmitSurveyShown(TimelineSliceCategory.Unknown))
        (binding as SurveyQuestionBinding).buttonView.setOnClickListener(ClickHandler(this, 5))
    }

    /**
     * Only request code 2 is handled here; any other code goes to the superclass. A result other
     * than RESULT_OK is ignored and leaves the draft unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 2) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A missing result intent or a missing "Comment" extra gives an empty comment.
        val comment = data?.getStringExtra("Comment") ?: ""

        val surveyPresenter = surveyPresenter as SurveyQuestionPresenter
        surveyPresenter.apply {
            // The draft is stored even when nothing below gets submitted.
            this.draftText = comment

            // Submission needs the presenter's progress value; when it is null, only the draft is
            // updated.
            val rating = progressValue
            if (rating != null) {
                val progress = rating

                val surveyData = surveyData
                // Maps each question to an answer model. Text answers take the draft, and rating
                // and star answers pair their steps or stars with the same progress value; yes/no,
                // free text, multi-select and smiley answers are dropped. Example: questions
                // [Rating(5 steps), YesNo, Text] with progress 4 and comment "ok" give [Rating(5,
                // 4), Text("ok")]. Null survey data or questions give an empty list through
                // orEmpty.
                val answers = surveyData?.questions?.mapNotNull { it ->
                    val answer = it.answer
                    val key = it.questionId
                    when (answer) {
                        is SurveyPresentationModel.Question.Answer.YesNoAnswer -> null
                        is SurveyPresentationModel.Question.Answer.FreeTextAnswer -> null
                        is SurveyPresentationModel.Question.Answer.TextAnswer -> {
                            val text = draftText ?: ""
                            SurveyQuestionAnswerEnterpriseModel(key, SurveyQuestionEnterpriseType.Text(text))
                        }
                        is SurveyPresentationModel.Question.Answer.RatingAnswer -> {
                            SurveyQuestionAnswerEnterpriseModel(key, SurveyQuestionEnterpriseType.Rating(answer.steps, progress))
                        }
                        is SurveyPresentationModel.Question.Answer.MultiSelectAnswer -> null
                        is SurveyPresentationModel.Question.Answer.SmileyRatingAnswer -> null
                        is SurveyPresentationModel.Question.Answer.StarRatingAnswer -> {
                            SurveyQuestionAnswerEnterpriseModel(key, SurveyQuestionEnterpriseType.StarRating(answer.stars, progress))
                        }
                    }
                }.orEmpty()

                // Submits only when the survey data, its tripItemId and the presenter's linkId are
                // all non-null; otherwise nothing is sent and no callback is made.
                if (surveyData != null) {
                    val tripItemId = surveyData.tripItemId
                    if (tripItemId != null) {
                        val linkId = linkId
                        if (linkId != null) {
                            val observer = ReviewSubmitObserver(this)
                            val id = surveyData.surveyId
                            sessionCache.execute(observer, SubmitSurveyAnswersUseCase.Params(id, tripItemId, linkId, answers))
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with true in onCreate before a load starts; the dialog is shown with this activity.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * The dialog's callback finishes the activity, so dismissing it leaves the screen.
     */
    fun showErrorDialog() {
        errorDialogHelper.showContentMissingDialog(this) { finish() }
    }

    /**
     * Both the OK button and cancelling the dialog go to survey dismiss listeners that hold this
     * activity.
     */
    fun showReviewNotFoundDialog() {
        AlertDialog.Builder(this, R.style.BlackDialogTheme)
            .setTitle(R.string.Error)
            .setMessage(R.string.ReviewNotFound)
            .setPositiveButton(
                R.string.Ok,
                SurveyDismissClickListener(this)
            )
            .setOnCancelListener(
                SurveyDismissCancelListener(this)
            )
            .create()
            .show()
    }
}
