/*
 * Closes the country picker by calling openCountryPicker with false.
 */
package app.contact2

import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity

class CountryPickerCloseHandler(private val activity: LorvaLorActivity) : () -> Unit {
    override fun invoke() {
        activity.openCountryPicker(false)
    }
}
