package calendar.account

import android.view.View
import com.emburse.allianz.travel.R

internal class CalendarPermissionListener(
    private val fragment: ManageCalendarsFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val hasCalendarReadPermission: Boolean =
            nv.b.a(fragment.requireContext(), "android.permission.READ_CALENDAR")
        // Without the read-calendar permission, nv.b.c receives the fragment, the message text,
        // 971 and the permission, and no calendar is added.
        if (!hasCalendarReadPermission) {
            nv.b.c(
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
