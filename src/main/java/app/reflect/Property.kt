/*
 * A reflected property with lateinit and const flags and accessor functions.
 */
package app.reflect

public interface KProperty<out V> : Callable<V> {

    public val isLateinit: Boolean

    public val isConst: Boolean

    public interface Accessor<out V> : KFunction<V>
}
