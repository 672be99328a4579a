/*
 * Only asks the presenter to save the account settings.
 */
package calendar.account

internal class SignOutAction(
    private val fragment: ManageCalendarsFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.getPresenter().saveAccountSettings()
    }
}
