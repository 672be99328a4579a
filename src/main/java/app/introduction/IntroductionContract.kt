package app.introduction

import host.BasePresenter

/**
 * This specifies the contract between the view and the presenter.
 */
interface IntroductionContract : BasePresenter
