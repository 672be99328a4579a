/*
 * Turns a list of component models into RecyclerView rows by component type. Each item's
 * ComponentViewModel type ordinal becomes its view type, and onCreateViewHolder maps that number
 * back to a ComponentType through the ComponentListAdapter's viewTypes. Each branch then inflates
 * one layout, requires its child views by id and wraps them in a binding for a type-specific
 * holder. onBindViewHolder later hands each item to its holder's bind method. RecyclerView calls
 * getItemViewType first, then onCreateViewHolder only when no recycled holder of that type is
 * free, then onBindViewHolder for every shown position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.badge.BadgeView
import com.ixsatix.travel.mobileui.views.circularIcon.CircularIconView
import com.ixsatix.travel.mobileui.views.editText.EditTextWithListenerTracking
import app.binding.CalendarDayHeaderBinding
import app.binding.CardBinding
import app.binding.ComponentGroundTransportRouteBinding
import app.binding.CardListBinding
import app.binding.CardTextBinding
import app.binding.CalendarEventBinding
import app.binding.CheckableRowBinding
import app.binding.ContainerBinding
import app.binding.DetailRowsBinding
import app.binding.EditTextFieldBinding
import app.binding.FrameImagesBinding
import app.binding.FrameListBinding
import app.binding.FrameMessageBinding
import app.binding.FrameTextOverlayBinding
import app.binding.FrameViewBinding
import app.binding.IconLabelBinding
import app.binding.IconRowBinding
import app.binding.ComponentGroundTransportSegmentBinding
import app.binding.ImageFrameBinding
import app.binding.LinearImageTextBinding
import app.binding.RadioGroupBinding
import app.binding.RecyclerFrameBinding
import app.binding.RecyclerListBinding
import app.binding.RootViewBinding
import app.binding.SearchFieldBinding
import app.binding.SpacerBinding
import app.binding.SuggestionButtonsCardBinding
import app.binding.SwitchRowBinding
import app.binding.TimelineDotBinding
import app.binding.ViewImageTextBinding
import app.binding2.BaseViewHolder
import app.binding2.CalendarDayHeaderViewHolder
import app.binding2.CalendarEventViewHolder
import app.binding2.CardBinder
import app.binding2.CardTextViewHolder
import app.binding2.CheckableRowBinder
import app.binding2.ChipViewHolder
import app.binding2.ColorBackgroundViewHolder
import app.binding2.ColoredListBinder
import app.binding2.DateTimeViewHolder
import app.binding2.FlexboxBinder
import app.binding2.HeightBinder
import app.binding2.IconPairViewHolder
import app.binding2.IconTextButtonViewHolder
import app.binding2.ImageTextIconViewHolder
import app.binding2.IconTextViewHolder
import app.binding2.ImageBinder
import app.binding2.MutableSearchFieldViewHolder
import app.binding2.NoOpBinder
import app.binding2.RadioGroupViewHolder
import app.binding2.ResetBinder
import app.binding2.RoundedButtonViewHolder
import app.binding2.SearchFieldViewHolder
import app.binding2.SegmentedButtonsViewHolder
import app.binding2.StyledTextViewHolder
import app.binding2.SwitchButtonViewHolder
import app.binding2.TextButtonBinder
import app.ui.itinerary.ItineraryDetailViewHolder
import app.ui.itinerary.PulsatingViewHolder
import app.ui.itinerary.TimelineDotViewHolder
import app.ui.itinerary.TransportLegRowViewHolder
import app.component.ComponentType
import app.component.ComponentViewModel
import app.listing.ComponentListAdapter

// Error for a required child view that is absent from the inflated layout.
private fun missingViewError(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

/**
 * Base adapter for component lists, with items held and diffed by ListAdapter under the given
 * AsyncDifferConfig. The type parameter T is not constrained, but the code below casts each item
 * to ComponentViewModel and casts the adapter itself to ComponentListAdapter. A subclass or item
 * that breaks either rule fails with ClassCastException. All three overrides are final, so
 * subclasses cannot change how types map to layouts.
 */
abstract class ComponentAdapter<T>(
    config: AsyncDifferConfig<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(config) {

    // The view type is the ordinal of the item's ComponentType, so all items of one type share a
    // recycled pool of holders. Example: an item whose type has ordinal 4 gets view type 4, and
    // onCreateViewHolder then reads viewTypes[4] to choose the layout. Reordering ComponentType
    // entries changes these numbers, so viewTypes must follow the enum's order.
    final override fun getItemViewType(position: Int): Int =
        (getItem(position) as ComponentViewModel).type.ordinal

    // Binding does not depend on the type: the item goes to bind as Any, and the holder created
    // for its view type is left to interpret it. Every holder returned by onCreateViewHolder must
    // be a BaseViewHolder or this cast throws. The generic argument is erased at runtime, so an
    // item of the wrong model class fails only inside that holder's bind.
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(getItem(position) as Any)
    }

    // Each branch follows the same steps. It inflates the layout with parent's layout params but
    // does not attach it, because RecyclerView adds the view itself. It then fetches required
    // children by id, casts the root to the layout's root class, builds the binding and returns
    // the holder. A missing child throws through missingViewError, and a root of another class
    // throws ClassCastException. Layout edits must therefore keep ids and root classes matching
    // the branch.
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast means only a ComponentListAdapter can use this base, because the context and
        // the viewTypes table come from it. Any other subclass throws ClassCastException the first
        // time a holder is created.
        val adapter = this as ComponentListAdapter
        val context = adapter.context
        val inflater = LayoutInflater.from(context)
        // viewType is the ordinal from getItemViewType, so viewTypes at index n must be the
        // ComponentType whose ordinal is n, or rows get the wrong layout. The when has no else
        // branch and supplies the return value. A new ComponentType entry therefore will not
        // compile until it gets a branch here.
        return when (adapter.viewTypes[viewType]) {
            ComponentType.Text -> {
                val view = inflater.inflate(R.layout.component_text, parent, false)
                // findChildViewById searches inside the root's children, not the root itself, so
                // each looked-up id must belong to a descendant. A null result means the inflated
                // layout lacks that id.
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewError(view, R.id.textView)
                // The layout's top element must be a FrameLayout, otherwise this cast throws
                // ClassCastException during creation.
                val binding = FrameTextOverlayBinding(view as FrameLayout, textView)
                StyledTextViewHolder(binding, context)
            }
            // A card contains its own RecyclerView of components. Its binding carries the CardView
            // root, a click overlay and that nested list.
            ComponentType.Card -> {
                val view = inflater.inflate(R.layout.component_card, parent, false)
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                    ?: throw missingViewError(view, R.id.clickView)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
                    ?: throw missingViewError(view, R.id.componentsRecyclerView)
                // Arguments are positional: root, then clickView, then the nested list.
                val binding = CardListBinding(view as CardView, clickView, recyclerView)
                CardBinder(binding, context)
            }
            ComponentType.Space -> {
                val view = inflater.inflate(R.layout.component_space, parent, false)
                // This layout has only a root Space and no children to look up. The null check
                // throws NullPointerException with the message rootView before the Space cast
                // runs.
                if (view == null) throw NullPointerException("rootView")
                val binding = SpacerBinding(view as Space)
                HeightBinder(binding, context)
            }
            // This uses the same lookup as Text, one textView under a FrameLayout root, but feeds
            // FrameMessageBinding and RoundedButtonViewHolder. The two layouts can change
            // independently as long as each keeps that shape.
            ComponentType.Button -> {
                val view = inflater.inflate(R.layout.component_button, parent, false)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewError(view, R.id.textView)
                val binding = FrameMessageBinding(view as FrameLayout, textView)
                RoundedButtonViewHolder(binding, context)
            }
            // Five children are required here. Creation stops at the first missing one, in the
            // order clear icon, click view, icon, label, search text.
            ComponentType.SearchField -> {
                val view = inflater.inflate(R.layout.component_search_field, parent, false)
                val clearTextImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.clearTextImageView)
                    ?: throw missingViewError(view, R.id.clearTextImageView)
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                    ?: throw missingViewError(view, R.id.clickView)
                val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView)
                    ?: throw missingViewError(view, R.id.iconImageView)
                val labelTextView = ViewBindings.findChildViewById<TextView>(view, R.id.labelTextView)
                    ?: throw missingViewError(view, R.id.labelTextView)
                // The search text must be the library's EditTextWithListenerTracking class. A
                // plain EditText with this id would be found by the lookup but fail the typed use
                // later.
                val searchTextView = ViewBindings.findChildViewById<EditTextWithListenerTracking>(view, R.id.searchTextView)
                    ?: throw missingViewError(view, R.id.searchTextView)
                // The root comes first and the children follow in lookup order. clearTextImageView
                // and iconImageView are both ImageView, so swapping them still compiles but shows
                // the icons in the wrong places.
                val binding = EditTextFieldBinding(
                    view as ConstraintLayout, clearTextImageView, clickView, iconImageView, labelTextView, searchTextView
                )
                SearchFieldViewHolder(binding, context)
            }
            // The lookups match SearchField exactly but use their own layout. The views go into
            // SearchFieldBinding and MutableSearchFieldViewHolder, so both layouts must define the
            // same five ids.
            ComponentType.MutableSearchField -> {
                val view = inflater.inflate(R.layout.component_mutable_search_field, parent, false)
                val clearTextImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.clearTextImageView)
                    ?: throw missingViewError(view, R.id.clearTextImageView)
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                    ?: throw missingViewError(view, R.id.clickView)
                val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView)
                    ?: throw missingViewError(view, R.id.iconImageView)
                val labelTextView = ViewBindings.findChildViewById<TextView>(view, R.id.labelTextView)
                    ?: throw missingViewError(view, R.id.labelTextView)
                val searchTextView = ViewBindings.findChildViewById<EditTextWithListenerTracking>(view, R.id.searchTextView)
                    ?: throw missingViewError(view, R.id.searchTextView)
                val binding = SearchFieldBinding(
                    view as ConstraintLayout, clearTextImageView, clickView, iconImageView, labelTextView, searchTextView
                )
                MutableSearchFieldViewHolder(binding, context)
            }
            // A date field needs a click view, an icon and two TextViews, one for the date and one
            // for the label.
            ComponentType.DateField -> {
                val view = inflater.inflate(R.layout.component_date_field, parent, false)
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                    ?: throw missingViewError(view, R.id.clickView)
                val dateTextView = ViewBindings.findChildViewById<TextView>(view, R.id.dateTextView)
                    ?: throw missingViewError(view, R.id.dateTextView)
                val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView)
                    ?: throw missingViewError(view, R.id.iconImageView)
                val labelTextView = ViewBindings.findChildViewById<TextView>(view, R.id.labelTextView)
                    ?: throw missingViewError(view, R.id.labelTextView)
                // Unlike most bindings here, the root is the last argument. dateTextView and
                // labelTextView are both TextView in adjacent positions, so swapping them compiles
                // and shows the label where the date belongs.
                val binding = ViewImageTextBinding(
                    clickView, iconImageView, dateTextView, labelTextView, view as ConstraintLayout
                )
                DateTimeViewHolder(binding, context)
            }
            // The TextButton type inflates the icon text button layout. It requires six children,
            // including a nested ConstraintLayout container.
            ComponentType.TextButton -> {
                val view = inflater.inflate(R.layout.component_icon_text_button, parent, false)
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                    ?: throw missingViewError(view, R.id.clickView)
                val hintTextView = ViewBindings.findChildViewById<TextView>(view, R.id.hintTextView)
                    ?: throw missingViewError(view, R.id.hintTextView)
                val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.iconTextButtonContainer)
                    ?: throw missingViewError(view, R.id.iconTextButtonContainer)
                val leftIconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.leftIconImageView)
                    ?: throw missingViewError(view, R.id.leftIconImageView)
                val rightIconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.rightIconImageView)
                    ?: throw missingViewError(view, R.id.rightIconImageView)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewError(view, R.id.textView)
                // The root comes first, then six children. The two ImageView slots (left, then
                // right) and the two TextView slots (hint, then text) are positional, so a swap
                // compiles and places icons or text wrongly.
                val binding = CardBinding(
                    view as ConstraintLayout, clickView, hintTextView, container,
                    leftIconImageView, rightIconImageView, textView
                )
                IconTextButtonViewHolder(binding, context)
            }
            // A chip group is a ConstraintLayout holding a nested RecyclerView, and FlexboxBinder
            // receives that list through RecyclerListBinding.
            ComponentType.ChipGroup -> {
                val view = inflater.inflate(R.layout.component_chip_group, parent, false)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    ?: throw missingViewError(view, R.id.recyclerView)
                val binding = RecyclerListBinding(view as ConstraintLayout, recyclerView)
                FlexboxBinder(binding, context)
            }
            ComponentType.Chip -> {
                val view = inflater.inflate(R.layout.component_chip, parent, false)
                // chipSpace is looked up as a plain View, so any view class with this id meets the
                // requirement.
                val chipSpace = ViewBindings.findChildViewById<View>(view, R.id.chipSpace)
                    ?: throw missingViewError(view, R.id.chipSpace)
                val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView)
                    ?: throw missingViewError(view, R.id.iconImageView)
                val root = view as ConstraintLayout
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewError(view, R.id.textView)
                // The same root view fills both the first and the fourth argument of
                // IconRowBinding, so anything the holder does to either slot acts on that one
                // view.
                val binding = IconRowBinding(root, chipSpace, iconImageView, root, textView)
                ChipViewHolder(binding, context)
            }
            // Unlike ChipGroup, the segmented buttons' list sits under a FrameLayout root, which
            // is why a different binding class is used.
            ComponentType.SegmentedButton -> {
                val view = inflater.inflate(R.layout.component_segmented_button, parent, false)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    ?: throw missingViewError(view, R.id.recyclerView)
                val binding = RecyclerFrameBinding(view as FrameLayout, recyclerView)
                SegmentedButtonsViewHolder(binding, context)
            }
            // This looks up componentListRecyclerView, the same id PrireTroRoute uses, but here
            // the root is a FrameLayout.
            ComponentType.ComponentList -> {
                val view = inflater.inflate(R.layout.component_list, parent, false)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentListRecyclerView)
                    ?: throw missingViewError(view, R.id.componentListRecyclerView)
                val binding = FrameListBinding(view as FrameLayout, recyclerView)
                ColoredListBinder(binding, context)
            }
            // Eight shape views are checked only for presence and their references are discarded.
            // Only the ConstraintLayout root reaches ContainerBinding, so the holder can reach the
            // shapes, if at all, only through that root.
            ComponentType.PrireTroLoading -> {
                val view = inflater.inflate(R.layout.component_ground_transport_loading, parent, false)
                ViewBindings.findChildViewById<View>(view, R.id.bottomRectangle)
                    ?: throw missingViewError(view, R.id.bottomRectangle)
                ViewBindings.findChildViewById<View>(view, R.id.bottomSmallCircle)
                    ?: throw missingViewError(view, R.id.bottomSmallCircle)
                ViewBindings.findChildViewById<View>(view, R.id.firstCircle)
                    ?: throw missingViewError(view, R.id.firstCircle)
                ViewBindings.findChildViewById<View>(view, R.id.fourthCircle)
                    ?: throw missingViewError(view, R.id.fourthCircle)
                ViewBindings.findChildViewById<View>(view, R.id.secondCircle)
                    ?: throw missingViewError(view, R.id.secondCircle)
                ViewBindings.findChildViewById<View>(view, R.id.thirdCircle)
                    ?: throw missingViewError(view, R.id.thirdCircle)
                ViewBindings.findChildViewById<View>(view, R.id.topRectangle)
                    ?: throw missingViewError(view, R.id.topRectangle)
                ViewBindings.findChildViewById<View>(view, R.id.topSmallCircle)
                    ?: throw missingViewError(view, R.id.topSmallCircle)
                val binding = ContainerBinding(view as ConstraintLayout)
                PulsatingViewHolder(binding, context)
            }
            // This binding takes thirteen views including the root, the largest in this adapter.
            // They are a badge, top and bottom info groups with an icon and text each, a nested
            // component list, and four circles.
            ComponentType.PrireTroRoute -> {
                val view = inflater.inflate(R.layout.component_ground_transport_route, parent, false)
                val badge = ViewBindings.findChildViewById<BadgeView>(view, R.id.badge)
                    ?: throw missingViewError(view, R.id.badge)
                // A ConstraintLayout Group sets visibility for all views it references, so the
                // holder can show or hide a whole info block with one call.
                val bottomInfoGroup = ViewBindings.findChildViewById<Group>(view, R.id.bottomInfoGroup)
                    ?: throw missingViewError(view, R.id.bottomInfoGroup)
                val bottomSmallIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.bottomSmallIcon)
                    ?: throw missingViewError(view, R.id.bottomSmallIcon)
                val bottomTextView = ViewBindings.findChildViewById<TextView>(view, R.id.bottomTextView)
                    ?: throw missingViewError(view, R.id.bottomTextView)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentListRecyclerView)
                    ?: throw missingViewError(view, R.id.componentListRecyclerView)
                // Here the circles must be FrameLayouts, whereas the loading layout's circles are
                // only checked as View.
                val firstCircle = ViewBindings.findChildViewById<FrameLayout>(view, R.id.firstCircle)
                    ?: throw missingViewError(view, R.id.firstCircle)
                val fourthCircle = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fourthCircle)
                    ?: throw missingViewError(view, R.id.fourthCircle)
                val secondCircle = ViewBindings.findChildViewById<FrameLayout>(view, R.id.secondCircle)
                    ?: throw missingViewError(view, R.id.secondCircle)
                val thirdCircle = ViewBindings.findChildViewById<FrameLayout>(view, R.id.thirdCircle)
                    ?: throw missingViewError(view, R.id.thirdCircle)
                val topInfoGroup = ViewBindings.findChildViewById<Group>(view, R.id.topInfoGroup)
                    ?: throw missingViewError(view, R.id.topInfoGroup)
                val topSmallIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.topSmallIcon)
                    ?: throw missingViewError(view, R.id.topSmallIcon)
                val topTextView = ViewBindings.findChildViewById<TextView>(view, R.id.topTextView)
                    ?: throw missingViewError(view, R.id.topTextView)
                // The circles are passed in the order first, fourth, second, third. All four share
                // one class, so reordering them compiles but puts each circle in the wrong slot.
                val binding = ComponentGroundTransportRouteBinding(
                    view as ConstraintLayout, badge, bottomInfoGroup, bottomSmallIcon, bottomTextView,
                    recyclerView, firstCircle, fourthCircle, secondCircle, thirdCircle,
                    topInfoGroup, topSmallIcon, topTextView
                )
                ItineraryDetailViewHolder(binding, context)
            }
            // The line and space views must exist but are not bound. The binding receives the two
            // line Groups, the click view, both texts and the CircularIconView.
            ComponentType.PrireTroSegment -> {
                val view = inflater.inflate(R.layout.component_ground_transport_segment, parent, false)
                ViewBindings.findChildViewById<View>(view, R.id.bottomLine)
                    ?: throw missingViewError(view, R.id.bottomLine)
                val bottomLineGroup = ViewBindings.findChildViewById<Group>(view, R.id.bottomLineGroup)
                    ?: throw missingViewError(view, R.id.bottomLineGroup)
                ViewBindings.findChildViewById<Space>(view, R.id.bottomSpace)
                    ?: throw missingViewError(view, R.id.bottomSpace)
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                    ?: throw missingViewError(view, R.id.clickView)
                val mainTextView = ViewBindings.findChildViewById<TextView>(view, R.id.mainTextView)
                    ?: throw missingViewError(view, R.id.mainTextView)
                // segmentIcon must be the library's CircularIconView class, not a plain ImageView.
                val segmentIcon = ViewBindings.findChildViewById<CircularIconView>(view, R.id.segmentIcon)
                    ?: throw missingViewError(view, R.id.segmentIcon)
                val supportTextView = ViewBindings.findChildViewById<TextView>(view, R.id.supportTextView)
                    ?: throw missingViewError(view, R.id.supportTextView)
                ViewBindings.findChildViewById<View>(view, R.id.topLine)
                    ?: throw missingViewError(view, R.id.topLine)
                val topLineGroup = ViewBindings.findChildViewById<Group>(view, R.id.topLineGroup)
                    ?: throw missingViewError(view, R.id.topLineGroup)
                ViewBindings.findChildViewById<Space>(view, R.id.topSpace)
                    ?: throw missingViewError(view, R.id.topSpace)
                // mainTextView and supportTextView are separated by segmentIcon in the argument
                // list, but they stay positional, so keep them in binding order.
                val binding = ComponentGroundTransportSegmentBinding(
                    view as ConstraintLayout, bottomLineGroup, clickView, mainTextView,
                    segmentIcon, supportTextView, topLineGroup
                )
                TransportLegRowViewHolder(binding, context)
            }
            // A transfer row keeps the segment's top and bottom line structure, but shows a dot
            // ImageView and one text instead of an icon with two texts and a click view.
            ComponentType.PrireTroSegmentTransfer -> {
                val view = inflater.inflate(R.layout.component_ground_transport_segment_transfer, parent, false)
                // Same checks as PrireTroSegment: lines and spaces must exist, and only the
                // groups, dot and text are bound.
                ViewBindings.findChildViewById<View>(view, R.id.bottomLine)
                    ?: throw missingViewError(view, R.id.bottomLine)
                val bottomLineGroup = ViewBindings.findChildViewById<Group>(view, R.id.bottomLineGroup)
                    ?: throw missingViewError(view, R.id.bottomLineGroup)
                ViewBindings.findChildViewById<Space>(view, R.id.bottomSpace)
                    ?: throw missingViewError(view, R.id.bottomSpace)
                val dot = ViewBindings.findChildViewById<ImageView>(view, R.id.dot)
                    ?: throw missingViewError(view, R.id.dot)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewError(view, R.id.textView)
                ViewBindings.findChildViewById<View>(view, R.id.topLine)
                    ?: throw missingViewError(view, R.id.topLine)
                val topLineGroup = ViewBindings.findChildViewById<Group>(view, R.id.topLineGroup)
                    ?: throw missingViewError(view, R.id.topLineGroup)
                ViewBindings.findChildViewById<Space>(view, R.id.topSpace)
                    ?: throw missingViewError(view, R.id.topSpace)
                val binding = TimelineDotBinding(
                    view as ConstraintLayout, bottomLineGroup, dot, textView, topLineGroup
                )
                // This is the only holder in this adapter built without the context.
                TimelineDotViewHolder(binding)
            }
            // A divider is one inner view inside a FrameLayout root.
            ComponentType.Divider -> {
                val view = inflater.inflate(R.layout.component_divider, parent, false)
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                    ?: throw missingViewError(view, R.id.divider)
                // This binding takes the inner divider first and the root second, the reverse of
                // the usual root-first order.
                val binding = FrameViewBinding(divider, view as FrameLayout)
                ColorBackgroundViewHolder(binding, context)
            }
            // The icon layout nests a FrameLayout container that holds a main icon and a smaller
            // sub icon. The holder receives all three views plus the root.
            ComponentType.Icon -> {
                val view = inflater.inflate(R.layout.component_icon, parent, false)
                val iconContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.iconContainer)
                    ?: throw missingViewError(view, R.id.iconContainer)
                val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView)
                    ?: throw missingViewError(view, R.id.iconImageView)
                val subIconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.subIconImageView)
                    ?: throw missingViewError(view, R.id.subIconImageView)
                // iconImageView and subIconImageView are both ImageView, so their order decides
                // which drawable lands where.
                val binding = FrameImagesBinding(view as FrameLayout, iconContainer, iconImageView, subIconImageView)
                IconPairViewHolder(binding, context)
            }
            // An image is a single ImageView under a FrameLayout root.
            ComponentType.Image -> {
                val view = inflater.inflate(R.layout.component_image, parent, false)
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                    ?: throw missingViewError(view, R.id.imageView)
                val binding = ImageFrameBinding(view as FrameLayout, imageView)
                ImageBinder(binding, context)
            }
            // A contextual error is an image beside a text under a LinearLayout root. A root of
            // another layout class throws at the cast.
            ComponentType.ContextualError -> {
                val view = inflater.inflate(R.layout.component_contextual_error, parent, false)
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                    ?: throw missingViewError(view, R.id.imageView)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewError(view, R.id.textView)
                val binding = LinearImageTextBinding(view as LinearLayout, imageView, textView)
                IconTextViewHolder(binding, context)
            }
            // The day header uses three TextViews for day name, day number and month name. They
            // share one class, so constructor order alone keeps them apart.
            ComponentType.CalendarDayHeader -> {
                val view = inflater.inflate(R.layout.component_calendar_day_header, parent, false)
                val dayNameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.dayNameTextView)
                    ?: throw missingViewError(view, R.id.dayNameTextView)
                val dayNumberTextView = ViewBindings.findChildViewById<TextView>(view, R.id.dayNumberTextView)
                    ?: throw missingViewError(view, R.id.dayNumberTextView)
                val monthNameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.monthNameTextView)
                    ?: throw missingViewError(view, R.id.monthNameTextView)
                val binding = CalendarDayHeaderBinding(
                    view as ConstraintLayout, dayNameTextView, dayNumberTextView, monthNameTextView
                )
                CalendarDayHeaderViewHolder(binding, context)
            }
            // The two heightFixing TextViews must exist but are not bound. Only the description,
            // title and the two hour texts go to CalendarEventBinding.
            ComponentType.CalendarEvent -> {
                val view = inflater.inflate(R.layout.component_calendar_event, parent, false)
                val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.eventDescriptionTextView)
                    ?: throw missingViewError(view, R.id.eventDescriptionTextView)
                val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.eventTitleTextView)
                    ?: throw missingViewError(view, R.id.eventTitleTextView)
                val fromHourTextView = ViewBindings.findChildViewById<TextView>(view, R.id.fromHourTextView)
                    ?: throw missingViewError(view, R.id.fromHourTextView)
                ViewBindings.findChildViewById<TextView>(view, R.id.heightFixingTextview1)
                    ?: throw missingViewError(view, R.id.heightFixingTextview1)
                ViewBindings.findChildViewById<TextView>(view, R.id.heightFixingTextview2)
                    ?: throw missingViewError(view, R.id.heightFixingTextview2)
                val toHourTextView = ViewBindings.findChildViewById<TextView>(view, R.id.toHourTextView)
                    ?: throw missingViewError(view, R.id.toHourTextView)
                // The binding takes description before title and the from hour before the to hour.
                // All four are TextViews, so swapping any of them compiles.
                val binding = CalendarEventBinding(
                    view as ConstraintLayout, descriptionTextView, titleTextView, fromHourTextView, toHourTextView
                )
                CalendarEventViewHolder(binding, context)
            }
            ComponentType.Checkbox -> {
                val view = inflater.inflate(R.layout.component_checkbox, parent, false)
                // The checkbox id comes from the AppCompat library's R rather than the app's R, so
                // the layout must give its CheckBox that library id. The app's own id would not be
                // found.
                val checkBox = ViewBindings.findChildViewById<CheckBox>(view, androidx.appcompat.R.id.checkbox)
                    ?: throw missingViewError(view, androidx.appcompat.R.id.checkbox)
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                    ?: throw missingViewError(view, R.id.clickView)
                val headerTextView = ViewBindings.findChildViewById<TextView>(view, R.id.headerTextView)
                    ?: throw missingViewError(view, R.id.headerTextView)
                // startSpace is only required to exist and is not passed on.
                ViewBindings.findChildViewById<Space>(view, R.id.startSpace)
                    ?: throw missingViewError(view, R.id.startSpace)
                val subHeaderTextView = ViewBindings.findChildViewById<TextView>(view, R.id.subHeaderTextView)
                    ?: throw missingViewError(view, R.id.subHeaderTextView)
                // headerTextView and subHeaderTextView are adjacent TextView arguments in that
                // order.
                val binding = CheckableRowBinding(
                    view as ConstraintLayout, checkBox, clickView, headerTextView, subHeaderTextView
                )
                CheckableRowBinder(binding, context)
            }
            // The shadow layout is just a root of any View class. RootViewBinding takes it without
            // a cast, so changing the root's class cannot break creation here.
            ComponentType.Shadow -> {
                val view = inflater.inflate(R.layout.component_shadow, parent, false)
                if (view == null) throw NullPointerException("rootView")
                val binding = RootViewBinding(view)
                NoOpBinder(binding, context)
            }
            // A radio group child with id componentRadioGroup must sit under a LinearLayout root.
            ComponentType.RadioGroup -> {
                val view = inflater.inflate(R.layout.component_radiogroup, parent, false)
                val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.componentRadioGroup)
                    ?: throw missingViewError(view, R.id.componentRadioGroup)
                val binding = RadioGroupBinding(view as LinearLayout, radioGroup)
                RadioGroupViewHolder(binding, context)
            }
            // Card text requires five children, including a nested CardView, an image and an
            // initials text, all inside a ConstraintLayout root.
            ComponentType.CardText -> {
                val view = inflater.inflate(R.layout.component_card_text, parent, false)
                val cardImage = ViewBindings.findChildViewById<ImageView>(view, R.id.cardImage)
                    ?: throw missingViewError(view, R.id.cardImage)
                val cardInitials = ViewBindings.findChildViewById<TextView>(view, R.id.cardInitials)
                    ?: throw missingViewError(view, R.id.cardInitials)
                val cardTextSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.cardTextSubtitle)
                    ?: throw missingViewError(view, R.id.cardTextSubtitle)
                val cardTextTitle = ViewBindings.findChildViewById<TextView>(view, R.id.cardTextTitle)
                    ?: throw missingViewError(view, R.id.cardTextTitle)
                val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cardView)
                    ?: throw missingViewError(view, R.id.cardView)
                // The three TextViews go in the order initials, subtitle, title. This follows
                // id-name order, not display order, so keep it aligned with the binding's
                // parameters.
                val binding = CardTextBinding(
                    view as ConstraintLayout, cardImage, cardInitials, cardTextSubtitle, cardTextTitle, cardView
                )
                CardTextViewHolder(binding, context)
            }
            ComponentType.TextTextButton -> {
                val view = inflater.inflate(R.layout.component_text_text_button, parent, false)
                val descriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionText)
                    ?: throw missingViewError(view, R.id.descriptionText)
                val textButton = ViewBindings.findChildViewById<TextView>(view, R.id.textButton)
                    ?: throw missingViewError(view, R.id.textButton)
                // The root appears twice below, as the first and the last argument of
                // DetailRowsBinding, so both slots refer to one view.
                val root = view as ConstraintLayout
                val binding = DetailRowsBinding(root, descriptionText, textButton, root)
                TextButtonBinder(binding, context)
            }
            // This type needs the same child ids as TextButton apart from hintTextView, on its own
            // layout, and it is bound into IconLabelBinding instead.
            ComponentType.ImageTextIcon -> {
                val view = inflater.inflate(R.layout.component_image_text_icon, parent, false)
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                    ?: throw missingViewError(view, R.id.clickView)
                val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.iconTextButtonContainer)
                    ?: throw missingViewError(view, R.id.iconTextButtonContainer)
                val leftIconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.leftIconImageView)
                    ?: throw missingViewError(view, R.id.leftIconImageView)
                val rightIconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.rightIconImageView)
                    ?: throw missingViewError(view, R.id.rightIconImageView)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewError(view, R.id.textView)
                val binding = IconLabelBinding(
                    view as ConstraintLayout, clickView, container, leftIconImageView, rightIconImageView, textView
                )
                ImageTextIconViewHolder(binding, context)
            }
            // This replaces the right icon with a SwitchCompat and adds a detailsTextView. The
            // container id iconTextButtonContainer is shared with the TextButton and ImageTextIcon
            // layouts.
            ComponentType.ImageTextSwitch -> {
                val view = inflater.inflate(R.layout.component_image_text_switch, parent, false)
                val detailsTextView = ViewBindings.findChildViewById<TextView>(view, R.id.detailsTextView)
                    ?: throw missingViewError(view, R.id.detailsTextView)
                val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.iconTextButtonContainer)
                    ?: throw missingViewError(view, R.id.iconTextButtonContainer)
                val leftIconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.leftIconImageView)
                    ?: throw missingViewError(view, R.id.leftIconImageView)
                // The switch must be an AppCompat SwitchCompat. A framework Switch with this id
                // fails the typed lookup.
                val switchButton = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switchButton)
                    ?: throw missingViewError(view, R.id.switchButton)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewError(view, R.id.textView)
                val binding = SwitchRowBinding(
                    view as ConstraintLayout, detailsTextView, container, leftIconImageView, switchButton, textView
                )
                SwitchButtonViewHolder(binding, context)
            }
            // Unlike every other branch, inflation and child lookup are left to
            // SuggestionButtonsCardBinding.inflate. A missing view or a wrong root class shows up
            // there, not through missingViewError.
            ComponentType.SuggestionButtonsCard -> {
                val binding = SuggestionButtonsCardBinding.inflate(inflater, parent)
                ResetBinder(binding, context)
            }
        }
    }
}
