/*
 * Declares an abstract Dagger module with no binding methods in it.
 */
package app.di2;

@dagger.Module
public abstract class BindingsModule {}
