package app.reflect

/**
 * Declares nothing beyond the members of KAnnotatedElement.
 */
public interface KType : KAnnotatedElement
