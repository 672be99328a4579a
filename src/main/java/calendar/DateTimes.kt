/*
 * Singleton of small helpers. It has RxJava emitter extensions that signal only while still
 * subscribed, a date pattern built from the device's date order, and an array of indicator
 * attribute ids.
 */
package calendar

import android.content.Context
import android.text.format.DateFormat
import com.emburse.allianz.travel.R
import com.google.android.gms.internal.measurement.ka_2
import dagger.MembersInjector
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.analytics4.ValueSupplier
import app.analytics4.EmptyItemList
import io.reactivex.CompletableEmitter

object DateTimes : MembersInjector<Any>, ValueSupplier<Any> {
    /**
     * JvmField exposes this as a plain static array, so Java code reads it without a getter.
     */
    @JvmField
    val indicatorAttrs = intArrayOf(
        R.attr.ci_animator,
        R.attr.ci_animator_reverse,
        R.attr.ci_drawable,
        R.attr.ci_drawable_unselected,
        R.attr.ci_gravity,
        R.attr.ci_height,
        R.attr.ci_margin,
        R.attr.ci_orientation,
        R.attr.ci_width
    )

    @JvmStatic
    public fun CompletableEmitter.completeIfActive() {
        if (!this.isDisposed) this.onComplete()
    }

    /**
     * Same guard for errors: a failure after disposal is dropped instead of signalled.
     */
    @JvmStatic
    public fun CompletableEmitter.failIfActive(error: Throwable) {
        if (!this.isDisposed) this.onError(error)
    }

    @JvmStatic
    public fun formatTime(context: Context, time: DateTime): String {
        val hour24 = if (DateFormat.is24HourFormat(context)) "" else ""

        val fmt = DateTimeFormat.forPattern(hour24)
        return fmt.print(time)
    }

    @JvmStatic
    public fun DateTime.formatDatePattern(context: Context): String {
        val now = DateTime.now()
        val includeYearPattern = now.year != this.year
        val javaFormat = DateFormat.getDateFormatOrder(context)

        val pattern = javaFormat.fold(StringBuilder(), { memo, it ->
            val skip = it == 'y' && javaFormat.getOrNull(javaFormat.indexOf(it) - 1) == 'd'

            val char = if (skip) {
                ", " to it
            } else if (it == 'M') {
                "" to "MMMM"
            } else if (memo.isNotEmpty()) {
                " " to it
            } else {
                "" to it
            }
            memo.append(char.first).append(char.second)
        }).toString()

        return DateTimeFormat.forPattern(pattern).print(this)
    }

    override fun injectMembers(instance: Any) {
    }

    override fun zza(): Any {
        val list = EmptyItemList.a
        return ka_2.e.zza().K().toInt()
    }

}
