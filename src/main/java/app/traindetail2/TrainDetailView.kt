/*
 * View contract for the train detail screen, defined entirely by ProgressViewContract bound to
 * TrainDetailPresenter.
 */
package app.traindetail2

import app.mvp.base.ProgressViewContract

interface TrainDetailView : ProgressViewContract<TrainDetailPresenter>
