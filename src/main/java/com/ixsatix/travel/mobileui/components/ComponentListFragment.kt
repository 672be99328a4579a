/*
 * A demo component list screen that builds fixed view models and shows them through the base
 * fragment's list. inflateBinding supplies a FrameListBinding whose list becomes the recyclerView
 * that the base wires up. onAttach injects the fragment through the application component before
 * any view exists. onViewCreated then joins the fake list with three extra spacers and submits
 * them once.
 */
package com.ixsatix.travel.mobileui.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import app.binding.FrameListBinding
import app.di.AppInjector
import app.di.BaseApplication
import app.component.CardViewModel
import app.component.ComponentViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.listing.FakeViewModelsLogger
import host.BasePresenter
import host.SnoozeOptionHost

class ComponentListFragment : BaseComponentListFragment<FrameListBinding>(), SnoozeOptionHost<BasePresenter> {

    /**
     * Reads the binding, so it is valid only while the view exists, as it is during the base's
     * onViewCreated.
     */
    override val recyclerView: RecyclerView
        get() = binding.list

    /**
     * The fixed name that the base fragment reports for this screen.
     */
    override fun getScreenName(): String =
        "Components"

    /**
     * Returns four top-level items, a 30dp spacer, a title, a 5dp spacer and a card holding four
     * text rows. Each item has a distinct id.
     */
    private fun getFakeList(): List<ComponentViewModel> {
        return listOf(
            SpaceViewModel(id = "fake-1", densityIndependentPixels = 30),
            TextViewModel(
                id = "fake-2",
                text = "Just a title - fake",
                textStyle = R.style.DSFontL1,
                textColor = R.color.MainText
            ),
            SpaceViewModel(id = "fake-3", densityIndependentPixels = 5),
            CardViewModel(
                id = "fake-4",
                marginLeft = 0,
                marginRight = 0,
                onClickListener = null,
                components = listOf(
                    TextViewModel(
                        id = "fake-5",
                        text = "Just some content 1",
                        textStyle = R.style.DSFontL1,
                        R.color.MainText
                    ),
                    TextViewModel(
                        id = "fake-6",
                        text = "Just some content 2",
                        textStyle = R.style.DSFontL1,
                        R.color.MainText
                    ),
                    TextViewModel(
                        id = "fake-7",
                        text = "Just some content 3",
                        textStyle = R.style.DSFontL1,
                        R.color.MainText
                    ),
                    TextViewModel(
                        id = "fake-8",
                        text = "Just some content 4",
                        textStyle = R.style.DSFontL1,
                        R.color.MainText
                    )
                )
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The demo screen is no Hilt screen: the app's component injects the base's analytics.
        ((context.applicationContext as BaseApplication).generatedComponent() as AppInjector).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A mutable list so the fake items can be inserted ahead of the spacers.
        val items = mutableListOf<ComponentViewModel>()
        items.addAll(
            listOf(
                SpaceViewModel(id = "foobar1", densityIndependentPixels = 30),
                SpaceViewModel(id = "foobar3", densityIndependentPixels = 5),
                SpaceViewModel(id = "foobar5", densityIndependentPixels = 5)
            )
        )
        // Inserting at index 0 puts the four fake items first and the foobar spacers last, seven
        // top-level items in all.
        items.addAll(0, getFakeList())
        // This works here because super.onViewCreated has already created the adapter.
        submitItems(items)
    }

    /**
     * Inflated against the container but not attached to it, since the fragment returns the root
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FrameListBinding {
        val view = inflater.inflate(R.layout.fragment_component_list, container, false)
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
        // Fails at once, naming the missing id, instead of leaving the base with a null list.
        if (list == null) {
            val resourceName = view.resources.getResourceName(R.id.componentsRecyclerView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a FrameLayout, or this cast throws.
        return FrameListBinding(view as FrameLayout, list)
    }

    /** Leaves the demo screen. */
    override fun close() {
        // Finishes the host activity, and does nothing once the fragment is detached.
        activity?.finish()
    }
}
