/*
 * Trip edit presenter type, declared as a ProgressViewContract over TripEditContract with no
 * members of its own.
 */
package app.tripedit

import app.mvp.base.ProgressViewContract

interface TripEditPresenter : ProgressViewContract<TripEditContract>
