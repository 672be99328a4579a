/*
 * Holds a mutable value and implements this package's ReadWriteProperty, not Kotlin's. Subclasses
 * define onChanged.
 */
package observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any, V> {
    var value = initialValue

    override fun toString(): String = "ObservableProperty(value=$value)"

    abstract fun onChanged(thisRef: Any, property: KProperty<*>, changed: V)
}
