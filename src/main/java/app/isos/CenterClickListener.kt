/*
 * Click listener shared by three lists, where id decides how owner and payload are cast. Id 0
 * dials an assistance center's number and 1 selects a country in the search adapter. Any other id
 * forwards a place category to the overflow adapter's listener. For id 0 the roles are swapped:
 * owner is the data item and payload the activity.
 */
package app.isos

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.data.isos.AssistanceCenter
import com.ixsatix.travel.mobileui.country.CountrySearchAdapter
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.CategoryOverflowAdapter
import com.ixsatix.travel.mobileui.model.PlaceViewCategory

class CenterClickListener(val id: Int, val owner: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val center = owner as AssistanceCenter
                val activty = payload as ContactIsosAssistanceActivity
                val uri = Uri.parse("tel:${center.phoneNumber}")
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user and no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, uri)
                activty.startActivity(intent)
            }
            1 -> {
                val adapter = owner as CountrySearchAdapter
                val country = payload as CountrySearchAdapter.Item.Country
                adapter.onSelected(country.country)
            }
            else -> {
                val adapter = owner as CategoryOverflowAdapter
                val model = payload as PlaceViewCategory
                adapter.listener.onCategoryClick(model)
            }
        }
    }
}
