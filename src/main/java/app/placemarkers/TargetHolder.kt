package app.placemarkers

import android.content.Context
import com.squareup.picasso.Target as b0_2

class TargetHolder(val context: Context) {
  /**
   * Keeps each target referenced until it removes itself; a given target is stored once.
   */
  val pendingTargets = LinkedHashSet<b0_2>()
}
