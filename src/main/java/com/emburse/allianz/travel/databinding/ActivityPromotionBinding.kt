/*
 * Bundles the promotion screen's root LinearLayout with three of its views, all handed in already
 * found; it does no inflation or lookup, and getRoot exposes the root as a plain View.
 */
package com.emburse.allianz.travel.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Views of layout/activity_promotion (built by PromotionActivity.inflateBinding). */
class ActivityPromotionBinding(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageButton,
    @JvmField val bottomContainer: LinearLayout,
    @JvmField val promotionRecyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
