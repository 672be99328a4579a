package app.transaction.save

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates list rows from the context of the list they go into. */
object ViewInflater {

    /** [parentName] names [parent] in the message when it is missing. */
    fun inflate(parent: ViewGroup?, parentName: String, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        requireNotNull(parent) { "$parentName must not be null" }
        return LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)
    }
}
