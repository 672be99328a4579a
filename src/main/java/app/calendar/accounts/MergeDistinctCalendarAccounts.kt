package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

/**
 * Merges duplicate calendar accounts.
 * Check each account and if an account with same username and type already exists,
 * the refreshed one is kept.
 *
 * RETURNS: list of combined accounts
 */
class MergeDistinctCalendarAccounts(
    val userPreferences: UserPreferencesModel
) : (Array<out Any?>) -> List<CalendarAccount> {

    override fun invoke(results: Array<out Any?>): List<CalendarAccount> {
        val refreshedAccounts = mutableListOf<CalendarAccount>()
        // Entries that are not CalendarAccount go to qv.a_2.c and are skipped instead of failing
        // the merge.
        results.forEach {
            try {
                refreshedAccounts.add(it as CalendarAccount)
            } catch (e: ClassCastException) {
                logging.Logger.e(e)
            }
        }

        val oldAccounts = userPreferences.calendarAccounts
        // A stored account is appended only when no refreshed one has the same type and userName,
        // so refreshed entries win and come first. A null userName matches another null.
        oldAccounts.forEach {
            val isDuplicateOperator = { account: CalendarAccount ->
                account.accountType == it.accountType &&
                    it.userName == account.userName
            }

            if (!refreshedAccounts.any(isDuplicateOperator)) {
                refreshedAccounts.add(it)
            }
        }

        return refreshedAccounts.toList()
    }
}
