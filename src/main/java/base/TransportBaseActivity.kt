package base

import androidx.appcompat.app.AppCompatActivity
import components.ComponentHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * Host of the transport option dialogs; it has no content of its own. Its activity component is the one
 * the dialogs' (Hilt) fragments build theirs from.
 */
abstract class TransportBaseActivity : AppCompatActivity(), ComponentHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
