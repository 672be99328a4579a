/*
 * Click handler that calls authorizeAccount with an explicit null account.
 */
package calendar.account

import android.view.View

internal class ClearAccountListener(
    private val fragment: ManageCalendarsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.authorizeAccount(account = null)
    }
}
