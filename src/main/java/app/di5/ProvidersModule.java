/*
 * Declares a final Dagger module with no provider methods, so no bindings.
 */
package app.di5;

import dagger.Module;

@Module
public final class ProvidersModule {
}
