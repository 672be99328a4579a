/*
 * Injectable class with no members; its Context parameter is not kept as a property.
 */
package mobileui.mapper

import android.content.Context
import javax.inject.Inject

class ContextMapper @Inject constructor(context: Context)
