/*
 * Lists supplier logos in a RecyclerView, one tile per ContactLogo, each showing the logo image
 * and the name. The items are fixed at construction; the secondary constructor copies a plain List
 * into an ArrayList. Each bind attaches a ContactItemClickListener that holds this adapter and the
 * bound item.
 */
package com.ixsatix.travel.mobileui.contact.multi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ViewContactLogoBinding
import com.emburse.allianz.travel.R
import app.contact2.ContactItemClickListener
import contact.ContactPresentationModel
import app.extensions.loadImage

class LogoAdapter(
    items: ArrayList<ContactPresentationModel.ContactLogo>,
    clickHandler: LogoClickHandler
) : RecyclerView.Adapter<LogoAdapter.LogoViewHolder>() {

    /**
     * Positions passed to onBindViewHolder index this list directly.
     */
    val items: List<ContactPresentationModel.ContactLogo> = items
    /**
     * Stored under the LogoClickListener interface, although the constructor requires a
     * LogoClickHandler.
     */
    val clickHandler: LogoClickListener = clickHandler

    /** The tap listener, as the merged click listener reads it. */
    val clickListener: LogoClickListener get() = clickHandler

    /** The logos as the contacts observer maps them (a copy is kept). */
    constructor(items: List<ContactPresentationModel.ContactLogo>, clickHandler: LogoClickHandler) :
        this(ArrayList(items), clickHandler)

    override fun getItemCount() = items.size

    inner class LogoViewHolder(val viewBinding: ViewContactLogoBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_contact_logo, parent, false)
        /**
         * imageContainer is only checked for presence; a missing id throws NullPointerException
         * naming the resource.
         */
        ViewBindings.findChildViewById<ContactLogoLayout>(view, R.id.imageContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageContainer))
        val logoImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.logoImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logoImageView))
        val nameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.nameTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nameTextView))
        /**
         * The row root must be a ConstraintLayout, or the cast throws.
         */
        return LogoViewHolder(ViewContactLogoBinding(view as ConstraintLayout, logoImageView, nameTextView))
    }

    override fun onBindViewHolder(holder: LogoViewHolder, position: Int) {
        val item = items[position]
        holder.viewBinding.apply {
            val validUrl = URLUtil.isValidUrl(item.logoUrl)
            // For an invalid URL the contacts icon is set explicitly, so a recycled row never
            // keeps the previous item's image. For example, a relative path such as logos/a.png
            // takes this branch.
            if (!validUrl) {
                logoImageView.setImageResource(R.drawable.ic_contacts)
            } else {
                // Unlike ContactCardView.setContactLogo, this call passes no placeholder resource.
                logoImageView.loadImage(item.logoUrl, null)
            }
            nameTextView.text = item.name
            // A new listener is created on every bind and tied to this item.
            holder.itemView.setOnClickListener(ContactItemClickListener(0, this@LogoAdapter, item))
        }
    }

    /**
     * Implemented by LogoClickHandler, which receives the position and supplier of a tapped logo.
     */
    interface LogoClickListener {
        fun onLogoClicked(position: Int, supplier: String)
    }
}
