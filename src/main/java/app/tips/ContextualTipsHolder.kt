/*
 * Bundles a contextual tips repository with an optional, nullable InjectableDependency, both
 * supplied by injection.
 */
package app.tips

import app.di3.InjectableDependency
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRepository
import javax.inject.Inject

class ContextualTipsHolder @Inject constructor(val repository: ContextualTipsRepository, val storage: InjectableDependency?)
