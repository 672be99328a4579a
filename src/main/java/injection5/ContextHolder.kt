/*
 * Injectable holder exposing the Context passed to its @Inject constructor.
 */
package injection5

import android.content.Context
import javax.inject.Inject

class ContextHolder @Inject constructor(val context : Context) {

}
