package app.sync

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import bytes.ByteSequence
import channels.ConsumableChannel
import com.google.android.gms.internal.measurement.a6_2
import com.google.android.gms.internal.measurement.b6_2
import com.google.android.gms.internal.measurement.t0_2
import com.google.android.gms.internal.measurement.ub_2
import com.google.android.gms.internal.measurement.z5_2
import app.analytics4.Defaults
import app.analytics4.LicenseSource
import app.analytics4.LoadState
import continuations.ContextContinuation
import coroutines.StateBox
import coroutines.StateFlag
import coroutinesupport.ThreadContextSupport
import dagger.MembersInjector
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import org.joda.time.Duration

object SharedUtils : MembersInjector<Any>, LicenseSource {
    override fun injectMembers(instance: Any) {
        // Nothing to inject.
    }

    override fun zza(): Any {
        // Reading the defaults makes sure their holder class is initialized.
        val defaults = Defaults.values
        return ub_2.e.zza().a()
    }

    @JvmField
    val stateReg = LoadState("STATE_REG", 2);

    @JvmField
    val stateCompleted = LoadState("STATE_COMPLETED", 2);

    @JvmField
    val stateCancelled = LoadState("STATE_CANCELLED", 2);

    @JvmField
    val completingAlready = LoadState("COMPLETING_ALREADY", 2);

    @JvmField
    val completingWaitingChildren = LoadState("COMPLETING_WAITING_CHILDREN", 2);

    @JvmField
    val completingRetry = LoadState("COMPLETING_RETRY", 2);

    @JvmField
    val tooLateToCancel = LoadState("TOO_LATE_TO_CANCEL", 2);
    @JvmField
    val sealed = LoadState("SEALED", 2);

    @JvmField
    val falseFlag = StateFlag(false);
    @JvmField
    val trueFlag = StateFlag(true);

    @JvmStatic
    fun cancelConsumer(s: ConsumableChannel<*>, cause: Throwable?) {
        // A null cause cancels with null. A CancellationException is passed on as it is, and any
        // other failure becomes the cause of a new CancellationException.
        val cancelException = if (cause == null)
            null
        else
            cause as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(cause) }
        s.cancel(cancelException)
    }

    @JvmStatic
    fun checkArgument(b: Boolean) {
        // Throws without a message, so callers get only the stack trace.
        if (!b)
            throw IllegalArgumentException()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream): Long {
        val bufferSize = 8192
        val buf = ByteArray(bufferSize)
        var n: Int? = input.read(buf)
        var total: Long = 0
        // Stops at the -1 end-of-stream result. For example, reads of 8192, 8192 and 3616 bytes
        // return 20000.
        while (n!! >= 0) {
            output.write(buf, 0, n)
            total += n.toLong()
            n = input.read(buf)
        }
        return total
    }

    /** Escapes the bytes as C-style text, using octal escapes for non-printable bytes. */
    @JvmStatic
    fun escapeBytes(input: ByteSequence): String {
        // The capacity is only the minimum length, because escaped bytes take two to four
        // characters each.
        val builder = StringBuilder(input.size())
        for (i in 0 until input.size()) {
            val b = input.byteAt(i)
            when (b.toInt()) {
                0x07 -> builder.append("\\a")
                0x08 -> builder.append("\\b")
                0x09 -> builder.append("\\t")
                0x0a -> builder.append("\\n")
                0x0b -> builder.append("\\v")
                0x0c -> builder.append("\\f")
                0x0d -> builder.append("\\r")
                '"'.code -> builder.append("\\\"")
                '\''.code -> builder.append("\\'")
                '\\'.code -> builder.append("\\\\")
                else -> {
                    when {
                        // Byte is signed, so bytes 0x80 to 0xFF are negative here and fall through
                        // to octal.
                        b >= 0x20 && b <= 0x7e -> builder.append(b.toInt().toChar())
                        else -> {
                            builder.append('\\')
                            // Masking drops the sign extension. For example, 0xFF (-1) becomes
                            // \377, 0x80 becomes \200 and 0x00 becomes \000.
                            builder.append(('0'.code + ((b.toInt() ushr 6) and 3)).toChar())
                            builder.append(('0'.code + ((b.toInt() ushr 3) and 7)).toChar())
                            builder.append(('0'.code + (b.toInt() and 7)).toChar())
                        }
                    }
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun findApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        // Unwraps base contexts until an Application appears. A non-wrapper or a null base context
        // ends the search with an exception.
        var c: Context? = context
        while (c is ContextWrapper) {
            c = (c as ContextWrapper).baseContext
            if (c is Application) {
                return c
            }
        }
        throw IllegalStateException("Could not find an Application in the given context: " + context)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(stream: InputStream): ByteArray {
        // available() is only an estimate, so it just sizes the first buffer.
        val bo = ByteArrayOutputStream(Math.max(8192, stream.available()))
        copyStream(stream, bo)
        return bo.toByteArray()
    }

    /**
     * For example, 36 hours is 129 600 000 ms, which gives 1.5 before conversion to Int.
     */
    @JvmStatic
    fun toDays(d: Duration): Int {
        // 86 400 000 ms per day
        return t0_2.e(d.millis.toDouble() / 86_400_000)
    }

    @JvmStatic
    fun longToDouble(x: Long): Double {
        // Reads x as unsigned. The high 53 bits convert exactly and the low 11 bits are added
        // after. For example, -1 gives about 1.8446744073709552E19.
        return (x ushr 11).toDouble() * 2048 + (x and 0x7ffL)
    }

    @JvmStatic
    fun unwrapValue(value: Any?): Any? {
        // A StateBox whose state is null is returned itself, not null.
        return (value as? StateBox)?.state ?: value
    }

    @JvmStatic
    fun <T> withContextScope(context: CoroutineContext, value: Any?, countOrElement: Any?, block: (Any?, Any?) -> Any?, uCont: Continuation<T>): Any? {
        // The finally block restores the thread context even when block throws.
        val oldValue = ThreadContextSupport.update(context, countOrElement)
        val result: Any?
        try {
            val coroutine = ContextContinuation(uCont, context)
            result = block.invoke(value, coroutine)
        } finally {
            ThreadContextSupport.restore(context, oldValue)
        }
        return result
    }

    /** Wraps this value in [a6_2] when it is [Serializable], else in [b6_2]; already wrapped values are returned as they are. */
    @JvmStatic
    @JvmName("wrapSerializable")
    fun z5_2.wrapSerializable(): z5_2 {
        // Values that are already wrapped are never wrapped twice.
        return if (this is b6_2 || this is a6_2) this else if (this is Serializable) {
            a6_2(this)
        } else {
            b6_2(this)
        }
    }
}
