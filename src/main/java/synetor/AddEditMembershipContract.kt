/*
 * Marker contract for the add/edit membership presenter; adds nothing to BasePresenter.
 */
package synetor

import host.BasePresenter

interface AddEditMembershipContract : BasePresenter
