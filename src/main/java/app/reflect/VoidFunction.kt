/*
 * A reflected function that returns Unit, which serves as the parent of both property setters.
 */
package app.reflect

public interface VoidFunction<in V> : KFunction<Unit>
