/*
 * A base binding fragment that, in onViewCreated, attaches a ComponentListAdapter and a
 * LinearLayoutManager to the subclass's recyclerView. submitItems then pushes view models into
 * that adapter. hasScrollListener must be set before onViewCreated, because it is read only there.
 */
package com.ixsatix.travel.mobileui.components

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.component.ComponentViewModel
import app.extensions.AccessibilityBackStackListener
import app.listing.BaseComponentListScrollListener
import app.listing.ComponentListAdapter
import app.ui.base.BaseBindingFragment

abstract class BaseComponentListFragment<T : ViewBinding> :
    BaseBindingFragment<T>() {

    var adapter: ComponentListAdapter? = null
    var hasScrollListener: Boolean = false
    var scrollable: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.apply {
            // The listener is registered on the child fragment manager and receives that same
            // manager.
            addOnBackStackChangedListener(AccessibilityBackStackListener(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null without a context, and in that case submitItems does nothing.
        adapter = context?.let(::ComponentListAdapter)
        with(recyclerView) {

            layoutManager = object : LinearLayoutManager(context) {
                // scrollable is read on each call, so changing it later still turns vertical
                // scrolling on or off.
                override fun canScrollVertically(): Boolean = scrollable
            }
            adapter = this@BaseComponentListFragment.adapter
        }

        if (hasScrollListener) {
            // Attached only when hasScrollListener is already true at view creation.
            recyclerView.setOnScrollChangeListener(BaseComponentListScrollListener(this))
        }
    }

    fun submitItems(items: List<ComponentViewModel>) {
        // Does nothing until onViewCreated has created the adapter.
        adapter?.submitList(items)

    }

    abstract val recyclerView: RecyclerView
}
