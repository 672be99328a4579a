/*
 * Holds four field-injected collaborators; the injector must set each lateinit property before it
 * is read.
 */
package app.mapping.trip

import app.fragment.injection.ErrorDialogHelper
import app.transport3.SecondActionSemantics
import javax.inject.Inject

class TripItemMappers @Inject constructor() {

    @Inject
    lateinit var shareMapper: ShareMapper

    @Inject
    lateinit var shareTypeMapper: ShareTypeMapper

    @Inject
    lateinit var itemMapper: SecondActionSemantics

    @Inject
    lateinit var tripMapper: ErrorDialogHelper
}
