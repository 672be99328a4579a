/*
 * Discover presenter contract, adding nothing to BasePresenter.
 */
package discover2

import host.BasePresenter

interface DiscoverPresenterContract : BasePresenter
