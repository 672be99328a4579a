/*
 * Names the safety screen's presenter type, adding no members beyond BasePresenter.
 */
package app.bravivan

import host.BasePresenter

interface SafetyPresenter :
    BasePresenter
