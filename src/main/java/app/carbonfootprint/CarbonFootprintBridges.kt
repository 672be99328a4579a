package app.carbonfootprint

import androidx.fragment.app.FragmentActivity
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.MessageDialogFragment
import app.promotion.ui.ToggleListViewHolder
import app.promotion.ui.TabsViewHolder
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter

/*
 * The carbon footprint subscriber's names for the promotion list's listeners: the info action is
 * the tab (page) selection listener, the type change is the emission-type toggle listener and the
 * item click is the deep-link listener.
 */
internal val PromotionAdapter.callbacks: PromotionAdapter.Listeners get() = listeners

internal var PromotionAdapter.Listeners.onInfoClick: TabsViewHolder.TabSelectionListener?
    get() = pageSelectionListener
    set(value) { pageSelectionListener = value }

internal var PromotionAdapter.Listeners.onTypeChange: ToggleListViewHolder.SelectionListener?
    get() = multiSelectionToggleClickListener
    set(value) { multiSelectionToggleClickListener = value }

internal var PromotionAdapter.Listeners.onItemClick: PromotionAdapter.DeepLinkClickListener?
    get() = deepLinkClickListener
    set(value) { deepLinkClickListener = value }

/** The generic error dialog, shown when the footprint cannot be loaded; [callbacks] hears the tap on its OK. */
internal fun ErrorDialogHelper.show(activity: FragmentActivity, callbacks: MessageDialogFragment.MessageDialogCallbacks) =
    showGenericError(activity, callbacks)
