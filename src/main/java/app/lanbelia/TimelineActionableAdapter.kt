/*
 * Binds timeline actionable cards into a RecyclerView and drives their expanded or collapsed look,
 * reporting analytics as cards are shown and change state. onAttachedToRecyclerView fixes the card
 * width at 90% of the screen, onCreateViewHolder inflates cards at that width, and
 * onBindViewHolder fills each card from items and then lays it out expanded or collapsed according
 * to the shared allExpanded flag. expandCard and collapseCard resize the header strip and the
 * content container, move the more icon and fade the close icon, jumping straight to the end state
 * when called without animation. Bound holders are kept in viewHolders so expandAll can animate
 * every card that is currently bound.
 */
package app.lanbelia

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import analytics2.EmburseAnalyticsSendUseCase
import app.analytics3.AnalyticsTracker
import app.animation.ResizeAnimation
import app.binding.ActionableCardBinding
import app.cards.TimelineViewHolder
import app.clicklisteners.ActionClickListener
import app.clicklisteners.ExpandableClickListener
import app.contact2.WebsiteOrMenuClickListener
import app.icons.PicassoProvider
import app.timeline4.TimelineEvent
import app.ixrelix.TimelineActionableAnalyticsModel
import app.ui.actions.PlaceDialTripClickListener
import app.usecase.base.ErrorLoggingCompletableObserver
import analytics.model.ActionableApplicationModel
import com.emburse.allianz.travel.R
import app.util2.DensityUtils
import timeline.TimelineActionableCardViewModel
import kotlin.math.roundToInt

/**
 * Each card reports to two sinks: eventBus receives TimelineEvent actionable events, while tracker
 * runs ActionableApplicationModel lists with an ErrorLoggingCompletableObserver.
 */
class TimelineActionableAdapter(
    private val context: Context,
    val eventBus: AnalyticsTracker,
    val tracker: EmburseAnalyticsSendUseCase
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the card binding plus the analytics model of the item last bound to it, so expandCard
     * and the animation listeners can report events without knowing the adapter position.
     */
    class ActionableViewHolder(val binding: ActionableCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var analyticsModel: TimelineActionableAnalyticsModel? = null
    }

    /**
     * Shared state for every card: onBindViewHolder lays out each card expanded when it is true
     * and collapsed otherwise. In the shown code only expandAll sets it, and nothing here sets it
     * back to false.
     */
    var allExpanded = false
    /**
     * Milliseconds for the animated resize and slide; the header text fade uses half of it, 125
     * ms.
     */
    private val animationDuration = 250L
    /**
     * Card width in pixels, 0 until onAttachedToRecyclerView runs; it also sets where the more
     * icon slides to.
     */
    private var maxWidth = 0
    var callback: TimelineViewHolder.TimelineListener? = null
    /**
     * Holders currently bound, added on bind and removed on recycle; being a set, a holder bound
     * again for another position is stored once.
     */
    val viewHolders = HashSet<ActionableViewHolder>()
    //true if an accesibility method is activated
    val touchExplorationEnabled: Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled

    /**
     * Backing list for getItemCount and onBindViewHolder; assigning it does not notify the
     * RecyclerView, so the caller has to do that.
     */
    var items: List<TimelineActionableCardViewModel> = ArrayList()

    /**
     * Drops the holder from viewHolders so expandAll no longer touches a view that is waiting to
     * be reused; the cast assumes every holder came from onCreateViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val actionableHolder = holder as ActionableViewHolder

        super.onViewRecycled(actionableHolder)

        viewHolders.remove(actionableHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Has to run before any card is created, since onCreateViewHolder and the icon positions read
     * maxWidth. The recycler's context must be an Activity or the cast throws.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Get the screen dimensions.
        val display = (recyclerView.context as Activity).windowManager.defaultDisplay
        val size = Point()
        // getSize fills the Point with the display size in pixels; for example a width of 1080
        // gives maxWidth = round(972.0) = 972.
        display.getSize(size)

        // Set the max width to 90% of the screen width;
        maxWidth = (size.x * 0.9f).roundToInt()
    }

    /**
     * Inflates a card without attaching it to the parent, since the RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ActionableCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        //keep to max width and center
        val lp = RecyclerView.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every card gets the same fixed width with 5 dp on the left and right and no vertical
        // margin; the bottom margin is set later by expandCard or collapseCard.
        lp.setMargins(
            DensityUtils.dipToPixels(parent.context, 5f).toInt(),
            0,
            DensityUtils.dipToPixels(parent.context, 5f).toInt(),
            0
        )
        binding.root.layoutParams = lp

        return ActionableViewHolder(binding)
    }

    /**
     * Binds every view of the card from the item at position, then forces the card into the
     * allExpanded state without animation. Each call sends ActionableShown and
     * ActionableShortcutButtonShown to eventBus and an EXPANDED_SHOWN or COLLAPSED_SHOWN list to
     * tracker, so a card scrolled back into view is reported again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ActionableViewHolder

        // Registered here so that a later expandAll also reaches this card.
        viewHolders.add(viewHolder)

        val model = items[position]
        viewHolder.analyticsModel = model.analyticsModel

        val analyticsModel = model.analyticsModel
        // Captured once so the ActionableShown event and the layout chosen below agree for this
        // bind.
        val isExpanded = allExpanded

        eventBus.onResultReceived(
            TimelineEvent.ActionableEvent.ActionableShown(
                analyticsModel.timelineItemType,
                analyticsModel.actionableType,
                isExpanded,
                analyticsModel.isUpcoming
            )
        )

        viewHolder.binding.apply {
            // Both parts of the header toggle the card through ExpandableClickListener, which is
            // handed the adapter.
            headerTextContainer.setOnClickListener(ExpandableClickListener(analyticsModel, this@TimelineActionableAdapter))
            headerBar.setOnClickListener(ExpandableClickListener(analyticsModel, this@TimelineActionableAdapter))
            closeImageView.setOnClickListener(PlaceDialTripClickListener(analyticsModel, this@TimelineActionableAdapter))

            // The item color tints the card root, the header strip and, further down, the button
            // container.
            holder.itemView.rootView.backgroundTintList = ColorStateList.valueOf(model.color)
            headerTextContainer.backgroundTintList = ColorStateList.valueOf(model.color)

            // Set the icon url or icon.
            if (model.iconUrl != null) {
                // The safe calls skip loading when getPicasso returns null.
                PicassoProvider.getPicasso(holder.itemView.context)?.load(model.iconUrl)
                    ?.into(iconImageView)
            } else {
                // With no URL, a resource icon is used and tinted only when iconTint is set; when
                // both are null the image view keeps whatever it showed before.
                model.icon?.let {
                    iconImageView.setImageResource(it)
                    model.iconTint?.let { tint -> iconImageView.setColorFilter(tint) }
                }
            }

            // Set the header image.
            headerImageView.visibility = View.VISIBLE

            when {
                // A remote detail image shows a gradient placeholder while loading and wins over a
                // resource image; when both are null the header image is left unchanged.
                model.detailImageUrl != null -> PicassoProvider.getPicasso(
                    context
                )
                    ?.load(model.detailImageUrl)?.placeholder(R.drawable.gradient_primary_dark)
                    ?.into(headerImageView)
                model.detailImage != null -> headerImageView.setImageResource(model.detailImage)
            }

            // Set the name.
            nameTextView.visibility = View.VISIBLE
            nameTextView.text = model.name

            // Set the header text.
            headerTextView.visibility = View.VISIBLE
            headerTextView.text = model.headerText

            // Set the content values.
            val hasContentTitle = model.contentTitle?.isEmpty() ?: true

            // hasContentTitle is true when contentTitle is null or empty, so the title view is
            // hidden in exactly that case.
            if (hasContentTitle) {
                contentTitleView.visibility = View.GONE
            } else {
                contentTitleView.visibility = View.VISIBLE
                contentTitleView.text = model.contentTitle
            }

            contentDescriptionView.visibility = View.VISIBLE
            contentDescriptionView.text = model.contentDescription

            buttonContainer.backgroundTintList = ColorStateList.valueOf(model.color)
            // Set the action values.
            actionView.apply {
                val hasExplanation = model.buttonExplanationText != null
                val hasButtonText = model.buttonText != null
                val hasMoreButton = model.showActionButton

                // The action row shows only when the explanation, the button text and
                // showActionButton are all present; otherwise it is made INVISIBLE, which keeps
                // its space in the layout, and no goto event is sent.
                if (hasExplanation && hasButtonText && hasMoreButton) {
                    visibility = View.VISIBLE

                    // Send a "goto" button shown event.
                    val goToActionName = analyticsModel.actionableType.gotoText

                    eventBus.onResultReceived(
                        TimelineEvent.ActionableEvent.ActionableGoToButtonShown(
                            analyticsModel.timelineItemType,
                            analyticsModel.actionableType,
                            goToActionName,
                            analyticsModel.isUpcoming
                        )
                    )

                    bottomTitle.text = model.buttonExplanationText
                    text = model.buttonText
                    setOnClickListener(ActionClickListener(model, this@TimelineActionableAdapter))
                } else {
                    visibility = View.INVISIBLE
                }
            }

            //if in accesibility mode
            val viewToClick = when (touchExplorationEnabled) {
                true -> headerBar
                false -> moreImageView
            }
            // In touch exploration mode this replaces the ExpandableClickListener set on headerBar
            // above, so the header bar opens the website or menu instead of toggling; otherwise
            // the more icon takes that role. The mode is read once when the adapter is built.
            viewToClick.setOnClickListener(
                WebsiteOrMenuClickListener(
                    model,
                    viewHolder,
                    this@TimelineActionableAdapter
                )
            )

           //Sends that shortcut button in this card, called shown for analytics
            eventBus.onResultReceived(
                TimelineEvent.ActionableEvent.ActionableShortcutButtonShown(
                    analyticsModel.timelineItemType,
                    analyticsModel.actionableType,
                    analyticsModel.isUpcoming
                )
            )

            contentContainer.apply {
                if (isExpanded) {
                    visibility = View.VISIBLE
                    headerImageView.visibility = View.VISIBLE
                    // Unanimated, so the card appears already expanded; expandCard's direct end
                    // callback then shows bottomTitle.
                    expandCard(viewHolder, false)
                    tracker.execute(
                        ErrorLoggingCompletableObserver(),
                        listOf(ActionableApplicationModel(
                            ActionableApplicationModel.ActionableEventType.EXPANDED_SHOWN,
                            analyticsModel.campaignId,
                            analyticsModel.templateId,
                            analyticsModel.tripItemId,
                            analyticsModel.timelineItemTypeName,
                            analyticsModel.actionableCardPosition,
                            analyticsModel.actionableCardCount
                        ))
                    )
                } else {
                    visibility = View.GONE
                    headerImageView.visibility = View.GONE
                    // The unanimated collapse hides contentContainer and headerImageView again
                    // through CollapseAnimationListener and starts the close icon fading out.
                    collapseCard(viewHolder, false)
                    tracker.execute(
                        ErrorLoggingCompletableObserver(),
                        listOf(ActionableApplicationModel(
                            ActionableApplicationModel.ActionableEventType.COLLAPSED_SHOWN,
                            analyticsModel.campaignId,
                            analyticsModel.templateId,
                            analyticsModel.tripItemId,
                            analyticsModel.timelineItemTypeName,
                            analyticsModel.actionableCardPosition,
                            analyticsModel.actionableCardCount
                        ))
                    )
                }
            }
        }
    }

    /**
     * Expands every bound card with animation and sets allExpanded so cards bound later come in
     * expanded. A second call returns at once, so already expanded cards are not animated again.
     */
    fun expandAll() {
        if (allExpanded) {
            // Already expanded.
            return
        }

        // Expand all cards.
        viewHolders.forEach { expandCard(it, true) }

        // Set after the loop; expandCard does not read the flag, so the order only matters for
        // binds that happen later.
        allExpanded = true
    }

    /**
     * Grows a card: the header strip shrinks from 43 dp to 0 dp, the content container grows from
     * 77 dp to 420 dp, the header text fades out and, outside touch exploration, the more icon
     * slides left and the close icon fades in. With useAnimation false every duration is 0 and
     * heights are written directly.
     */
    private fun expandCard(holder: ActionableViewHolder, useAnimation: Boolean) {
        val duration = when (useAnimation) {
            true -> animationDuration
            false -> 0L
        }

        holder.binding.apply {
            actionableContainer.visibility = View.VISIBLE
        }

        holder.binding.apply {
            val viewToExpand = headerTextContainer
            // Target 0 and start 43 dp are the reverse of collapseCard, so the header strip
            // disappears when the card is expanded.
            val headerContainerTargetHeight = DensityUtils.dipToPixels(holder.itemView.context, 0f).toInt()
            val headerContainerStartHeight = DensityUtils.dipToPixels(holder.itemView.context, 43f).toInt()
            val headerContainerResizeData = ResizeAnimation.ResizeData(
                viewToExpand,
                headerContainerTargetHeight,
                headerContainerStartHeight,
                null
            )

                // The animated path hands the resize to ResizeAnimation; the else path writes the
                // height to the layout params and requests layout so it applies on the next pass.
                if (useAnimation) {
                    val resizeAnim = ResizeAnimation(headerContainerResizeData)
                    resizeAnim.duration = duration
                    headerTextContainer.run {
                        animation = resizeAnim
                        animation.startNow()
                    }
                } else {
                    viewToExpand.run {
                        // Set the target height immediately.
                        val params = layoutParams
                        params.height = headerContainerTargetHeight
                        requestLayout()
                    }
                }

            headerTextView.animate().alpha(0f)
                    .setDuration(duration / 2)

            if (!touchExplorationEnabled) {
                // The icon's x is measured from the card's left edge: with maxWidth 972 px and
                // density 3, 75 dp is 225 px and the icon lands at 747 px, 30 dp further left than
                // its collapsed position.
                moreImageView.animate().x(maxWidth - DensityUtils.dipToPixels(holder.itemView.context, 75f))
                        .setDuration(duration)
                closeImageView.visibility = View.VISIBLE
                closeImageView.animate().alpha(1f).setDuration(duration)
            }
        }

        // Send collapse track button event.
        val analyticsModel = holder.analyticsModel
        // Sent on every expand, also in touch exploration mode where the close icon is not shown;
        // it is skipped while no bind has set analyticsModel.
        if (analyticsModel != null) {
            eventBus.onResultReceived(
                TimelineEvent.ActionableEvent.ActionableCollapseButtonShown(
                    analyticsModel.timelineItemType,
                    analyticsModel.actionableType,
                    analyticsModel.isUpcoming
                )
            )
        }

        holder.binding.apply {
            val viewToExpand = container
            // Only the animated path calls the listener's onAnimationStart; the unanimated path
            // relies on onBindViewHolder, which makes the content visible before calling here.
            val contentContainerTargetHeight = DensityUtils.dipToPixels(holder.itemView.context, 420f).toInt()
            val contentContainerStartHeight = DensityUtils.dipToPixels(holder.itemView.context, 77f).toInt()
            val contentContainerResizeData = ResizeAnimation.ResizeData(
                viewToExpand,
                contentContainerTargetHeight,
                contentContainerStartHeight,
                ExpandAnimationListener(holder, useAnimation, this@TimelineActionableAdapter)
            )
            if (useAnimation) {
                val resizeAnim = ResizeAnimation(contentContainerResizeData)
                resizeAnim.duration = duration
                resizeAnim.setAnimationListener(contentContainerResizeData.listener)
                container.run {
                    animation = resizeAnim
                    animation.startNow()
                }
            } else {
                viewToExpand.run {
                    // Set the target height immediately.
                    val params = layoutParams
                    params.height = contentContainerTargetHeight
                    // Calls the end callback by hand because no animation will run; with
                    // useAnimation false it shows bottomTitle without sending a second
                    // ActionableShown.
                    contentContainerResizeData.listener?.onAnimationEnd(null)
                    requestLayout()
                }
            }
        }

        // Set a timeline item bottom margin.
        val lp = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        // The bottom margin is 20 dp in both states, the same value collapseCard sets.
        lp.bottomMargin = DensityUtils.dipToPixels(holder.itemView.context, 20f).toInt()
        holder.binding.root.layoutParams = lp
    }

    /**
     * Reverse of expandCard: header strip 0 to 43 dp, content 420 to 77 dp, header text fades back
     * in, the more icon returns to maxWidth minus 45 dp and the close icon fades out. It is
     * public, unlike expandCard, and it does not change allExpanded.
     */
    fun collapseCard(holder: ActionableViewHolder, useAnimation: Boolean) {
        val duration = when (useAnimation) {
            true -> animationDuration
            false -> 0L
        }

        // Animate the card size.
        holder.binding.apply {
            val viewToCollapse = headerTextContainer
            val headerContainerTargetHeight = DensityUtils.dipToPixels(holder.itemView.context, 43f).toInt()
            val headerContainerStartHeight = DensityUtils.dipToPixels(holder.itemView.context, 0f).toInt()
            val headerContainerResizeData = ResizeAnimation.ResizeData(
                viewToCollapse,
                headerContainerTargetHeight,
                headerContainerStartHeight,
                null
            )
            if (useAnimation) {
                val resizeAnim = ResizeAnimation(headerContainerResizeData)
                resizeAnim.duration = duration
                headerTextContainer.run {
                    animation = resizeAnim
                    animation.startNow()
                }
            } else {
                viewToCollapse.run {
                    // Set the target height immediately.
                    val params = layoutParams
                    params.height = headerContainerTargetHeight
                    requestLayout()
                }
            }
        }

        holder.binding.apply {
            headerTextView.animate().alpha(1f)
                .setDuration(duration / 2)
            // Unlike in expandCard, this move is not limited to touch exploration being off.
            moreImageView.animate()
                .x(maxWidth - DensityUtils.dipToPixels(holder.itemView.context, 45f))
                .setDuration(duration)
            // The listener is attached to the view's animator and hides the close icon once the
            // fade leaves its alpha at 0.
            closeImageView.animate().alpha(0f).setDuration(duration).setListener(
                CloseImageAnimatorListener(holder)
            )
            // Hidden at once and shown again only when ExpandAnimationListener finishes an expand.
            bottomTitle.visibility = View.INVISIBLE
        }

        holder.binding.apply {
            val viewToCollapse = container
            // CollapseAnimationListener hides the content only at the end, so it stays visible
            // while the container shrinks.
            val contentContainerTargetHeight = DensityUtils.dipToPixels(holder.itemView.context, 77f).toInt()
            val contentContainerStartHeight = DensityUtils.dipToPixels(holder.itemView.context, 420f).toInt()
            val contentContainerResizeData = ResizeAnimation.ResizeData(
                viewToCollapse,
                contentContainerTargetHeight,
                contentContainerStartHeight,
                CollapseAnimationListener(holder, useAnimation, this@TimelineActionableAdapter)
            )

            if (useAnimation) {
                val resizeAnim = ResizeAnimation(contentContainerResizeData)
                resizeAnim.duration = duration
                resizeAnim.setAnimationListener(contentContainerResizeData.listener)
                container.run {
                    animation = resizeAnim
                    animation.startNow()
                }
            } else {
                viewToCollapse.run {
                    // Set the target height immediately.
                    val params = layoutParams
                    params.height = contentContainerTargetHeight
                    // Runs the end callback directly, which hides the content and header image
                    // without sending ActionableShown, since onBindViewHolder has already reported
                    // this card.
                    contentContainerResizeData.listener?.onAnimationEnd(null)
                    requestLayout()
                }
            }
        }

        // Set a timeline item bottom margin.
        holder.binding.root.apply {
            val lp = layoutParams as RecyclerView.LayoutParams
            lp.bottomMargin = DensityUtils.dipToPixels(holder.itemView.context, 20f).toInt()
            layoutParams = lp
        }
    }

    /**
     * Listener for the content container's resize in expandCard; it makes the content visible as
     * the growth starts and finishes the expanded look when it ends.
     */
    private class ExpandAnimationListener(
        private val holder: ActionableViewHolder,
        private val useAnimation: Boolean,
        private val adapter: TimelineActionableAdapter
    ) : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationStart(animation: Animation?) {
            holder.binding.apply {
                contentContainer.visibility = View.VISIBLE
                headerImageView.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            holder.binding.apply {
                bottomTitle.visibility = View.VISIBLE
            }

            // Only animated expands, which in the shown calls come from expandAll, report the new
            // state; an unanimated expand runs from onBindViewHolder, which has already sent
            // ActionableShown.
            if (useAnimation) {

                // Send a new timeline item shown event.
                val analyticsModel = holder.analyticsModel
                if (analyticsModel != null) {
                    adapter.eventBus.onResultReceived(
                        TimelineEvent.ActionableEvent.ActionableShown(
                            analyticsModel.timelineItemType,
                            analyticsModel.actionableType,
                            true,
                            analyticsModel.isUpcoming
                        )
                    )
                }
            }
        }
    }

    /**
     * Mirror of ExpandAnimationListener for collapseCard; onAnimationStart does nothing so the
     * content stays on screen while it shrinks.
     */
    private class CollapseAnimationListener(
        private val holder: ActionableViewHolder,
        private val useAnimation: Boolean,
        private val adapter: TimelineActionableAdapter
    ) : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            holder.binding.apply {
                contentContainer.visibility = View.GONE
                headerImageView.visibility = View.GONE
            }

            // Reports the collapsed state with isExpanded false, again only for animated
            // collapses.
            if (useAnimation) {
                // Send a new timeline item shown event.
                val analyticsModel = holder.analyticsModel
                if (analyticsModel != null) {
                    adapter.eventBus.onResultReceived(
                        TimelineEvent.ActionableEvent.ActionableShown(
                            analyticsModel.timelineItemType,
                            analyticsModel.actionableType,
                            false,
                            analyticsModel.isUpcoming
                        )
                    )
                }
            }
        }
    }

    /**
     * ViewPropertyAnimator keeps this listener for later animations on the same view, so it also
     * runs after the fade-in in expandCard. After a collapse it hides the close icon once its
     * alpha reaches 0.
     */
    private class CloseImageAnimatorListener(private val holder: ActionableViewHolder): Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
           // After a fade-in the alpha is 1, so the icon stays VISIBLE; only a finished fade-out
           // hides it.
           holder.binding.closeImageView.visibility =
               if (holder.binding.closeImageView.alpha == 0f) View.GONE else View.VISIBLE
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }
}
