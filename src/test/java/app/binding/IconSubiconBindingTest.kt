/*
 * Checks that IconSubiconBinding.inflate gives a FrameLayout root and that its two image-view
 * properties are the very views found by id inside that root. The plain Application in the
 * Robolectric config keeps the app's own start-up code from running.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.emburse.allianz.travel.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IconSubiconBindingTest {
    @Test
    fun inflateBindsTheLayoutsViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = IconSubiconBinding.inflate(inflater)
        assertTrue(binding.root is FrameLayout)
        // assertSame checks identity, not equality, so a binding that held views other than those
        // in its root would fail even if the ids matched.
        assertSame(binding.root.findViewById(R.id.iconImageView), binding.iconImageView)
        assertSame(binding.root.findViewById(R.id.subIconImageView), binding.subIconImageView)
    }
}
