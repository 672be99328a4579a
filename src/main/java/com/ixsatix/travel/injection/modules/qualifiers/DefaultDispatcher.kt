/*
 * Qualifier marking the CoroutineDispatcher bound to Dispatchers.Default in
 * CoroutinesDispatchersModule.
 */
package com.ixsatix.travel.injection.modules.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class DefaultDispatcher
