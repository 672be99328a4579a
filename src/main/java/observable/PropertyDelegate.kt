/*
 * Memberless interface with a contravariant type T and a type D.
 */
package observable

interface PropertyDelegate<in T : Any, D>
