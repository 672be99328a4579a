/*
 * Memberless interface extending ReadOnlyProperty, with value type R held invariant.
 */
package observable

interface ReadWriteProperty<in T : Any, R> : ReadOnlyProperty<T, R>
