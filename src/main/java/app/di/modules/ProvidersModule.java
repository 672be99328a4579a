/*
 * Dagger module with no provider methods declared.
 */
package app.di.modules;

import dagger.Module;

@Module
public final class ProvidersModule {
}
