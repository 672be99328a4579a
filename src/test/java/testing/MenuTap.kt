/*
 * Builds MenuActivity under Robolectric, waits until a view with id R.id.textView shows the label,
 * clicks that view's parent row and returns the first Intent that the app or the menu then
 * started.
 */
package testing

import android.content.Intent
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.menu.MenuActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the app's menu and taps the row labelled [label]; returns the screen the app starts. */
fun tapMenuRow(app: AppCustomization, label: String): Intent {
    val menu = Robolectric.buildActivity(MenuActivity::class.java, Intent().setClass(app, MenuActivity::class.java)).setup().get()
    settle()
    val hits = ArrayList<View>()
    // hits is cleared on each poll because findViewsWithText appends, and only matches with id
    // R.id.textView count, so other views holding the same text are skipped.
    waitFor("the menu row $label") { hits.clear(); menu.window.decorView.findViewsWithText(hits, label, View.FIND_VIEWS_WITH_TEXT); hits.any { it.id == R.id.textView } }
    (hits.first { it.id == R.id.textView }.parent as View).performClick()
    settle()
    return shadowOf(app).nextStartedActivity ?: shadowOf(menu).nextStartedActivity ?: throw AssertionError("$label opened nothing")
}
