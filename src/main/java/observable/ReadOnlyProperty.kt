/*
 * Memberless interface with contravariant owner T and covariant value R.
 */
package observable

interface ReadOnlyProperty<in T : Any, out R>
