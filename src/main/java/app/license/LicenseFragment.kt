/*
 * Shows license text read from the activity's assets in a single TextView. onCreateView inflates
 * fragment_license and wraps it by hand in a FrameTextBinding, and onViewCreated then fills that
 * binding, so onCreateView must run first. A missing asset file is logged and reported with a
 * toast instead of failing.
 */
package app.license

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.expandable.Licenses
import com.emburse.allianz.travel.R
import java.io.FileNotFoundException
import app.binding.FrameTextBinding

class LicenseFragment : LicenseFragmentBase() {
    lateinit var binding: FrameTextBinding

    override fun getScreenName(): String = "License"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            arguments?.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_license, container, false)
        // Throws with the resource name if the layout lacks textView, so the binding is never
        // built around a null view.
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
            )
        // The cast assumes the root of fragment_license is a FrameLayout.
        val layout = view as FrameLayout
        binding = FrameTextBinding(layout, textView)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val am = activity?.assets
            // With no activity attached, licenses stays null and the text view is set to null.
            val licenses: String? = am?.let { Licenses.readLicenses(it) }
            binding.textView.text = licenses
        } catch (e: FileNotFoundException) {
            Log.e("DEBUG", e.toString())
            Toast.makeText(activity, "Cannot find licenses", Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
    }
}
