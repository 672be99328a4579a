/*
 * A base dialog fragment that inflates the subclass's binding and fills the subclass's
 * RecyclerView with a ComponentListAdapter inside a vertical LinearLayoutManager. onCreateView is
 * final and stores the binding, so the binding exists before onViewCreated calls getRecyclerView.
 */
package com.ixsatix.travel.mobileui.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.listing.ComponentListAdapter
import app.ui.base.BaseFragment

abstract class BaseComponentListDialogFragment<T : ViewBinding>(fullScreen: Boolean) :
    BaseFragment(fullScreen) {

    var adapter: ComponentListAdapter? = null
    lateinit var binding: T
    val canScroll: Boolean = true

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast to T is unchecked, so createBinding must return the subclass's own binding
        // type.
        binding = createBinding(inflater, container) as T
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the dialog window a transparent background. When the fragment is not shown as a
        // dialog, the safe calls make this do nothing.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Stays null when there is no context, and the list then gets no adapter.
        adapter = context?.let(::ComponentListAdapter)
        with(getRecyclerView()) {
            layoutManager = object : LinearLayoutManager(context) {
                // canScroll is always true, so vertical scrolling is never disabled.
                override fun canScrollVertically(): Boolean = canScroll
            }
            adapter = this@BaseComponentListDialogFragment.adapter
        }
    }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding

    abstract fun getRecyclerView(): RecyclerView
}
