/*
 * Builds an application-lifetime CoroutineScope from the root context in DispatcherProvider plus
 * the qualified default dispatcher.
 */
package com.ixsatix.travel.injection.modules.application

import app.di.DispatcherProvider
import com.ixsatix.travel.injection.modules.qualifiers.ApplicationCoroutineScope
import com.ixsatix.travel.injection.modules.qualifiers.DefaultDispatcher
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import javax.inject.Singleton

@Module
object CoroutinesScopesModule {

    /**
     * Singleton makes all injections of this qualified scope share one instance; the dispatcher,
     * added last, overrides any dispatcher already in rootContext.
     */
    @Provides
    @Singleton
    @ApplicationCoroutineScope
    fun providesCoroutineScope(
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher
    ): CoroutineScope {
        // Application-wide scope running on the default dispatcher
        return CoroutineScope(DispatcherProvider.rootContext() + defaultDispatcher)
    }
}
