/*
 * Function object that opens the activity's photo gallery over all image urls at the given
 * position; the url argument is not used.
 */
package w7

import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity

class ImageGalleryOpener(
  @JvmField val activity: HotelDetailActivity,
  @JvmField val imageUrls: List<String>
) : (String, Int) -> (Unit) {
  override fun invoke(url: String, position: Int) {
    activity.openPhotoGallery(imageUrls, position)
  }
}
