/*
 * Qualifier selecting the Dispatchers.Main binding among the injectable CoroutineDispatcher
 * instances.
 */
package com.ixsatix.travel.injection.modules.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class MainDispatcher
