/*
 * Orders nullable strings by delegating to DimenUtils.compareValues.
 */
package app.userprofile.ui

import app.di.DimenUtils

internal class StringComparator : Comparator<String?> {

    override fun compare(a: String?, b: String?): Int {
        return DimenUtils.compareValues(a, b)
    }
}
