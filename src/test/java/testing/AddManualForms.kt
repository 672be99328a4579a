package testing

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ixsatix.travel.AppCustomization
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens [link] the way the system does (the manifest's VIEW filter, the app's link handler) and creates the screen the app opens last, which must be [screen]. */
fun <T : Activity> openLink(link: String, screen: Class<T>): T {
    val opened = openDeepLink(RuntimeEnvironment.getApplication() as AppCustomization, link).last()
    assertEquals(screen.name, opened.component?.className)
    return Robolectric.buildActivity(screen, opened).setup().get().also { settle() }
}

/** Types [text] into the shown field under [root] whose hint is [hint]. */
fun typeInto(root: View, hint: String, text: String) {
    fun fields(v: View): List<EditText> = listOfNotNull(v as? EditText) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty())
    waitFor("the field $hint") { fields(root).any { it.isShown && it.hint?.toString() == hint } }
    val field = fields(root).filter { it.isShown && it.hint?.toString() == hint }.let { f -> f.singleOrNull() ?: f.first { it.hasFocus() } }
    field.requestFocus()
    field.setText(text)
    settle()
}

/** Taps the [nth] row under [root] whose label (or a field's hint) is [label] where the row takes taps (a field's tap overlay, a date field, a card's overlay). */
fun tapRow(root: View, label: String, nth: Int = 0) {
    fun texts(v: View): List<TextView> = listOfNotNull((v as? TextView)?.takeIf { it.isShown && (it.text.toString() == label || it.text.isEmpty() && it.hint?.toString() == label) }) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())
    fun tappable(v: View): View? = if (v.isShown && v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
    waitFor("the row $label") { texts(root).size > nth }
    // the nearest enclosing row that holds a view taking taps
    generateSequence(texts(root)[nth].parent as ViewGroup) { it.parent as? ViewGroup }.firstNotNullOf { tappable(it) }.performClick()
    settle()
}

/** Picks [date] (and [time], where the field asks for one) in the pickers that the date field labelled [label] opens. */
fun pickDate(root: View, label: String, date: LocalDate, time: LocalTime? = null) {
    tapRow(root, label)
    val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
    datePicker.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
    datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle()
    if (time != null) {
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(time.hourOfDay, time.minuteOfHour)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }
}
