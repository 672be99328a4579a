package app.reflect

public interface Checkable<out T> : KClassifier, KAnnotatedElement {
    /**
     * Takes any value, null included, and reports whether it matches.
     */
    fun matches(value: Any?): Boolean
}
