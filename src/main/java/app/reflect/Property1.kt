/*
 * A property read from a given receiver, with a delegate looked up for each receiver.
 */
package app.reflect

public interface KProperty1<T, out V> : KProperty<V>, Function1<T, V> {

    public val getter: Getter<T, V>

    public fun get(receiver: T): V

    public fun getDelegate(receiver: T): Any?

    public interface Getter<T, out V> : KProperty.Accessor<V>, Function1<T, V>
}
