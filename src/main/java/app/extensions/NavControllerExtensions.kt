/*
 * Returns the NavController of the first NavHostFragment held directly by the activity's
 * supportFragmentManager.
 */
package app.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun AppCompatActivity.findNavController(): NavController {
    // Only top-level fragments are searched. A nested host is not found, and
    // IllegalArgumentException is thrown.
    val navHost =
        supportFragmentManager.fragments.find { it is NavHostFragment } as NavHostFragment?
            ?: throw IllegalArgumentException("Activity [${this}] does not have a NavHostFragment")

    return NavHostFragment.findNavController(navHost)
}
