/*
 * Binds a divider slice, which shows nothing; bind only checks the model type.
 */
package app.promotion.ui

import android.view.View
import app.promotion2.PromotionSliceDivider

class EmptyViewHolder(containerView: View) : ContainerViewHolder(containerView) {
    override fun bind(model: Any) {
        model as PromotionSliceDivider
    }
}
