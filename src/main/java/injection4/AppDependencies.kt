/*
 * Groups seven app-wide services that the injector fills through field injection after
 * construction. Reading any of them before injection has run throws an exception.
 */
package injection4

import javax.inject.Inject

class AppDependencies @Inject constructor() {
    @Inject
    lateinit var preferences: Preferences
    
    @Inject
    lateinit var analytics: Analytics
    
    @Inject
    lateinit var repository: Repository
    
    @Inject
    lateinit var navigator: Navigator
    
    @Inject
    lateinit var session: Session
    
    @Inject
    lateinit var network: NetworkClient
    
    @Inject
    lateinit var logger: Logger
}
