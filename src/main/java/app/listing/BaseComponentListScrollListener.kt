/*
 * Refreshes the list fragment's accessibility state on every scroll change of the watched view,
 * whatever the scroll offsets are.
 */
package app.listing

import android.view.View
import app.extensions.updateAccessibility
import com.ixsatix.travel.mobileui.components.BaseComponentListFragment

class BaseComponentListScrollListener(private val fragment: BaseComponentListFragment<*>) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.updateAccessibility()
    }
}
