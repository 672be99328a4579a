/*
 * A type description that carries nothing beyond its annotations.
 */
package app.reflect

import kotlin.reflect.KAnnotatedElement

public interface KType : KAnnotatedElement
