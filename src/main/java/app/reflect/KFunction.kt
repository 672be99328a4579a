/*
 * A reflected function that adds inline, external, operator and infix flags to Callable.
 */
package app.reflect

public interface KFunction<out R> : Callable<R>, Function<R> {

    public val isInline: Boolean

    public val isExternal: Boolean

    public val isOperator: Boolean

    public val isInfix: Boolean

    override val isSuspend: Boolean
}
