package testing

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The texts that the visible views under [v] show, in tree order. */
fun shownTexts(v: View): List<String> =
    if (v.visibility != View.VISIBLE) emptyList()
    else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } }.orEmpty())

/** Waits (waitFor) until the views under [root] show each of [texts]. */
fun waitForTexts(root: View, vararg texts: String) = try {
    waitFor("${texts.toList()}") { shownTexts(root).containsAll(texts.toList()) }
} catch (e: AssertionError) {
    throw AssertionError("${e.message}, shown: ${shownTexts(root)}")
}

/** The shown views under [root] whose text holds [text] (is [text], when [whole]), once there is one (waitFor). */
fun shownWithText(root: View, text: String, whole: Boolean = false): List<View> {
    val hits = ArrayList<View>()
    fun shown() = hits.filter { it.isShown && (!whole || (it as TextView).text.toString() == text) }
    waitFor("$text shown") { hits.clear(); root.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT); shown().isNotEmpty() }
    return shown()
}

/** Taps the view showing [text] (or its nearest ancestor that takes taps). */
fun tapText(root: View, text: String) {
    // the view whose text is [text] itself, before those that only contain it
    var v: View = shownWithText(root, text).minBy { if ((it as? TextView)?.text?.toString() == text) 0 else 1 }
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    settle()
}

/** A finger on [v], sent through its window as the screen sends it: down at its centre, moved by ([dx], [dy]) px in steps, up. No move is a tap. */
fun touch(v: View, dx: Float = 0f, dy: Float = 0f) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val x = at[0] + v.width / 2f
    val y = at[1] + v.height / 2f
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, step: Int) = MotionEvent.obtain(down, down + step * 10L, action, x + dx * step / 10, y + dy * step / 10, 0)
        .also { v.rootView.dispatchTouchEvent(it); it.recycle() }
    val moves = if (dx == 0f && dy == 0f) 0 else 10
    send(MotionEvent.ACTION_DOWN, 0)
    (1..moves).forEach { send(MotionEvent.ACTION_MOVE, it) }
    send(MotionEvent.ACTION_UP, moves)
    settle()
}

/**
 * Pulls [layout]'s list down as a finger does. Robolectric runs the spinner's view animation without calling the view's
 * onAnimationEnd, which a device's draw pass calls at its end and which makes the layout tell its refresh listener: called here.
 */
fun pullToRefresh(layout: SwipeRefreshLayout) {
    touch(layout, dy = 400f)
    val animationEnd = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
    (0 until layout.childCount).map { layout.getChildAt(it) }.filter { it is ImageView }.forEach { animationEnd.invoke(it) }
    settle()
}
