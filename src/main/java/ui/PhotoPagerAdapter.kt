/*
 * Feeds photo pages to a ViewPager, loading each URL with Picasso over a placeholder and passing
 * taps to an optional callback. instantiateItem inflates a page, adds it to the container and
 * returns its root, which isViewFromObject matches by equality and destroyItem later removes. Each
 * root is hidden from accessibility services along with its children.
 */
package ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import com.emburse.allianz.travel.R
import app.icons.PicassoProvider
import javax.inject.Inject

class PhotoPagerAdapter @Inject constructor(
    private val context: Context,
    private val photos: List<String?>,
    @param:DrawableRes private val placeholderRes: Int,
    val onPhotoClick: ((photoUrl: String, position: Int) -> Unit)?
) : PagerAdapter() {

    /**
     * Strips click actions from a view's accessibility node: first the first listed action whose
     * id matches the compared value, then ACTION_CLICK itself.
     */
    class LongClickActionRemover : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val actions = info.getActionList()
            val iterator = actions.iterator()
            var action: Any?

            do {
                if (!iterator.hasNext()) {
                    // When no listed action matches, the loop ends with a null action.
                    action = null
                    break
                }

                action = iterator.next()
            } while ((action as AccessibilityNodeInfo.AccessibilityAction).getId() != 16)


            // Found AccessibilityAction with id == AccessibilityNodeInfo.ACTION_CLICK
            info.removeAction(action as AccessibilityNodeInfo.AccessibilityAction?)
            info.removeAction(AccessibilityNodeInfo.ACTION_CLICK)
        }
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    override fun getCount(): Int {
        // An empty list still yields one page, which gets no URL and so shows no image and ignores
        // taps.
        return if (photos.isEmpty()) 1 else photos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_photo, container, false)
        val photoView = ViewBindings.findChildViewById<ImageView>(view, R.id.photoView)

        // A layout without photoView fails here, naming the missing ID's resource.
        photoView ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.photoView)))

        val root = view as RelativeLayout
        root.setTag(position)

        val photo = photos.getOrNull(position)
        // A missing, null or empty entry gives a null URL.
        val photoUrl: String? = if (!photo.isNullOrEmpty()) photos.getOrNull(position) else null

        if (photoUrl != null) {
            // If getPicasso returns null, nothing is loaded into the page.
            PicassoProvider.getPicasso(context)?.load(photoUrl)?.placeholder(this.placeholderRes)
                ?.into(photoView)
        }

        container.addView(root)

        root.setOnClickListener(PhotoClickListener(photoUrl, this, position))
        root.setAccessibilityDelegate(LongClickActionRemover())
        root.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        root.setFocusable(false)
        root.setContentDescription(null)
        return root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
