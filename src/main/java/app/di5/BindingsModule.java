/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package app.di5;

import dagger.Module;

@Module
public abstract class BindingsModule {
}
