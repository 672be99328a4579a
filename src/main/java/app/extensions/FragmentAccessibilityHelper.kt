package app.extensions

import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.fb_2
import com.google.android.gms.internal.measurement.gb_2
import flags.FlagRegistry
import flags.FlagSupplier

object FragmentAccessibilityHelper : FlagSupplier {
    /**
     * Does nothing when the fragment has no view, either before it is created or after it is
     * destroyed.
     */
    fun Fragment.updateAccessibility() {
        view?.hideKeyboard()
    }

    // Supplies the value read from the measurement library
    override fun get(): Any? {
        val registered = FlagRegistry.registered
        // The cast throws ClassCastException if zza() returns something other than gb_2.
        return (fb_2.e.d.zza() as gb_2).a()
    }
}
