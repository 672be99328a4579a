/*
 * Qualifier for Dispatchers.Main.immediate, kept in class files with BINARY retention rather than
 * RUNTIME.
 */
package com.ixsatix.travel.injection.modules.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
