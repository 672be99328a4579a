/*
 * A property read without a receiver whose setter takes only the new value.
 */
package app.reflect

public interface KMutableProperty<V> : KProperty0<V>, KProperty<V> {

    public val setter: Setter<V>

    public interface Setter<V> : VoidFunction<V>, Function1<V, Unit>
}
