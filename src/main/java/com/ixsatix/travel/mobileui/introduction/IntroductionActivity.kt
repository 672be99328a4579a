/*
 * Shows a swipeable introduction of up to four cards in a ViewPager2 with a circle indicator, and
 * behaves one of two ways depending on how it was launched. When started through
 * IntroductionLauncher with the extra "isOpenedByUser" set, it shows a back button, logs an
 * "introduction shown" event, plays slide and zoom transitions, and labels the last card's button
 * as a close action. Otherwise it shows a skip link, uses no transitions, and labels that button
 * as a start action. The same launch flag is copied into the presenter, IntroductionCardListener
 * and PageChangeListener, and the presenter is stopped in onDestroy.
 */
package com.ixsatix.travel.mobileui.introduction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import introduction.pager.PageChangeListener
import app.introduction.IntroductionActivityBase
import app.introduction3.IntroductionCardViewModel
import app.introduction3.IntroductionCardViewModel.IntroductionButton.Button
import app.introduction3.IntroductionCardViewModel.IntroductionButton.NoButton
import databinding.ActivityIntroductionBinding
import app.extensions.SideItemPageTransformer
import app.extensions.startActivityNewTask
import app.icons.IconDrawableFactory
import app.introduction.IntroductionContract
import app.introduction.IntroductionPresenter
import app.introduction.IntroductionSubscriber
import app.introduction.IntroductionView
import app.timeline4.TimelineEvent

import com.emburse.allianz.travel.R

import me.relex.circleindicator.CircleIndicator3

import java.util.ArrayList

import javax.inject.Inject

/**
 * Acts both as the host screen and as the IntroductionView that the presenter drives; onCreate
 * reads back the presenter's view and sets up the screen through it.
 */
class IntroductionActivity : IntroductionActivityBase<ActivityIntroductionBinding>(), IntroductionView {

    /**
     * onCreate, onDestroy and IntroductionCardListener cast this to IntroductionPresenter, so any
     * other injected implementation makes those casts throw ClassCastException.
     */
    @Inject
    lateinit var introductionPresenter: IntroductionContract

    /**
     * The adapter keeps a reference to this same list rather than a copy, so its contents are the
     * pager's pages.
     */
    val cards: java.util.ArrayList<IntroductionCardViewModel> = ArrayList()

    /**
     * Set in onCreate from the launch intent, and false unless the extra was present and true.
     */
    private var isOpenedByUser: Boolean = false

    override fun getScreenName() = "Introduction"

    /**
     * Routes through finish so the exit transition matches the launch mode.
     */
    override fun close() = finish()

    /**
     * Both guidelines and the logo only have to exist; they are not passed into the binding, and
     * the root is cast to ConstraintLayout.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityIntroductionBinding {
        val view = inflater.inflate(R.layout.activity_introduction, null, false)
        // Binds the layout views, reporting the first required view that is missing
        var missingId = R.id.backButton
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton)
        if (backButton != null) {
            missingId = R.id.bottomGuideline
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.bottomGuideline) != null) {
                missingId = R.id.cardsViewPager
                val cardsViewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.cardsViewPager)
                if (cardsViewPager != null) {
                    missingId = R.id.logoView
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.logoView) != null) {
                        missingId = R.id.skipIntroduction
                        val skipIntroduction = ViewBindings.findChildViewById<TextView>(view, R.id.skipIntroduction)
                        if (skipIntroduction != null) {
                            missingId = R.id.topGuideline
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.topGuideline) != null) {
                                missingId = R.id.viewPagerIndicator
                                val viewPagerIndicator =
                                    ViewBindings.findChildViewById<CircleIndicator3>(view, R.id.viewPagerIndicator)
                                if (viewPagerIndicator != null) {
                                    return ActivityIntroductionBinding(
                                        view as ConstraintLayout,
                                        backButton,
                                        cardsViewPager,
                                        skipIntroduction,
                                        viewPagerIndicator
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id assigned just before the failed lookup; for example, a null
        // cardsViewPager reports cardsViewPager.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The transition is set after super.finish so that it applies to this exit: zoom_in and
     * slide_out_right when opened by the user, and 0, 0 (no animation) otherwise.
     */
    override fun finish() {
        super.finish()
        if (isOpenedByUser) {
            overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBoolean gives false for an absent key, and the elvis covers an intent with no extras
        // at all.
        isOpenedByUser = intent.extras?.getBoolean("isOpenedByUser") ?: false

        // The entry transition mirrors the exit transition chosen in finish.
        if(isOpenedByUser){
            overridePendingTransition(R.anim.slide_in_right,R.anim.zoom_out)
        } else {
            overridePendingTransition(0, 0)
        }

        // Both values are resolved to pixels and passed to SideItemPageTransformer together with
        // the pager.
        val pageMargin = resources.getDimension(R.dimen.introductionCardPageMargin)
        val pageOffset = resources.getDimension(R.dimen.introductionCardOffset)

        // Turning off clipping lets neighbouring cards draw outside the pager's bounds. With at
        // most four cards and an offscreen limit of three, every page stays laid out whichever one
        // is shown.
        binding.cardsViewPager.apply {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            setPageTransformer(SideItemPageTransformer(pageOffset, pageMargin, this))
            (getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        // The presenter keeps the launch mode; the screen is set up on its attached view
        val presenter = introductionPresenter as IntroductionPresenter
        // IntroductionCardListener.onDoneClicked reads this copy to decide between finishing and
        // running the use case.
        presenter.isOpenedByUser = isOpenedByUser
        val activity = presenter.view as IntroductionActivity

        // A user-opened screen can only be left by finishing. A first-run screen can be skipped,
        // which runs the same use case as the last card's button.
        if (isOpenedByUser) {
            activity.binding.backButton.apply {
                setImageDrawable(IconDrawableFactory.createCircleIconFromResource(activity,R.drawable.ic_back,activity.resources.getColor(R.color.secondary,null),R.color.primary,IconDrawableFactory.IconSize.SMALL))

                setOnClickListener { activity.finish() }
                visibility = View.VISIBLE
            }
            activity.analyticsRepo.onResultReceived(TimelineEvent.CardEvent.IntroductionShown)
        } else {
            activity.binding.skipIntroduction.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    activity.analyticsRepo.onResultReceived(TimelineEvent.CardEvent.IntroductionSkipped)
                    presenter.useCase.execute(IntroductionSubscriber(presenter), null)
                }
            }
        }

        // Clearing first means repeated setup never duplicates cards.
        activity.cards.clear()
        // listOfNotNull drops any card whose drawable cannot be loaded, so the pager may have
        // fewer pages and later cards shift down one index.
        activity.cards.addAll(listOfNotNull(
            activity.getDrawable(R.drawable.introduction_card_1)?.let {
                IntroductionCardViewModel(
                    title = activity.getString(R.string.IntroductionTitle1),
                    body = activity.getString(R.string.IntroductionBody1),
                    image = it,
                    button = NoButton
                )
            },
            activity.getDrawable(R.drawable.introduction_card_2)?.let {
                IntroductionCardViewModel(
                    title = activity.getString(R.string.IntroductionTitle2),
                    body = activity.getString(R.string.IntroductionBody2),
                    image = it,
                    button = NoButton
                )
            },
            activity.getDrawable(R.drawable.introduction_card_3)?.let {
                IntroductionCardViewModel(
                    title = activity.getString(R.string.IntroductionTitle3),
                    body = activity.getString(R.string.IntroductionBody3),
                    image = it,
                    button = NoButton

                )
            },
            activity.getDrawable(R.drawable.introduction_card_4)?.let {
                // Only this last card carries a button; the earlier cards get NoButton and so show
                // the arrow instead.
                IntroductionCardViewModel(
                    title = activity.getString(R.string.IntroductionTitle4),
                    body = activity.getString(R.string.IntroductionBody4),
                    image = it,
                    button = Button(
                        text = if (isOpenedByUser) {
                            activity.getString(R.string.CloseIntroduction)
                        } else {
                            activity.getString(R.string.LetsGetStarted)
                        })
                )
            }
        ))

        activity.binding.cardsViewPager.run {
            // Registering the indicator's observer keeps the dot count in step with adapter
            // changes, and setViewPager ties the dots to the current page.
            adapter = IntroductionCardAdapter(
                items = activity.cards,
                listener = IntroductionCardListener(activity, isOpenedByUser)
            ).also { it.registerAdapterDataObserver(activity.binding.viewPagerIndicator.adapterDataObserver) }
            activity.binding.viewPagerIndicator.setViewPager(this)
            // The page change listener receives the same launch flag as the card listener.
            registerOnPageChangeCallback(PageChangeListener(activity, isOpenedByUser))
        }
    }

    override fun onStart() {
        super.onStart()
        // Accessing the presenter fails fast when it was not injected
        introductionPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        (introductionPresenter as IntroductionPresenter).stop()
    }

    /**
     * Always sets isOpenedByUser to true, so screens launched here take the back-button path. The
     * intent is started through startActivityNewTask.
     */
    class IntroductionLauncher {
        companion object {
            fun start(context: Context) {
                val intent = Intent()
                    .setClass(context, IntroductionActivity::class.java)
                    .also { it.putExtra("isOpenedByUser", true) }
                context.startActivityNewTask(intent)
            }
        }
    }

}
