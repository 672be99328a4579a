package application;

import dagger.Module;

/**
 * Listed by AppComponent2; declares no bindings.
 */
@Module
public interface GroundTransportApplicationModule {
}
