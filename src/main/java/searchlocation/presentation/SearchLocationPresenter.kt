/*
 * Declares the location search presenter contract as a plain BasePresenter.
 */
package searchlocation.presentation

import host.BasePresenter

interface SearchLocationPresenter : BasePresenter
