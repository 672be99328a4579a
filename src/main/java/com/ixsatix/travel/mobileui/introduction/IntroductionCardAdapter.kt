/*
 * Renders each IntroductionCardViewModel as a card with an image, a title, a body and a single
 * action control. That control is either an arrow that moves to the next page or a labelled button
 * that completes the introduction. Taps on either control are forwarded to a CardActionListener,
 * which IntroductionCardListener implements. onCreateViewHolder builds the view binding once per
 * holder, and onBindViewHolder only fills in values and listeners.
 */
package com.ixsatix.travel.mobileui.introduction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.introduction3.IntroductionCardViewModel
import app.introduction3.IntroductionCardViewModel.IntroductionButton.Button
import app.introduction3.IntroductionCardViewModel.IntroductionButton.NoButton
import app.binding.ListItemIntroductionCardBinding

import com.emburse.allianz.travel.R

/**
 * items is held by reference, so getItemCount follows the caller's list, and the views refresh
 * only when the adapter is notified.
 */
class IntroductionCardAdapter(
    private val items: List<IntroductionCardViewModel>,
    val listener: CardActionListener
) : RecyclerView.Adapter<IntroductionCardAdapter.CardViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            topImageView.setImageDrawable(item.image)
            titleTextView.text = item.title
            bodyTextView.text = item.body

            arrowButton.run {
                // Visibility is set in both directions on every bind because holders are reused
                // and may still carry the previous card's state.
                visibility = if (item.button == NoButton) View.VISIBLE else View.GONE
                // The arrow only advances the page; moving past the last card is left to the
                // listener.
                setOnClickListener { listener.onNextPage() }
            }

            // For a card with a Button, the bottom button shows that button's text and the arrow
            // is hidden; for NoButton, the reverse.
            bottomButton.run {
                if (item.button is Button) {
                    visibility = View.VISIBLE
                    text = (item.button as Button).text
                    setOnClickListener { listener.onDoneClicked() }
                } else {
                    visibility = View.GONE
                }
            }
        }

    }


    /**
     * Inflating with the parent but attachToRoot false gives correct layout params while leaving
     * attachment to RecyclerView. The root must be a CardView, and middleGuideline only has to
     * exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_introduction_card, parent, false)
        // Binds the card views, reporting the first required view that is missing
        var missingId = R.id.arrowButton
        val arrowButton = ViewBindings.findChildViewById<ImageView>(view, R.id.arrowButton)
        if (arrowButton != null) {
            missingId = R.id.bodyTextView
            val bodyTextView = ViewBindings.findChildViewById<TextView>(view, R.id.bodyTextView)
            if (bodyTextView != null) {
                missingId = R.id.bottomButton
                val bottomButton = ViewBindings.findChildViewById<TextView>(view, R.id.bottomButton)
                if (bottomButton != null) {
                    missingId = R.id.middleGuideline
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.middleGuideline) != null) {
                        missingId = R.id.titleTextView
                        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                        if (titleTextView != null) {
                            missingId = R.id.topImageView
                            val topImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.topImageView)
                            if (topImageView != null) {
                                return CardViewHolder(
                                    ListItemIntroductionCardBinding(
                                        view as CardView,
                                        arrowButton,
                                        bodyTextView,
                                        bottomButton,
                                        titleTextView,
                                        topImageView
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The message names the first required view that was not found, in the order the lookups
        // run.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * onNextPage comes from the arrow and onDoneClicked from the bottom button.
     */
    interface CardActionListener {

        fun onNextPage()
        fun onDoneClicked()

    }

    class CardViewHolder(
        val binding: ListItemIntroductionCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
