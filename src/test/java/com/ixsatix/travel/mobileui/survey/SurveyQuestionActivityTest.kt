package com.ixsatix.travel.mobileui.survey

import android.app.Activity
import android.view.MotionEvent
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.emburse.allianz.travel.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import testing.openDeepLink
import testing.settle
import testing.signedInUser
import testing.startApp
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.shareSurvey

/** Job 62: the review link asks the backend's rating question for a trip item and posts the rating and the comment to the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SurveyQuestionActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
        val user = signedInUser(backend)
        user.tripItems["hotel-1"] = JsonParser.parseString("""{"id":"hotel-1","type":"hotel","data":{"name":"Hotel Tejo"}}""").asJsonObject
        backend.shareSurvey().reviews["r1"] = JsonParser.parseString(
            """{"tintHexColor":"#0077CC","imageUrl":null,"supplier":{"iconUrl":"https://img.example/tejo.png","title":"Hotel Tejo"},
               "questions":[{"questionId":"q1","text":"How was your stay?","type":"rating"}]}""").asJsonObject
    }

    @After
    fun stop() = backend.stop()

    /** Opens the review link as the system sends it and returns the survey screen the app starts, once it shows [showing]. */
    private fun openReview(reviewId: String, vararg showing: String): SurveyQuestionActivity {
        val screen = openDeepLink(app, "roadmapp://deeplink/review?reviewId=$reviewId&tripItemId=hotel-1&reference=booking-7").last()
        assertEquals(SurveyQuestionActivity::class.java.name, screen.component?.className)
        return Robolectric.buildActivity(SurveyQuestionActivity::class.java, screen).setup().get().also { waitForTexts(it.window.decorView, *showing) }
    }

    /** Rates [score], taps submit, writes [comment] on the comment screen and sends it. */
    private fun rateAndComment(survey: SurveyQuestionActivity, score: Int, comment: String) {
        survey.findViewById<SeekBar>(R.id.seekBar).progress = score - 1 // the bar runs from 1
        submitAndComment(survey, comment)
    }

    /** Taps submit, writes [comment] on the comment screen and sends it. */
    private fun submitAndComment(survey: SurveyQuestionActivity, comment: String) {
        survey.findViewById<TextView>(R.id.buttonView).performClick()
        val forComment = shadowOf(survey).nextStartedActivityForResult
        assertEquals(CommentActivity::class.java.name, forComment.intent.component?.className)
        val commentScreen = Robolectric.buildActivity(CommentActivity::class.java, forComment.intent).setup().get()
        commentScreen.findViewById<EditText>(R.id.textInputView).setText(comment)
        commentScreen.findViewById<android.view.View>(R.id.submitButton).performClick()
        assertTrue(commentScreen.isFinishing)
        shadowOf(survey).receiveResult(forComment.intent, shadowOf(commentScreen).resultCode, shadowOf(commentScreen).resultIntent)
        waitFor("the backend's answer") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    private fun sent(): JsonObject = backend.shareSurvey().answers.single()

    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun theRatingAndCommentGoToTheBackend() {
        val survey = openReview("r1", "How was your stay?")
        assertEquals("How was your stay?", survey.findViewById<TextView>(R.id.questionView).text.toString())
        assertEquals("Hotel Tejo", survey.findViewById<TextView>(R.id.nameView).text.toString())

        rateAndComment(survey, 4, "Quiet room, slow breakfast")
        assertEquals(JsonParser.parseString(
            """{"reviewId":"r1","tripItemId":"hotel-1","itemId":"booking-7","questions":[
                 {"questionId":"q1","type":"rating","value":{"score":4,"comment":"Quiet room, slow breakfast"}},
                 {"questionId":"q1","type":"text","value":"Quiet room, slow breakfast"}]}"""), sent())
        assertEquals(app.getString(R.string.ReviewSharedWithTravelManager), dialogMessage())
    }

    /** An empty comment is sent as an empty text, with the rating. */
    @Test
    fun anEmptyCommentIsSentAsEmptyText() {
        rateAndComment(openReview("r1", "How was your stay?"), 2, "")
        assertEquals(JsonParser.parseString(
            """[{"questionId":"q1","type":"rating","value":{"score":2,"comment":""}},{"questionId":"q1","type":"text","value":""}]"""),
            sent().get("questions"))
    }

    /** A star question shows its stored answer as that many stars; a tap on the fourth star sends 4. */
    @Test
    @Config(qualifiers = "h1000dp") // room below the question for the stars
    fun aStarQuestionShowsItsStarsAndSendsTheTappedOne() {
        backend.shareSurvey().reviews["r1"]!!.getAsJsonArray("questions")[0].asJsonObject.addProperty("type", "starrating5")
        val survey = openReview("r1", "How was your stay?")
        val stars = survey.findViewById<MaterialRatingBar>(R.id.starRatingView)
        assertEquals(3f, stars.rating) // the stored answer
        val x = stars.paddingLeft + (stars.width - stars.paddingLeft - stars.paddingRight) * 3.25f / 5 // on the fourth star, left of its middle
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, stars.height / 2f, 0))
        }
        submitAndComment(survey, "Fine")
        assertEquals(4, sent().getAsJsonArray("questions")[0].asJsonObject.getAsJsonObject("value").get("score").asInt)
    }

    /** Answers the backend refuses (the review was withdrawn meanwhile) show that they were not saved. */
    @Test
    fun refusedAnswersShowThatTheyWereNotSaved() {
        val survey = openReview("r1", "How was your stay?")
        backend.shareSurvey().reviews.remove("r1")
        rateAndComment(survey, 3, "Fine")
        assertTrue(backend.shareSurvey().answers.isEmpty())
        assertEquals(app.getString(R.string.ReviewsSaveFailureAlertMessage), dialogMessage())
    }

    /** A review the backend does not know shows the missing-content message, which closes the screen. */
    @Test
    fun anUnknownReviewShowsThatItIsNoLongerAvailable() {
        val survey = openReview("r-unknown")
        waitFor("the missing-content message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.ThisInformationIsNoLongerAvailable), dialogMessage())
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.button1).performClick()
        settle()
        assertTrue(survey.isFinishing)
    }
}
