package com.ixsatix.travel.mobileui.details

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.joda.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.openDeepLink
import testing.tapText
import testing.waitForTexts
import travelstub.BackendStub

/** The first day of the trip that the detail tests book, ten days from now. */
val day0: LocalDate = LocalDate.now().plusDays(10)

/** A trip of [user] on the backend from [day0] for [days] days. */
fun BackendStub.User.trip(id: String, name: String, from: LocalDate = day0, days: Int = 4) {
    trips[id] = JsonParser.parseString(
        """{"id":"$id","name":"$name","startDate":"${from}T00:00:00+0000","endDate":"${from.plusDays(days - 1)}T23:00:00+0000"}"""
    ).asJsonObject
}

/** A booked item of [user] on the backend (booking.carrental.*Response shape), from [start] to [end] (days after [from], "HH:mm" UTC). */
fun BackendStub.User.item(id: String, type: String, start: Pair<Int, String>, end: Pair<Int, String>, data: String, from: LocalDate = day0) {
    tripItems[id] = JsonParser.parseString(
        """{"id":"$id","type":"$type","dateTimeStart":"${from.plusDays(start.first)}T${start.second}:00+0000",
           "originalDateTimeStart":"${from.plusDays(start.first)}T${start.second}:00+0000",
           "dateTimeEnd":"${from.plusDays(end.first)}T${end.second}:00+0000","originalDateTimeEnd":"${from.plusDays(end.first)}T${end.second}:00+0000",
           "startLocation":{"latitude":38.77,"longitude":-9.13},"endLocation":{"latitude":41.15,"longitude":-8.59},
           "isPassive":false,"isRemovable":true,"data":$data}"""
    ).asJsonObject
}

/** Runs the main looper while the screen's loads finish. */
fun settleScreen() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }

/** Taps the card showing [text] on [timeline] and returns the screen the app opens, started, once it shows [showing]. */
fun openFromCard(timeline: TimelineActivity, text: String, vararg showing: String): Activity {
    tapText(timeline.window.decorView, text)
    val next: Intent = shadowOf(timeline).nextStartedActivity ?: shadowOf(timeline.application).nextStartedActivity ?: throw AssertionError("$text opened nothing")
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get().also { waitForTexts(it.window.decorView, *showing) }
}

/** Opens [link] as the system sends it (testing.openDeepLink) and returns the screen the app ends on, started, once it shows [showing]. */
fun openLink(link: String, vararg showing: String): Activity {
    val last = openDeepLink(org.robolectric.RuntimeEnvironment.getApplication() as AppCustomization, link).last()
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(last.component!!.className) as Class<Activity>, last).setup().get().also { waitForTexts(it.window.decorView, *showing) }
}
