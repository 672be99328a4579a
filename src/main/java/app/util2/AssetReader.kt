package app.util2

import android.content.res.AssetManager
import `is`.c
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.bc_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.y4_2
import dagger.MembersInjector
import java.nio.charset.Charset
import sequences.i_2
import app.analytics4.x0_2
import app.analytics4.z0_2
import uu.v_2

object AssetReader : MembersInjector<Any?>, x0_2 {
    @JvmStatic
    fun readAssetText(mgr: AssetManager, filename: String): String {
        mgr.open(filename).use {
            val bytes = bv.c.f(it)
            // Decoded with the platform default charset rather than a fixed one.
            return bytes.toString(Charset.defaultCharset())
        }
    }

    @JvmStatic
    fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): i_2<T> {
        val iterator = i_2<T>()
        // The iterator is passed as both receiver and completion, so it must exist before n is
        // set.
        iterator.n = c.f(block, iterator, iterator)
        return iterator
    }

    @JvmStatic
    fun stateToResult(state: Any?): Any? = if (state is v_2) zt.l_2.a(state.a) else state

    // Maps an ordinal to its 1-based constant; unknown ordinals fall back to 1
    @JvmStatic
    fun forOrdinal(ordinal: Int): Int {
        // Example: ordinal 0 gives 1, ordinal 2 gives 3, ordinal 5 gives 1.
        val values = intArrayOf(1, 2, 3)
        for (index in 0 until 3) {
            val value = values[index]
            if (value == 0) {
                throw NullPointerException()
            }
            if (value - 1 == ordinal) {
                return value
            }
        }
        return 1
    }

    @JvmStatic
    fun callFunction(target: l_2, call: t_2, scope: b4_2, args: ArrayList<p_2>): p_2 {
        val name = call.d
        // An own member of that name is called first, even when the name is hasOwnProperty.
        if (target.l(name)) {
            val value = target.n(name)
            if (value !is j_2) {
                throw IllegalArgumentException(String.format("%s is not a function", name))
            }
            return value.a(scope, args)
        }
        // hasOwnProperty is the only built-in; any other missing name throws.
        if ("hasOwnProperty" != name) {
            throw IllegalArgumentException(String.format("Object has no function %s", name))
        }
        y4_2.h("hasOwnProperty", args, 1)
        // The argument is evaluated in scope and its e() result is the name looked up; p_2.i when
        // present, p_2.j otherwise.
        if (target.l(scope.b(args[0]).e())) {
            return p_2.i
        }
        return p_2.j
    }

    override fun injectMembers(instance: Any?) {}

    override fun zza(): Any? {
        // Reading the flag list keeps its class initialized before the flag is read
        z0_2.a
        return bc_2.e.zza().d()
    }
}
