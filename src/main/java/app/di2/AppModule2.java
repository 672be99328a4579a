/*
 * Declares an empty Dagger module that contributes no bindings to any component.
 */
package app.di2;

@dagger.Module
public final class AppModule2 {}
