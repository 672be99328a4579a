/*
 * Dagger module that declares no bindings.
 */
package di.modules;

import dagger.Module;

@Module
public abstract class BindingsModule {
}
