package app.util

import android.os.Looper
import app.analytics4.Defaults
import app.analytics4.LicenseSource
import app.analytics4.LoadState
import buffers.TextBuffer
import com.google.android.gms.internal.measurement.qa_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.ra_2
import continuations.ContextualContinuation1
import continuations.ContextualContinuation2
import continuations.RestrictedContinuation1
import continuations.RestrictedContinuation2
import coroutines.Continuation
import coroutines.EmptyCoroutineContext
import dagger.MembersInjector
import disposables.Disposable
import drains.DrainState
import functions.Function1
import functions.Function2
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.util.BitSet
import kotlin.math.abs
import queues.ClearableQueue
import queues.PollableQueue
import reactive.Subscriber
import suspension.InterceptableContinuation
import suspension.SuspendLambda

/**
 * Every line, the last included, gets a trailing "\n", and "\r\n" or "\r" endings become "\n"; an
 * empty stream gives "". useLines closes the stream.
 */
fun InputStream.readTextFromStream() = InputStreamReader(this, Charsets.UTF_8)
    .buffered()
    .useLines { sequence ->
        buildString {
            sequence.forEach { append(it)
            append("\n")}
        }
    }

/**
 * Both branches close this stream when done; with gzip, closing also writes the gzip trailer.
 */
fun OutputStream.writeText(text: String, isGzipped: Boolean) {
    if (isGzipped) {
        java.util.zip.GZIPOutputStream(this).use { gzipStream -> gzipStream.writer(Charsets.UTF_8).use { it.write(text) } }
    } else {
        writer(Charsets.UTF_8).use { it.write(text) }
    }
}

fun checkMainThread() {
    // Throws IllegalStateException on any other thread.
    check(Looper.getMainLooper() == Looper.myLooper()) {
        "Must be called from the main thread."
    }
}

/**
 * A null receiver equals only null.
 */
fun Any?.equalsNullable(other: Any?): Boolean =
    this?.equals(other) ?: (other == null)

// Doubles count as equal when they match exactly or differ by less than a small threshold.
fun Double.isEqual(other: Double?) = this == other || (other != null && abs(this - other) < 0.0001)

fun requireNonNullProvision(provision: Any?) {
    if (provision == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Only these four characters count; form feed and Unicode spaces do not.
 */
fun isWhitespace(c: Char): Boolean =
    c == ' ' || c == '\t' || c == '\r' || c == '\n'

/**
 * Reads up to the first character whose code is set in set, leaving it unconsumed. Leading and
 * trailing whitespace is dropped and inner runs become one space: "  a \t b;" with ';' set gives
 * "a b".
 */
fun readUnquotedText(source: TextBuffer, buffer: FirstActionSemantics, set: BitSet): String {
    val b = StringBuilder()

    //Runs of whitespace between words are emitted as a single space.
    var normalizeWhiteSpaces = false

    while (true) {
        if (buffer.atEnd()) {
            break
        }

        val ch = source.chars[buffer.pos]

        if (set.get(ch.code))
            break

        if (isWhitespace(ch)) {
            var pos = buffer.pos
            val end = buffer.end

            while (pos < end) {
                val nch = source.chars[pos]
                if (!isWhitespace(nch)) {
                    break
                }

                pos++
            }

            buffer.updatePos(pos)
            normalizeWhiteSpaces = true

            continue
        }

        // Checking b keeps leading whitespace from producing a space.
        if (normalizeWhiteSpaces && b.isNotEmpty()) {
            b.append(' ')
        }

        normalizeWhiteSpaces = false

        //Copy over all characters until a delimiter from the set or whitespace is reached.
        var pos = buffer.pos
        val end = buffer.end

        // The first character is already known to be neither delimiter nor whitespace, so pos
        // always advances and the outer loop cannot stall.
        while (pos < end) {
            val chch = source.chars[pos]
            if (set.get(chch.code) || isWhitespace(chch)) {
                break
            }

            b.append(chch)
            pos++
        }

        buffer.updatePos(pos)
    }

    return b.toString()
}

/**
 * Bytes 32..126 pass through, the listed controls and quotes get backslash escapes, and everything
 * else becomes octal.
 */
fun escapeBytes(input: r6_2): String {
    val builder = StringBuilder(input.g())
    for (i in 0 until input.g()) {
        val b = input.c(i).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> if (b in 32..126) {
                builder.append(b.toChar())
            } else {
                // Other bytes are written as a three-digit octal escape.
                builder.append('\\')
                // The masks keep the digits in 0..3, 0..7 and 0..7, so any int gives exactly three
                // digits; 200 becomes "\310".
                builder.append(((b ushr 6 and 3) + 48).toChar())
                builder.append(((b ushr 3 and 7) + 48).toChar())
                builder.append(((b and 7) + 48).toChar())
            }
        }
    }
    return builder.toString()
}

/**
 * A SuspendLambda builds its own continuation; other functions are wrapped, using the restricted
 * wrapper only when the completion's context is EmptyCoroutineContext.
 */
fun <T> Function1<Continuation<T>,Any?>.createCoroutine(completion: Continuation<T>): Continuation<Unit> =
    if (this is SuspendLambda) create(completion)
    else {
        val context = completion.context
        // Compared by identity, not equality.
        if (context === EmptyCoroutineContext) RestrictedContinuation1(this, completion)
        else ContextualContinuation1(completion, context, this)
    }

fun <R,T> Function2<R,Continuation<T>,Any?>.createCoroutineWithValue(value: R, completion: Continuation<T>): Continuation<Unit> =
    if (this is SuspendLambda) create(value, completion)
    else {
        val context = completion.context
        if (context === EmptyCoroutineContext) RestrictedContinuation2(this, value, completion)
        else ContextualContinuation2(completion, context, this, value)
    }

/**
 * Returns this unchanged when it cannot be intercepted.
 */
fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? InterceptableContinuation)?.intercepted() ?: this

class MiscUtils : MembersInjector<Any>, LicenseSource {
    companion object {
        val instance = MiscUtils()

        val resumeToken = LoadState("RESUME_TOKEN", 2)

        /**
         * Returns true once the subscriber is finished and draining must stop.
         */
        fun checkTerminated(
            d: Boolean,
            empty: Boolean, s:
            Subscriber,
            q: ClearableQueue,
            dispose: Disposable?,
            state: DrainState
        ): Boolean {
            // Cancellation requires a non-null dispose; a null one throws here.
            if (state.cancelled) {
                q.clear()
                dispose!!.dispose()
                return true
            }

            if (d) {
                val e = state.error
                // An error is delivered at once, dropping any queued items.
                if (e != null) {
                    q.clear()
                    dispose?.dispose()
                    s.onError(e)
                    return true
                } else if (empty) {
                    dispose?.dispose()
                    s.onComplete()
                    return true
                }
            }

            return false
        }

        fun drainLoop(q: PollableQueue, s: Subscriber, dispose: Disposable?, state: DrainState) {
            // Counts drain requests handled; starts at one for this call.
            var missed = 1

            while (true) {
                if (checkTerminated(state.done, q.isEmpty(), s, q, dispose, state)) {
                    break
                }

                while (true) {
                    // done is read before poll, so done together with an empty poll means no
                    // further items can arrive.
                    val d = state.done
                    val v = q.poll()

                    val empty = v == null

                    if (checkTerminated(d, empty, s, q, dispose, state)) {
                        return
                    }

                    if (empty) {
                        // A nonzero result means more requests arrived while draining, so the
                        // outer loop runs again.
                        missed = state.addMissed(-missed)
                        if (missed == 0) {
                            return
                        }

                        break
                    }

                    state.accept(v!!, s)
                }
            }
        }
    }

    // No members to inject.
    override fun injectMembers(instance: Any) {
    }

    override fun get(): Any? {
        // Reads the defaults list first.
        Defaults.values
        return (qa_2.e.d.zza() as ra_2).b()
    }
}
