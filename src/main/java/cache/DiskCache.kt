package cache

import java.io.File
import java.util.Properties

/**
 * A small string key-value store kept in one properties file inside [directory]. Every change is
 * written to disk at once; reads come from memory.
 */
class DiskCache(private val directory: File) {

    /** One stored value. */
    class Entry(val value: String)

    private val file = File(directory, "entries.properties")

    /**
     * The stored values by key (see [key]). Removing a key through this map also removes it on
     * disk.
     */
    val store: MutableMap<String, String> = PersistingMap(load())

    @Synchronized
    fun get(id: String): Entry? = store[key(id)]?.let { Entry(it) }

    @Synchronized
    fun put(id: String, value: String) {
        store[key(id)] = value
    }

    private fun load(): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        if (file.exists()) {
            val properties = Properties()
            file.inputStream().use { properties.load(it) }
            properties.stringPropertyNames().forEach { map[it] = properties.getProperty(it) }
        }
        return map
    }

    @Synchronized
    private fun save(map: Map<String, String>) {
        directory.mkdirs()
        val properties = Properties()
        map.forEach { (key, value) -> properties.setProperty(key, value) }
        file.outputStream().use { properties.store(it, null) }
    }

    private inner class PersistingMap(private val delegate: MutableMap<String, String>) :
        MutableMap<String, String> by delegate {

        override fun put(key: String, value: String): String? = delegate.put(key, value).also { save(delegate) }

        override fun remove(key: String): String? = delegate.remove(key).also { save(delegate) }

        override fun clear() {
            delegate.clear()
            save(delegate)
        }
    }

    companion object {
        /** The key an id is stored under. */
        @JvmStatic
        fun key(id: String): String = id
    }
}
