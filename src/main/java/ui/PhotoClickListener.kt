/*
 * Forwards a tap on a photo page to the adapter's callback.
 */
package ui

import android.view.View

class PhotoClickListener(
    private val photoUrl: String?,
    private val adapter: PhotoPagerAdapter, // Pass the adapter instance
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Pages without a URL, and adapters without a callback, ignore taps.
        photoUrl?.let { url ->
            adapter.onPhotoClick?.invoke(url, position)
        }
    }
}
