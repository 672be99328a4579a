/*
 * Presenter contract for the QuadeLin screen; it adds nothing to BasePresenter.
 */
package app.promotion.location

import host.BasePresenter

interface QuadeLinContract: BasePresenter {

}
