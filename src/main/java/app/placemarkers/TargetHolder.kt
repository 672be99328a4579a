/*
 * Holds a context and the set of image targets still awaiting a load.
 */
package app.placemarkers

import android.content.Context
import com.squareup.picasso.Target

class TargetHolder(val context: Context) {
  val pendingTargets = LinkedHashSet<Target>()
}
