package testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts that the visible views under [v] show, in tree order. */
fun shownTexts(v: View): List<String> =
    if (v.visibility != View.VISIBLE) emptyList()
    else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } }.orEmpty())

/** Taps the view showing [text] (or its nearest ancestor that takes taps). */
fun tapText(root: View, text: String) {
    val hits = ArrayList<View>()
    root.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT)
    // the view whose text is [text] itself, before those that only contain it
    var v: View = hits.filter { it.isShown }.minBy { if ((it as? TextView)?.text?.toString() == text) 0 else 1 }
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    settle()
}
