/*
 * Host contract, typed by a HostContent subtype, that exposes only close().
 */
package host

interface SnoozeOptionHost<T : HostContent> {
    fun close()
}
