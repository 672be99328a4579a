/*
 * A classifier that can test whether a given value matches it.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier

public interface Checkable<out T> : KClassifier, KAnnotatedElement {
    fun matches(value: Any?): Boolean
}
