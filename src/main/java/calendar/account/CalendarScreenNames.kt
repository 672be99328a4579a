package calendar.account

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

/* The manage-calendars screen's names for the account model and its own helpers. */

/** A calendar account as the sign-in callbacks name its fields (selected = enabled, user id = account id). */
fun CalendarAccount(
    type: CalendarAccount.Type,
    isSelected: Boolean,
    userName: String?,
    accessToken: String?,
    userId: String?
): CalendarAccount = CalendarAccount(type, isSelected, userName, accessToken, userId)

fun CalendarAccount.copy(isSelected: Boolean): CalendarAccount = copy(isEnabled = isSelected)

/** The alert with a random title; the sign-in callbacks call its dismiss action the retry action. */
fun ManageCalendarsFragment.showAlertWithRandomTitle(message: String, onRetryAction: (() -> Unit)?) =
    showAlertWithRandomTitle(message = message, onDismiss = onRetryAction)

/** FragmentAccessibilityHelper.updateAccessibility(fragment): hides the keyboard of the fragment's view. */
fun app.extensions.FragmentAccessibilityHelper.updateAccessibility(fragment: androidx.fragment.app.Fragment) =
    with(this) { fragment.updateAccessibility() }

/** Result of the Google authorization activity: read by the AppAuth launcher, applied by GoogleAuthResultHandler. */
class ResultHandler(private val fragment: ManageCalendarsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.googleAppAuth.handleResult(result, GoogleAuthResultHandler(fragment))
    }
}

/** The screen's list binding: a vertical LinearLayout holding componentsRecyclerView (layout/fragment_manage_calendars). */
internal fun inflateManageCalendars(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?): app.binding.ListContainerBinding {
    val view = inflater.inflate(com.emburse.allianz.travel.R.layout.fragment_manage_calendars, container, false)
    val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(
        view, com.emburse.allianz.travel.R.id.componentsRecyclerView
    ) ?: throw NullPointerException("Missing required view with ID: componentsRecyclerView")
    return app.binding.ListContainerBinding(view as android.widget.LinearLayout, recyclerView)
}

val app.binding.ListContainerBinding.componentsRecyclerView get() = recyclerView
