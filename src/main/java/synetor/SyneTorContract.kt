/*
 * Marker contract for the membership list presenter; adds nothing to BasePresenter.
 */
package synetor

import host.BasePresenter

interface SyneTorContract : BasePresenter
