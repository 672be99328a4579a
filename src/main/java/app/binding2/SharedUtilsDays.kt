package app.binding2

import app.sync.SharedUtils
import org.joda.time.Duration

/** Whole days in [duration], rounded (see [SharedUtils.toDays]). */
internal fun SharedUtils.dayCount(duration: Duration): Int = toDays(duration)
