/*
 * Describes a reflected callable: its name, return type, type parameters and parameters, calls by
 * position or by map, and its visibility and modifier flags.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement

public interface Callable<out R> : KAnnotatedElement {

    public val name: String

    public val returnType: KType

    public val typeParameters: List<Any>

    public val parameters: List<Any>

    public fun call(vararg args: Any?): R


    public fun callBy(args: Map<Any, Any?>): R


    public val visibility: KVisibility?

    public val isFinal: Boolean

    public val isOpen: Boolean

    public val isAbstract: Boolean

    public val isSuspend: Boolean
}
