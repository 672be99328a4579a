/*
 * Supplies the four standard kotlinx dispatchers to Dagger, each under its own qualifier, so
 * consumers request a role rather than a concrete dispatcher and tests can bind replacements.
 */
package com.ixsatix.travel.injection.modules.application

import com.ixsatix.travel.injection.modules.qualifiers.DefaultDispatcher
import com.ixsatix.travel.injection.modules.qualifiers.IoDispatcher
import com.ixsatix.travel.injection.modules.qualifiers.MainDispatcher
import com.ixsatix.travel.injection.modules.qualifiers.MainImmediateDispatcher
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object CoroutinesDispatchersModule {
    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The immediate variant runs work at once when already on the main thread instead of posting
     * it.
     */
    @MainImmediateDispatcher
    @Provides
    fun providesMainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
