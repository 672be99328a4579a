package app.util2

import android.text.Editable
import android.text.style.ForegroundColorSpan
import com.google.android.gms.internal.measurement.bc_2
import dagger.MembersInjector
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import app.analytics4.x0_2
import app.analytics4.z0_2
import app.trip.timeline.TimelineItem
import uu.a0_2
import uu.u0_2
import zu.g_2
import zu.z_2

object CodecUtils : MembersInjector<Any?>, x0_2 {
    @JvmStatic
    fun encodeBase64(input: ByteArray): String {
        // 64 symbols: index 0 is 'A', 62 is '+', 63 is '/'.
        val map = ('A'..'Z') + ('a'..'z') + ('0'..'9') + '+' + '/'
        val result = ByteArrayOutputStream()
        var paddingCount = 0

        // Empty input yields an empty string.
        for (i in input.indices step 3) {
            // Packs up to three bytes into 24 bits, first byte highest.
            var value = (input[i].toInt() and 0xFF) shl 16

            if (i + 1 < input.size) {
                value = value or ((input[i + 1].toInt() and 0xFF) shl 8)
            } else {
                paddingCount++
            }

            if (i + 2 < input.size) {
                value = value or (input[i + 2].toInt() and 0xFF)
            } else {
                paddingCount++
            }

            // One character per 6 bits present: 1 byte gives 2, 2 bytes give 3, 3 bytes give 4.
            repeat(4 - paddingCount) {
                val index = (value and 0xFC0000) shr 18
                result.write(map[index].code)
                value = value shl 6
            }
        }

        // Only the last group can be short, so padding is written once. Example: bytes 'M','a'
        // encode as "TWE=".
        repeat(paddingCount) {
            result.write('='.code)
        }

        return result.toByteArray().toString(Charsets.UTF_8)
    }
    @JvmStatic
    fun tripDayKey(item: TimelineItem): String {
        // No separator is placed between the two ids.
        return item.tripItemId + item.dayId
    }
    @JvmStatic
    fun Editable.removeForegroundSpans() {
        val spans = getSpans(0, length, ForegroundColorSpan::class.java)
        for (span in spans) {
            removeSpan(span)
        }
    }
    @JvmStatic
    fun <T> u0_2<T>.dispatchResume(c: Continuation<T>, undispatched: Boolean) {
        val result: Result<T> = m().let { state ->
            val exception = i(state)
            // A state carrying an exception becomes a failure; any other becomes success with
            // j(state).
            if (exception != null) Result.failure(exception) else Result.success(j(state))
        }
        if (undispatched) {
            // When undispatched, c must be a g_2 or the cast throws.
            @Suppress("UNCHECKED_CAST")
            val undispatchedCompletion = c as g_2<T>
            val continuation = undispatchedCompletion.p
            val cContext = continuation.context
            // Installs r into the context before resuming; the old value is restored in finally.
            val oldValue = z_2.c(cContext, undispatchedCompletion.r)
            val completion = if (oldValue !== z_2.a_7) a0_2.c(continuation, cContext, oldValue) else null
            try {
                undispatchedCompletion.p.resumeWith(result)
            } finally {
                // Restores only when there is no completion or l0() allows it.
                if (completion == null || completion.l0()) {
                    z_2.a(cContext, oldValue)
                }
            }
        } else {
            c.resumeWith(result)
        }
    }

    override fun injectMembers(instance: Any?) {}

    override fun zza(): Any? {
        // Reading the flag list keeps its class initialized before the flag is read
        z0_2.a
        return bc_2.e.zza().a()
    }
}
