/*
 * Bottom sheet view that lays out action buttons in a six-column grid, with an optional header
 * that shows a formatted message in which the configured email address is highlighted. setupSheet
 * must be called after construction. It installs the grid adapter, builds the styled header text,
 * makes a tap on the header copy the address, and registers a global layout listener that receives
 * this sheet and the layout callback. The companion's applyMeasuredHeight writes
 * measuredSheetHeight through the private setter.
 */
package com.ixsatix.travel.mobileui.views.bottomGridSheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TravelListBinding
import app.icons.IconDrawableFactory
import app.icons.MapIcons
import bottomsheet.CopyEmailClickListener
import bottomsheet.InvokeCallback
import bottomsheet.SheetLayoutListener
import com.emburse.allianz.travel.R
import timeline.MarkerShape

class BottomGridSheet(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(context, attrs, defStyle) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  enum class SheetDirection {
    Up,
    Down
  }

  sealed class ButtonModel {
    data class ButtonViewModel(
      val icon: Drawable,
      val text: String,
      val onClick: (View) -> Unit
    ) : ButtonModel()
  }

  /**
   * With six spans per row and 2 spans per button, each row holds three buttons; a list of 7 fills
   * two rows and puts one button on a third.
   */
  private class ButtonSpanSizeLookup(private val list: List<ButtonModel>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
      val item = list[position]
      return when (item) {
        is ButtonModel.ButtonViewModel -> 2
      }
    }
  }

  var measuredSheetHeight: Int = 0
  var direction = SheetDirection.Down
  val binding: TravelListBinding

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.view_bottom_grid_sheet, this, false)
    addView(view)
    val layout = view as ConstraintLayout
    // Checks the four required children in order and reports the first missing id; the inflated
    // root is passed as both of the binding's first two views.
    binding = run {
      var missingId = R.id.copyEmailImageView
      val copyEmailImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.copyEmailImageView)
      if (copyEmailImageView != null) {
        missingId = R.id.forwardYourBookingMessage
        val forwardYourBookingMessage = ViewBindings.findChildViewById<TextView>(view, R.id.forwardYourBookingMessage)
        if (forwardYourBookingMessage != null) {
          missingId = R.id.forwardYourBookingView
          val forwardYourBookingView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.forwardYourBookingView)
          if (forwardYourBookingView != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
              return@run TravelListBinding(layout, layout, copyEmailImageView, forwardYourBookingMessage, forwardYourBookingView, recyclerView)
            }
          }
        }
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }

  private fun setNewMeasuredHeight(height: Int) {
    measuredSheetHeight = height
  }

  fun setupSheet(buttons: List<ButtonModel>, callback: SheetLayoutCallback, onEmailCopied: EmailCopiedCallback) {
    setButtons(buttons)
    // The header is set up only when the forwardConfirmationEnabled resource is true.
    val areForwardConfirmationEnabled = resources.getBoolean(R.bool.forwardConfirmationEnabled)
    if (areForwardConfirmationEnabled) {
      val email = resources.getString(R.string.forwardConfirmationEmail)
      binding.iconImage.setImageDrawable(MapIcons.createIconOfSize(context, MarkerShape.ClosedCircle, Pair(R.drawable.ic_emburse_info, R.color.SecondaryDivider), IconDrawableFactory.IconSize.SMALLMEDIUM, false))

      val rawContent = context.getString(R.string.ForwardBookingEmails)
      // The message format string takes the email address as its argument.
      val content = String.format(rawContent, email)
      val spannableString = SpannableString(content)

      // The email span runs from the address to the end of the text, so any text after the address
      // also gets the email styling.
      val start = content.indexOf(email)
      val end = content.length

      // Spans are applied only when the address occurs in the formatted text.
      if (start == -1) {
        binding.headerLayout.visibility = View.GONE
      } else {
        // Main text ends one character before the address, which leaves the separator uncolored.
        // With the address at index 8, the span covers indices 0 to 6. When the address starts at
        // 0, the range is 0 to 0 and nothing is colored.
        spannableString.setSpan(
          ForegroundColorSpan(context.getColor(R.color.MainText)),
          0,
          (start - 1).coerceAtLeast(0),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
          ForegroundColorSpan(context.getColor(R.color.EmailUsColor)),
          start,
          end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
          TypefaceSpan("sans-serif-medium"),
          start,
          end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      binding.titleText.setText(spannableString, TextView.BufferType.SPANNABLE)

      binding.headerLayout.setOnClickListener(CopyEmailClickListener(binding.headerLayout, email, onEmailCopied))
      binding.headerLayout.visibility = View.VISIBLE
    } else {
      binding.headerLayout.visibility = View.GONE
    }

    val invoker = InvokeCallback(callback)
    // A new listener is added each time setupSheet is called.
    binding.bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(SheetLayoutListener(binding.bottomSheet, this, invoker))
  }

  private fun setButtons(buttons: List<ButtonModel>) {
    val layoutManager = GridLayoutManager(context, 6)
    // The span lookup and the adapter share the same list, so their positions line up.
    layoutManager.setSpanSizeLookup(ButtonSpanSizeLookup(buttons))
    binding.itemsList.layoutManager = layoutManager
    binding.itemsList.adapter = ButtonAdapter(buttons)
  }

  companion object {
    const val INITIAL_HEIGHT = 0
    fun applyMeasuredHeight(layout: BottomGridSheet, height: Int) = layout.setNewMeasuredHeight(height)
  }
}
