/*
 * Adapts one lambda to the RxJava Consumer and Function interfaces and to the PopupMenu item-click
 * listener. The kind value changes behaviour only in apply, and only for kind 12.
 */
package app.ui.base

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepositoryImpl

class LambdaCallbackAdapter(
    private val callback: (Any) -> Any,
    private val kind: Int
) : Consumer<Any>,
    PopupMenu.OnMenuItemClickListener,
    Function<Any, Any> {
    /**
     * Every kind except 12 passes arg straight to callback; 12 routes it through
     * TripItemMinovoRepositoryImpl.applyMapper together with the callback.
     */
    override fun apply(arg: Any): Any = when (kind) {
        0 -> callback(arg)
        1 -> callback(arg)
        2 -> callback(arg)
        3 -> callback(arg)
        4 -> callback(arg)
        5 -> callback(arg)
        6 -> callback(arg)
        7 -> callback(arg)
        8 -> callback(arg)
        9 -> callback(arg)
        10 -> callback(arg)
        11 -> callback(arg)
        12 -> TripItemMinovoRepositoryImpl.applyMapper(arg, callback)
        13 -> callback(arg)
        14 -> callback(arg)
        15 -> callback(arg)
        16 -> callback(arg)
        17 -> callback(arg)
        18 -> callback(arg)
        19 -> callback(arg)
        20 -> callback(arg)
        21 -> callback(arg)
        else -> callback(arg)
    }

    /**
     * Both branches call callback the same way, so accept ignores kind and discards the callback's
     * result.
     */
    override fun accept(arg: Any) {
        when (kind) {
            1 -> callback(arg)
            else -> callback(arg)
        }
    }

    /**
     * item is asserted non-null and the result is cast to Boolean. A null item or a non-Boolean
     * result throws instead of returning.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean = callback(item!!) as Boolean
}
