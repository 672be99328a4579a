/*
 * Implements member injection as a no-op and acts as a license source whose get returns the result
 * of an external call. The companion holds one shared instance and two load states. It also has
 * helpers: wrap puts a value in a Lazy2 and uses a shared placeholder for null, and readLicenses
 * returns the bundled licenses asset as text.
 */
package app.expandable

import android.content.res.AssetManager
import app.analytics4.ItemRegistry
import app.analytics4.LicenseSource
import app.analytics4.LoadState
import com.google.android.gms.internal.measurement.ka_2
import dagger.MembersInjector
import java.nio.charset.Charset
import state.Lazy2

class Licenses : MembersInjector<Any>, LicenseSource {

    override fun injectMembers(instance: Any) {
    }

    override fun get(): Any? {
        val items: List<*> = ItemRegistry.items
        return ka_2.e.zza().N()
    }

    companion object {
        @JvmField
        val INSTANCE = Licenses()

        @JvmField
        val NONE_STATE = LoadState("NONE", 2)

        @JvmField
        val PENDING_STATE = LoadState("PENDING", 2)

        // A null value is replaced by a shared placeholder object.
        @JvmStatic
        fun wrap(value: Any?): Lazy2<Any> = Lazy2(value ?: com.google.gson.internal.f.e)

        /**
         * Reads the whole asset into memory and decodes it with the platform default charset. use
         * closes the stream even when reading throws, and open throws if the asset is missing.
         */
        @JvmStatic
        fun readLicenses(manager: AssetManager): String =
            manager.open("licenses.txt").use { stream ->
                String(
                    stream.readBytes(),
                    Charset.defaultCharset()
                )
            }
    }
}
