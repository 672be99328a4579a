/*
 * An open base class that holds an id and a mutable checked flag, both of which subclasses can
 * override.
 */
package app.component

open class ToggleItem(open val id: String, open var checked: Boolean)
