/*
 * Click handler that checks the READ_CALENDAR permission. Without it, the handler requests the
 * permission with an explanatory message and request code 971. With it, the handler tells the
 * fragment right away that a local calendar was added.
 */
package calendar.account

import android.view.View
import app.permissions.PermissionHelper
import com.emburse.allianz.travel.R

internal class CalendarPermissionListener(
    private val fragment: ManageCalendarsFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val hasCalendarReadPermission: Boolean =
            PermissionHelper.hasPermissions(fragment.requireContext(), "android.permission.READ_CALENDAR")
        if (!hasCalendarReadPermission) {
            PermissionHelper.requestPermissions(
                fragment,
                fragment.getString(R.string.EnableCalendarMessage),
                971,
                "android.permission.READ_CALENDAR",
            )
        } else {
            fragment.localCalendarAdded()
        }
    }
}
