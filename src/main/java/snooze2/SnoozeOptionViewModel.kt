/*
 * Display data for one snooze option: a drawable resource id, a title and time text.
 */
package snooze2

import androidx.annotation.DrawableRes

data class SnoozeOptionViewModel(
    @DrawableRes val icon: Int,
    val title: String,
    val time: String
)
