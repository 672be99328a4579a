/*
 * Gives the hotel image pager three accessibility actions: previous, next and opening the image
 * gallery. Node setup adds the labelled actions. performAccessibilityAction carries them out on
 * the activity's main pager, wrapping at both ends and taking toolbarConfig's count as the page
 * count. Any other action goes to the default delegate.
 */
package w7

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.binding.DetailScreenBinding
import hotel.detail.mainPager
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.okta.oidc.R

class GalleryAccessibilityDelegate(
  @JvmField val activity: HotelDetailActivity,
  @JvmField val imageUrls: List<String>
) : View.AccessibilityDelegate() {
  override fun onInitializeAccessibilityNodeInfo(v: View, node: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(v, node)
    val context = activity
    node.addAction(
      AccessibilityNodeInfo.AccessibilityAction(
        R.id.accessibility_custom_action_10,
        context.getString(com.emburse.allianz.travel.R.string.Previous)
      )
    )
    node.addAction(
      AccessibilityNodeInfo.AccessibilityAction(
        R.id.accessibility_custom_action_11,
        context.getString(com.emburse.allianz.travel.R.string.Next)
      )
    )
    node.addAction(
      AccessibilityNodeInfo.AccessibilityAction(
        AccessibilityNodeInfo.ACTION_CLICK,
        context.getString(com.emburse.allianz.travel.R.string.Open)
          .plus(" ")
          .plus(context.getString(com.emburse.allianz.travel.R.string.Image))
      )
    )
  }

  override fun performAccessibilityAction(v: View, action: Int, arguments: Bundle?): Boolean {
    val activity = this.activity
    return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
      // The gallery opens at the pager's current item, so the first photo shown matches the page
      // the user is on.
      HotelDetailActivity.openPhotoGallery(
        activity,
        imageUrls,
        (activity.binding as DetailScreenBinding).mainPager.currentItem
      )
      true
    } else if (action == R.id.accessibility_custom_action_10) {
      // Previous page, wrapping around to the last one
      val index = (activity.binding as DetailScreenBinding).mainPager.currentItem
      // A missing toolbarConfig gives a size of 0. Like a single page, this leaves the pager
      // unchanged, while the action still reports itself handled.
      val size = activity.toolbarConfig?.count ?: 0
      if (size > 1) {
        // Example with size 3: index 2 moves to 1, and index 0 wraps to 2.
        if (index > 0) {
          (activity.binding as DetailScreenBinding).mainPager.setCurrentItem(index - 1, true)
        } else {
          (activity.binding as DetailScreenBinding).mainPager.setCurrentItem(size - 1, true)
        }
      }
      true
    } else if (action == R.id.accessibility_custom_action_11) {
      // Next page, wrapping around to the first one
      val index = (activity.binding as DetailScreenBinding).mainPager.currentItem
      val size = activity.toolbarConfig?.count ?: 0
      if (size > 1) {
        // Example with size 3: index 0 moves to 1, and index 2 wraps to 0.
        if (index < size - 1) {
          (activity.binding as DetailScreenBinding).mainPager.setCurrentItem(index + 1, true)
        } else {
          (activity.binding as DetailScreenBinding).mainPager.setCurrentItem(0, true)
        }
      }
      true
    } else {
      // Unknown actions get the default handling and return its result.
      super.performAccessibilityAction(v, action, arguments)
    }
  }

}
