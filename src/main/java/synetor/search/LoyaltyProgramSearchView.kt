/*
 * Declares the search view as a SnoozeOptionHost of LoyaltyProgramSearchContract, adding nothing.
 */
package synetor.search

import host.SnoozeOptionHost

interface LoyaltyProgramSearchView : SnoozeOptionHost<LoyaltyProgramSearchContract>;
