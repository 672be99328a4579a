/*
 * A one-receiver property whose setter takes the receiver and the value.
 */
package app.reflect

public interface KMutableProperty1<T, V> : KProperty1<T, V>, KProperty<V> {

    public val setter: Setter<T, V>

    public interface Setter<T, V> : VoidFunction<V>, Function2<T, V, Unit>
}
