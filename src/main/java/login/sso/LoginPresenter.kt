/*
 * Declares the login screen's presenter contract as a plain BasePresenter.
 */
package login.sso

import host.BasePresenter

interface LoginPresenter : BasePresenter
