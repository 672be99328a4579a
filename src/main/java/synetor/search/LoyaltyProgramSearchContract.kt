/*
 * Declares the search presenter contract with no members beyond BasePresenter.
 */
package synetor.search

import host.BasePresenter

interface LoyaltyProgramSearchContract : BasePresenter;
