/*
 * Immutable record of one linked calendar account: its kind, an enabled flag, and a nullable user
 * name, access token and account id.
 */
package com.ixsatix.travel.enterprise.model.userPreferences

data class CalendarAccount(val accountType: Type,
                           val isEnabled: Boolean,
                           val userName: String?,
                           val accessToken: String?,
                           val accountId: String?) {

    enum class Type {
        LocalCalendar, Google, Outlook
    }
}
