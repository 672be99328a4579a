package com.ixsatix.travel.mobileui.compose.features.faq

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.emburse.allianz.travel.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.composeFrames
import testing.composeRoot
import testing.startSignedInThroughSaml
import testing.tapMenuRow
import travelstub.BackendStub
import travelstub.faq

/** Job 61: the menu's FAQ entry opens the merchant's published FAQ; a category opens to its questions, a question to its answer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FaqActivityTest {
    private val backend = BackendStub()

    @After
    fun stop() = backend.stop()

    /**
     * With merging on, the texts of a row's children are reported on the row's merged node.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> = composeRoot(activity).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun texts(activity: Activity) = nodes(activity).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun tap(activity: Activity, text: String) {
        // Takes the first node that shows exactly this text, and fails if no node does.
        val node = nodes(activity).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        // The text's own node may not be clickable, so this walks up through its parents to the
        // nearest one that has an OnClick action and runs it.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs frames so the recomposition from the click is visible to the next read.
        composeFrames(activity)
    }

    @Test
    fun theMenuOpensTheMerchantsFaq() {
        val item = JsonObject().apply { addProperty("Question", "How do I claim a taxi?"); addProperty("Answer", "Send the receipt to your manager."); addProperty("Order", 1) }
        val category = JsonObject().apply { addProperty("Title", "Expenses"); addProperty("Order", 1); add("FaqItems", JsonArray().apply { add(item) }) }
        backend.faq("m1", "en").add("Categories", JsonArray().apply { add(category) })
        val app = startSignedInThroughSaml(backend)

        val next = tapMenuRow(app, app.getString(R.string.FAQ))
        assertEquals(FaqActivity::class.java.name, next.component?.className)

        // Builds the activity from the started intent, so its extras reach the FAQ screen.
        val faq = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        composeFrames(faq)
        // The category shows but its question does not until the category is tapped.
        assertTrue(texts(faq).toString(), "Expenses" in texts(faq) && "How do I claim a taxi?" !in texts(faq))
        tap(faq, "Expenses")
        assertTrue(texts(faq).toString(), "How do I claim a taxi?" in texts(faq))
        tap(faq, "How do I claim a taxi?")
        assertTrue(texts(faq).toString(), "Send the receipt to your manager." in texts(faq))
    }
}
