/*
 * Shows a dialog that starts a fetch for one country's data and pages through a list of summary
 * cards. onCreateView binds the views by hand. onViewCreated applies branding, builds AdviceParams
 * from the country argument and string resources, shows the loading state and runs the presenter's
 * use case. showCards fills the pager, indicator and analytics from a card list. Destroying the
 * fragment calls closeListener, which lets a host such as the deep-link activity finish along with
 * it.
 */
package com.ixsatix.travel.mobileui.garvenex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.emburse.allianz.travel.R

import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardBase
import app.summary.SummaryActionListener
import app.summary.MultiClickListener
import app.summary.IndexButtonClickListener
import app.summary.CardPageChangeListener
import app.summary.SuperSummaryPagerAdapter

import summary.SummaryItem
import summary.IndexSuperSummaryCard

import app.zenlerix.ClickActionListener
import app.zenlerix.FragmentClickListener

import app.draririx.AdvicePresenter
import app.draririx.AdviceView
import app.draririx.AdviceSubscriber
import app.draririx.GarveNexPresenter
import app.draririx.AdviceParams

import app.usecase.garvenex.GetGarveNexUseCase

import app.timeline4.TimelineEvent

import app.icons.IconDrawableFactory

import app.binding.CarouselBinding

import javax.inject.Inject
import app.analytics3.TripNavigationListener
import app.summary.getAnalyticsCategory

import me.relex.circleindicator.CircleIndicator

class SuperSummariesCardFragment : SuperSummariesCardBase(), AdviceView {

  @Inject
  lateinit var superSummaryCardPresenter: AdvicePresenter

  lateinit var binding: CarouselBinding
  /**
   * Set by the host after it creates or restores the fragment and called from onDestroy; while it
   * is null, nobody is told that the fragment was destroyed.
   */
  var closeListener: SummaryActionListener? = null

  /** The app's analytics listener; the card events go here. */
  @Inject
  lateinit var navigationListener: TripNavigationListener

  fun getTripNavigationListener(): TripNavigationListener = navigationListener

  /** The analytics of the pager's listeners (trackEvent). */
  fun getAnalyticsTracker() = CardAnalyticsTracker(navigationListener)

  fun getPresenter(): AdvicePresenter = superSummaryCardPresenter

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {

    // Inflated without a parent, so the root's layout parameters are not applied here; onStart
    // sizes the dialog window instead.
    val view = inflater.inflate(R.layout.fragment_card_super_summaries, null, false)
    val layout = view as ConstraintLayout
    // missingId always holds the ID being looked up, so the exception below names the first
    // required view that is absent; the checks run in this fixed order.
    var missingId = R.id.closeIcon
    val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.closeIcon)
    if (closeIcon != null) {
      missingId = R.id.headerImage
      val headerImage = ViewBindings.findChildViewById<ImageView>(view, R.id.headerImage)
      if (headerImage != null) {
        missingId = R.id.indicator
        val indicator = ViewBindings.findChildViewById<CircleIndicator>(view, R.id.indicator)
        if (indicator != null) {
          missingId = R.id.loadingSpinner
          val loadingSpinner = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingSpinner)
          if (loadingSpinner != null) {
            missingId = R.id.punchOutButton
            val punchOutButton = ViewBindings.findChildViewById<TextView>(view, R.id.punchOutButton)
            if (punchOutButton != null) {
              missingId = R.id.seeMoreTextView
              val seeMoreTextView = ViewBindings.findChildViewById<TextView>(view, R.id.seeMoreTextView)
              if (seeMoreTextView != null) {
                missingId = R.id.viewPager
                val pager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
                if (pager != null) {
                  binding = CarouselBinding(
                      layout,
                      closeIcon,
                      headerImage,
                      indicator,
                      loadingSpinner,
                      punchOutButton,
                      seeMoreTextView,
                      pager)
                  return layout
                }
              }
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onStart() {
    super.onStart()
    // Full width, with the height wrapping the content; the window is reached through the dialog,
    // which may be null.
    dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // The result is discarded; reading the lateinit property throws if injection has not yet set
    // it.
    getPresenter()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    super.onViewCreated(view, savedInstanceState)
    val color = resources.getColor(R.color.black, null)
    val closeIcon = IconDrawableFactory.createCircleIconFromResource(
        requireContext(),
        R.drawable.ic_error_close,
        color,
        R.color.white,
        IconDrawableFactory.IconSize.SMALL)
    binding.imageStart.setImageDrawable(closeIcon)
    binding.imageStart.setOnClickListener(ClickActionListener(this, 2))

    val countryCode = arguments?.getString("CountryCode")
    val introCategory = getString(R.string.IntroCategory)
    val introBody = getString(R.string.IntroBody)
    val introErrorTopic = getString(R.string.IntroErrorTopic)
    val introErrorBody = getString(R.string.IntroErrorBody)
    val indexCategory = getString(R.string.IndexCategory)
    val indexTopic = getString(R.string.IndexTopic)

    // The ISOS flag is checked first, so it wins when both flags are true; with neither flag set
    // the dialog is dismissed, and the code below still runs.
    when {
      resources.getBoolean(R.bool.garveNexISOSEnabled) -> {
        binding.root.setBackgroundResource(R.color.IsosColor)
        binding.imageEnd.setImageResource(R.drawable.isos_logo)
      }
      resources.getBoolean(R.bool.garveNexAnvilEnabled) -> {
        binding.imageEnd.setImageResource(R.drawable.anvil_logo)
        binding.root.setBackgroundResource(R.color.AnvilColor)
      }
      else -> dismiss()
    }

    // A null country argument also dismisses, and requestedCode then falls back to an empty
    // string; arguments built by newInstance always hold a non-null string.
    if (countryCode == null) dismiss()

    // Show the loading state and start fetching the advice for the country
    val garveNexPresenter = getPresenter() as GarveNexPresenter
    val requestedCode = countryCode ?: ""
    val adviceParams =
        AdviceParams(
            requestedCode,
            introCategory,
            introBody,
            introErrorTopic,
            introErrorBody,
            indexCategory,
            indexTopic)
    // The presenter's view must be this fragment class or the cast throws; the punch-out control
    // is disabled and the spinner shown before the fetch starts.
    val adviceView = garveNexPresenter.view as SuperSummariesCardFragment
    adviceView.setPunchOutEnabled(false)
    adviceView.setLoadingVisible(true)
    // Example: a deep link with countrycode=FR arrives here as requestedCode "FR", which goes into
    // both AdviceParams and the use case's Params.
    garveNexPresenter.getGarveNexUseCase.execute(
        AdviceSubscriber(garveNexPresenter, adviceParams),
        GetGarveNexUseCase.Params(requestedCode))

    binding.title.setOnClickListener(FragmentClickListener(this, 1))
  }

  override fun onStop() {
    super.onStop()
    (getPresenter() as GarveNexPresenter).stop()
  }

  fun setPunchOutEnabled(enabled: Boolean) {
    binding.title.isEnabled = enabled
    // The disabled state keeps the view visible at 30% opacity and does not respond to taps.
    binding.title.alpha = if (enabled) 1.0f else 0.3f
  }

  fun setLoadingVisible(visible: Boolean) {
    if (visible) {
      binding.progress.visibility = View.VISIBLE
    } else {
      binding.progress.visibility = View.GONE
    }
  }

  fun showCards(cards: List<SummaryItem>) {
    val cardClickListener = MultiClickListener(0, this, cards)

    // indexOfFirst returns -1 when no card is an IndexSuperSummaryCard, and in that case the
    // adapter gets no index-button listener.
    val indexCardPosition = cards.indexOfFirst { it is IndexSuperSummaryCard }

    var indexButtonClickListener: IndexButtonClickListener? = null
    if (indexCardPosition >= 0) {
      indexButtonClickListener = IndexButtonClickListener(this, indexCardPosition, cards)
    }

    val superSummaryPagerAdapter =
        SuperSummaryPagerAdapter(requireContext(), cards, cardClickListener, indexButtonClickListener)
    binding.pager.adapter = superSummaryPagerAdapter

    // The indicator is tied to the pager after the adapter is set, and its observer is registered
    // so the dots follow later changes to the adapter's data.
    binding.indicator.setViewPager(binding.pager)
    superSummaryPagerAdapter.registerDataSetObserver(binding.indicator.dataSetObserver)

    val pageChangeListener = CardPageChangeListener(this, cards)
    binding.pager.addOnPageChangeListener(pageChangeListener)

    // Analytics get a Collapsed event, then the first card's category as selected, because
    // ViewPager reports no selection for its initial page; cards must be non-empty or cards[0]
    // throws.
    val navigationListener = getTripNavigationListener()
    navigationListener.onResultReceived(TimelineEvent.CategoryEvent.Collapsed)
    val firstCard = cards[0]
    getTripNavigationListener().onResultReceived(
        TimelineEvent.CategoryEvent.Selected(firstCard.getAnalyticsCategory()))
  }

  override fun close() {
    dismiss()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Runs on every destruction of the fragment, whatever caused it.
    closeListener?.onAction()
  }

  companion object Factory {

    /**
     * Stores the code under CountryCode, the key onViewCreated reads, which differs from the
     * activity's COUNTRY_CODE extra.
     */
    fun newInstance(countryCode: String): SuperSummariesCardFragment {
      val fragment = SuperSummariesCardFragment()
      val bundle = Bundle()
      bundle.putString("CountryCode", countryCode)
      fragment.arguments = bundle

      return fragment
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only request code 5 returning result 1 dismisses the dialog; every other result is ignored.
    if (requestCode == 5 && resultCode == 1) {
      dismiss()
    }
  }
}
