/*
 * Keeps string values in memory and mirrors every change into one properties file. load reads the
 * file once when the cache is built, and store wraps that map in PersistingMap, which rewrites the
 * whole file through save after any put, remove or clear. That includes changes made on the map
 * itself and on its keys, values or entries views. get and put translate an id with key before
 * touching the map, and they lock on the cache, as save does.
 */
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

    /**
     * Declared before store because store's initializer calls load, which reads file; below store,
     * file would still be unset during loading.
     */
    private val file = File(directory, "entries.properties")

    /**
     * The stored values by key (see [key]). Removing a key through this map also removes it on
     * disk.
     */
    val store: MutableMap<String, String> = PersistingMap(load())

    /**
     * Null when the id has nothing stored; otherwise a new Entry is built around the value on
     * every call.
     */
    @Synchronized
    fun get(id: String): Entry? = store[key(id)]?.let { Entry(it) }

    @Synchronized
    fun put(id: String, value: String) {
        // Goes through PersistingMap.put, so the file is rewritten before this returns, even when
        // the same value is stored again.
        store[key(id)] = value
    }

    private fun load(): MutableMap<String, String> {
        // A missing file gives an empty map, so a new cache starts empty instead of failing.
        val map = LinkedHashMap<String, String>()
        if (file.exists()) {
            val properties = Properties()
            file.inputStream().use { properties.load(it) }
            // Only keys with string values are copied, in the order stringPropertyNames yields
            // them.
            properties.stringPropertyNames().forEach { map[it] = properties.getProperty(it) }
        }
        return map
    }

    @Synchronized
    private fun save(map: Map<String, String>) {
        // Creates the directory when it is absent, so the first write succeeds in a directory that
        // does not exist yet.
        directory.mkdirs()
        val properties = Properties()
        map.forEach { (key, value) -> properties.setProperty(key, value) }
        // Writes every entry, not just the changed one; Properties escapes keys and values so load
        // reads them back unchanged.
        file.outputStream().use { properties.store(it, null) }
    }

    private inner class PersistingMap(private val delegate: MutableMap<String, String>) :
        MutableMap<String, String> by delegate {

        override val keys: MutableSet<String> get() = PersistingSet(delegate.keys)

        override val values: MutableCollection<String> get() = PersistingCollection(delegate.values)

        /**
         * Each entry is wrapped so that setValue also saves. equals, hashCode and toString are
         * forwarded by hand because Kotlin's by delegation does not cover them; without that, a
         * wrapped entry would not equal the entry it wraps.
         */
        override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
            get() = PersistingSet(delegate.entries) { entry ->
                object : MutableMap.MutableEntry<String, String> by entry {
                    override fun setValue(newValue: String): String = entry.setValue(newValue).also { save(delegate) }
                    override fun equals(other: Any?): Boolean = entry == other
                    override fun hashCode(): Int = entry.hashCode()
                    override fun toString(): String = entry.toString()
                }
            }

        override fun put(key: String, value: String): String? = delegate.put(key, value).also { save(delegate) }

        override fun putAll(from: Map<out String, String>) {
            delegate.putAll(from)
            save(delegate)
        }

        override fun remove(key: String): String? = delegate.remove(key).also { save(delegate) }

        override fun clear() {
            delegate.clear()
            save(delegate)
        }

        /** A view of the map whose removals are written to disk; [wrap] is applied to each element it iterates. */
        private open inner class PersistingCollection<E>(
            private val view: MutableCollection<E>,
            private val wrap: (E) -> E = { it }
        ) : MutableCollection<E> by view {

            override fun iterator(): MutableIterator<E> = view.iterator().let { iterator ->
                object : MutableIterator<E> by iterator {
                    override fun next(): E = wrap(iterator.next())

                    override fun remove() {
                        iterator.remove()
                        save(delegate)
                    }
                }
            }

            override fun remove(element: E): Boolean = view.remove(element).also { save(delegate) }

            override fun removeAll(elements: Collection<E>): Boolean = view.removeAll(elements).also { save(delegate) }

            override fun retainAll(elements: Collection<E>): Boolean = view.retainAll(elements).also { save(delegate) }

            override fun clear() {
                view.clear()
                save(delegate)
            }

            override fun toString(): String = view.toString()
        }

        private inner class PersistingSet<E>(private val set: MutableSet<E>, wrap: (E) -> E = { it }) :
            PersistingCollection<E>(set, wrap), MutableSet<E> {

            override fun equals(other: Any?): Boolean = set == other

            override fun hashCode(): Int = set.hashCode()
        }
    }

    companion object {
        /** The key an id is stored under. */
        @JvmStatic
        fun key(id: String): String = id
    }
}
