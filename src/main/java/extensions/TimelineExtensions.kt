package extensions

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setOnSafeClickListener as appSafeClick

fun Activity.launchActivity(intent: Intent) = startActivity(intent)

/** Scrolls so that the item at [position] is at the top of the list, smoothly when it is near. */
fun RecyclerView.scrollToItem(position: Int) {
    val manager = layoutManager as? LinearLayoutManager
    if (manager == null) {
        scrollToPosition(position)
        return
    }
    val first = manager.findFirstVisibleItemPosition()
    if (first == RecyclerView.NO_POSITION || Math.abs(first - position) > 10) {
        manager.scrollToPositionWithOffset(position, 0)
    } else {
        smoothScrollToPosition(position)
    }
}

/** Click listener that ignores taps within a second of the last one (app.extensions). */
fun android.view.View.setOnSafeClickListener(onSafeClick: (android.view.View) -> Unit) = appSafeClick(onSafeClick)
