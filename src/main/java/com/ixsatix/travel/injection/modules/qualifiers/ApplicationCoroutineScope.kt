/*
 * Qualifier that picks the application-wide CoroutineScope out of any other CoroutineScope
 * binding.
 */
package com.ixsatix.travel.injection.modules.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class ApplicationCoroutineScope
