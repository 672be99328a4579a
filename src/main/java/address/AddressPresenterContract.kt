/*
 * Presenter contract for the address dialog, adding nothing beyond BasePresenter.
 */
package address

import host.BasePresenter

interface AddressPresenterContract : BasePresenter
