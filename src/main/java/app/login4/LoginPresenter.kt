/*
 * Login presenter contract that adds nothing beyond BasePresenter.
 */
package app.login4

import host.BasePresenter

interface LoginPresenter : BasePresenter
