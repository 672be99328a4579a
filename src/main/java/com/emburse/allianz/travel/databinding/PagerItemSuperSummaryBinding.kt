/*
 * Binds one page of the layout: inflate creates the view, then bind finds six required children
 * and builds the binding, throwing at the first one that is missing.
 */
package com.emburse.allianz.travel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R

/** View binding of layout/pager_item_super_summary.xml (one page of the super summary cards). */
class PagerItemSuperSummaryBinding private constructor(
    private val rootView: ConstraintLayout,
    val backTV: TextView,
    val bodyTV: TextView,
    val buttonsRecyclerView: RecyclerView,
    val categoryCountTV: TextView,
    val categoryTV: TextView,
    val topicTV: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PagerItemSuperSummaryBinding {
            // Always inflated unattached, because attaching here would make inflate return the
            // parent instead of the page. Attaching is done by hand on the next line, so bind
            // still receives the page's own root.
            val view = inflater.inflate(R.layout.pager_item_super_summary, parent, false)
            // With attachToParent true but no parent, the view is simply left unattached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): PagerItemSuperSummaryBinding {
            // Each lookup searches the root's descendants. A missing id stops binding at once, so
            // only the first absent view is reported.
            val backTV = ViewBindings.findChildViewById<TextView>(view, R.id.backTV) ?: return missing(view, R.id.backTV)
            val bodyTV = ViewBindings.findChildViewById<TextView>(view, R.id.bodyTV) ?: return missing(view, R.id.bodyTV)
            val buttonsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.buttonsRecyclerView) ?: return missing(view, R.id.buttonsRecyclerView)
            val categoryCountTV = ViewBindings.findChildViewById<TextView>(view, R.id.categoryCountTV) ?: return missing(view, R.id.categoryCountTV)
            val categoryTV = ViewBindings.findChildViewById<TextView>(view, R.id.categoryTV) ?: return missing(view, R.id.categoryTV)
            val topicTV = ViewBindings.findChildViewById<TextView>(view, R.id.topicTV) ?: return missing(view, R.id.topicTV)
            return PagerItemSuperSummaryBinding(view as ConstraintLayout, backTV, bodyTV, buttonsRecyclerView, categoryCountTV, categoryTV, topicTV)
        }

        /**
         * Returns Nothing so it can stand after ?:. The message carries the full resource name,
         * such as package:id/backTV when backTV is missing.
         */
        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
