/*
 * A property read without a receiver, through get(), through its getter or by invoking it.
 */
package app.reflect

public interface KProperty0<out V> : KProperty<V>, Function0<V> {

    public val getter: Getter<V>

    public fun get(): V

    public val delegate: Any?

    public interface Getter<out V> : KProperty.Accessor<V>, Function0<V>
}
