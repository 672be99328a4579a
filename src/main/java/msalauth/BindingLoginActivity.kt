package msalauth

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.analytics3.TripNavigationListener
import app.ui.base.ThemedActivity
import javax.inject.Inject

/**
 * Sign-in screen whose content is the root of [createViewBinding]; each start is reported to
 * analytics under [getScreenName]. Base of the MSAL and Auth0 login screens.
 */
abstract class BindingLoginActivity : ThemedActivity() {

    @Inject
    lateinit var analyticsRepo: TripNavigationListener

    private var binding: ViewBinding? = null

    abstract fun createViewBinding(inflater: LayoutInflater): ViewBinding

    /** Name of the screen for analytics. */
    abstract fun getScreenName(): String

    fun getViewBinding(): ViewBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun onStart() {
        super.onStart()
        analyticsRepo.openUrl(this, getScreenName())
    }
}
