/*
 * Shows one contact as a card. The card inflates its own layout inside itself, keeps the child
 * views in a binding, and draws the logo from a valid URL or falls back to the contacts icon.
 * Close taps go to a ClickDispatcher. The owner supplies a CardActionListener through the typed
 * setOnClickListener overload, which ContactCardActions implements. showCallDialog asks the user
 * to confirm a number and leaves dialing to CallConfirmAction.
 */
package com.ixsatix.travel.mobileui.contact.multi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import binding.ViewContactCardBinding
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import app.contact2.ContactCardClickListener
import contact.ContactPresentationModel
import app.fragment.injection.MessageDialogFragment
import app.extensions.loadImage
import app.icons.IconDrawableFactory
import app.isos.ClickDispatcher

class ContactCardView : ContactLogoLayout {

    companion object {
        /**
         * Default style attribute used when the view is built with only a context and an attribute
         * set.
         */
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, DEFAULT_VALUE)
    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(context, attributeSet, defaultStyle) {
        // The layout is inflated with attachToRoot false and then added, so it becomes a single
        // child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_contact_card, this, false)
        addView(view)
        // Each required child is looked up, and a missing one throws NullPointerException naming
        // the resource. A layout that drops one of these ids therefore fails during construction.
        val callButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.callButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.callButton))
        val chatBotButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.chatBotButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.chatBotButton))
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeButton))
        val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionTextView))
        // dividerLine is only checked for presence; the binding has no field for it.
        ViewBindings.findChildViewById<View>(view, R.id.dividerLine)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerLine))
        val emailButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.emailButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.emailButton))
        val logoImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.logoImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logoImageView))
        val nameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.nameTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nameTextView))
        val websiteButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.websiteButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.websiteButton))

        // The layout root must be a ContactLogoLayout, or this cast throws ClassCastException.
        val root = view as ContactLogoLayout
        this.binding = ViewContactCardBinding(
            root,
            callButton,
            chatBotButton,
            closeButton,
            descriptionTextView,
            emailButton,
            logoImageView,
            nameTextView,
            websiteButton
        )
        root.setOnClickListener(ContactCardClickListener())
        closeButton.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * Stays null until setOnClickListener stores a listener; onClickListener reads it back.
     */
    var listener: CardActionListener? = null

    /**
     * Assigned in the constructor body, so it is set before any other method of the view can run.
     */
    lateinit var binding: ViewContactCardBinding

    val onClickListener: CardActionListener? get() = listener

    fun setContactLogo(contactLogo: ContactPresentationModel.ContactLogo) {
        // apply returns the URL itself, which is never null, so the elvis branch runs only when
        // takeIf rejects the URL. For example, a logoUrl of "logo" fails isValidUrl, so
        // ic_contacts is set directly.
        contactLogo.logoUrl.takeIf { URLUtil.isValidUrl(it) }?.apply {
            binding.logoImageView.loadImage(this, R.drawable.ic_contacts)
        } ?: binding.logoImageView.setImageResource(R.drawable.ic_contacts)
    }

    /**
     * Overloads View.setOnClickListener by parameter type. It only stores the card listener and
     * registers nothing on the view.
     */
    fun setOnClickListener(listener: CardActionListener?) {
        this.listener = listener
    }

    fun showCallDialog(activity: FragmentActivity, phoneNumber: String) {
        // Builds a large circular phone icon tinted with PositiveColor for the dialog.
        val iconDrawable = IconDrawableFactory.createCircleIconFromResource(
            context,
            R.drawable.ic_emburse_phone_call,
            context.resources.getColor(R.color.PositiveColor, null),
            R.color.white,
            IconDrawableFactory.IconSize.LARGE
        )
        val dialog = MessageDialogFragment.newInstance(
            phoneNumber,
            null,
            resources.getString(R.string.Cancel),
            resources.getString(R.string.Call)
        )
        dialog.iconDrawable = iconDrawable
        // When the dialog is dismissed, CallConfirmAction opens the dialer with the same number.
        dialog.show(activity, CallConfirmAction(phoneNumber, this))
    }

    /**
     * Implemented by ContactCardActions for the card's close and call actions.
     */
    interface CardActionListener {
        fun onCloseClicked()
        fun onCallClicked(supplierCapital: String?, supplier: String)
    }
}
