package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import com.emburse.allianz.travel.R

/**
 * Screen whose content view holds a [Toolbar] with id `toolbar` and a centred title text view with
 * id `textView` in it. The helpers below style that tool bar after setContentView.
 */
abstract class BaseToolbarActivity : BaseActivity() {

    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)

    /** Colours the tool bar, and the status bar with the same hue at 80% brightness. */
    fun setStatusBarColor(@ColorRes color: Int, context: Context) {
        val colorCode = context.resources.getColor(color, null)
        toolbar.setBackgroundColor(colorCode)
        val hsv = FloatArray(3)
        Color.colorToHSV(colorCode, hsv)
        hsv[2] *= 0.8f
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.HSVToColor(hsv)
    }

    fun setToolbarTitle(title: String) {
        val textView = toolbar.findViewById<TextView>(R.id.textView)
        textView.text = title
        textView.visibility = View.VISIBLE
    }

    fun setToolbarTitleColor(@ColorRes color: Int) {
        toolbar.findViewById<TextView>(R.id.textView).setTextColor(resources.getColor(color, null))
    }

    fun setNavigationIcon(icon: Drawable?, listener: View.OnClickListener) {
        toolbar.navigationIcon = icon
        toolbar.setNavigationOnClickListener(listener)
    }
}
