/*
 * Presenter contract for the MelroRen dialog, adding nothing to BasePresenter.
 */
package melroren

import host.BasePresenter

interface MelroRenContract: BasePresenter {
}
