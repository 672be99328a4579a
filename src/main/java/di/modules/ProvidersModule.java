/*
 * Dagger module that declares no providers.
 */
package di.modules;

import dagger.Module;

@Module
public final class ProvidersModule {
}
