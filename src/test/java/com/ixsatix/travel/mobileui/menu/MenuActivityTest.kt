/*
 * Checks the menu after a SAML sign-in whose start-up tasks fetch merchant m1's menu links.
 * Entries with subMenu true go only to SubMenuActivity, and the rest show in order of their order
 * field. The test taps a web link, a punch-out link and the useful-links row in turn, reading each
 * intent the app starts. rows reads the list rows, and rowView finds a row's clickable parent.
 */
package com.ixsatix.travel.mobileui.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.emburse.allianz.travel.R
import com.google.gson.JsonObject
import com.ixsatix.travel.mobileui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.waitFor
import testing.startSignedInThroughSaml
import travelstub.BackendStub
import travelstub.menuLinks

/** Job 56: the menu shows the merchant's links from the server and the app's version, a tapped link opens its page, and the "useful links" entry opens the sub-menu links. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MenuActivityTest {
    private val backend = BackendStub()

    @After
    fun stop() = backend.stop()

    /**
     * Builds one link entry. A null punchout is still added, as a JSON null, so every entry
     * carries the same keys.
     */
    private fun link(label: String, order: Int, url: String, subMenu: Boolean, punchout: String? = null) = JsonObject().apply {
        addProperty("icon", "https://cdn.example.com/$order.png"); addProperty("label", label); addProperty("order", order)
        addProperty("url", url); addProperty("subMenu", subMenu); addProperty("language", "en"); addProperty("punchout", punchout)
    }

    /** The labels of the rows that [activity]'s lists show, list by list. */
    private fun rows(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            // Takes each row's R.id.textView label; a row without one adds nothing.
            if (v is RecyclerView) (0 until v.childCount).forEach { i ->
                (v.getChildAt(i).findViewById<TextView>(R.id.textView))?.let { out.add(it.text.toString()) }
            } else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return out
    }

    @Test
    fun theServersLinksShowInTheMenuAndTheSubMenu() {
        // Visa rules and Car hire share order 1, but Visa rules is a sub-menu entry. It must
        // appear only in the sub-menu, leaving Car hire ahead of Expenses (order 2).
        backend.merchant("m1").menuLinks.apply {
            add(link("Expenses", 2, "https://expenses.example.com", false))
            add(link("Visa rules", 1, "https://visa.example.com", true))
            add(link("Car hire", 1, "https://cars.example.com", false))
            add(link("Breeze", 3, "https://breeze.example.com", false, punchout = "com.concur.breeze"))
            add(link("Receipts app", 4, "", false, punchout = "com.example.receipts")) // a punch-out only: no url
        }
        // a sign-in starts the session's start-up tasks, which fetch and store the menu links
        val app = startSignedInThroughSaml(backend)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, Intent().setClass(app, MenuActivity::class.java)).setup().get()
        val usefulLinks = app.getString(R.string.UsefulLinks)
        waitFor("the server's links in the menu") { rows(menu).containsAll(listOf("Car hire", usefulLinks)) } // the links and the sub-menu's row load apart
        val shown = rows(menu)
        assertTrue(shown.toString(), shown.containsAll(listOf("Car hire", "Expenses", "Breeze", "Receipts app", usefulLinks)))
        assertTrue(shown.indexOf("Car hire") < shown.indexOf("Expenses"))
        assertTrue("Visa rules" !in shown)
        assertTrue("Travel 1.0 (1)" in testing.shownTexts(menu.window.decorView)) // the app's version from its manifest

        fun rowView(activity: Activity, label: String): View {
            val hits = ArrayList<View>()
            activity.window.decorView.findViewsWithText(hits, label, View.FIND_VIEWS_WITH_TEXT)
            // The row is the label's parent; first throws if no R.id.textView view carries the
            // label.
            return hits.first { it.id == R.id.textView }.parent as View
        }
        rowView(menu, "Car hire").performClick()
        // nextStartedActivity removes the intent it returns, so the next read sees only later
        // starts.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertEquals("https://cars.example.com", page.getStringExtra("url"))

        // Breeze's punch-out, not installed here, opens its store listing only
        shadowOf(app).clearNextStartedActivities()
        rowView(menu, "Breeze").performClick()
        // The sequence drains every start until null, so the single-element check below rules out
        // any extra launch.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(opened.toString(), listOf("market://details?id=com.concur.breeze"), opened.map { it.dataString })

        rowView(menu, usefulLinks).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SubMenuActivity::class.java.name, next.component?.className)
        val subMenu = Robolectric.buildActivity(SubMenuActivity::class.java, next).setup().get()
        // Waits because the sub-menu loads its rows after setup.
        waitFor("the sub-menu's links") { rows(subMenu).isNotEmpty() }
        assertEquals(listOf("Visa rules"), rows(subMenu))
    }
}
