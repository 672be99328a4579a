package app.ui.base

import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

abstract class ThemedActivity : AppCompatActivity() {

    /**
     * Convenience method to set the toolbar's background color and the status bar color.
     * Status bar color will be set to a darker shade of the toolbar color.
     */
    fun applyToolbarColor(toolbar: Toolbar, @ColorRes color: Int) {
        // Set the toolbar color.
        val colorCode = resources.getColor(color, null)
        toolbar.setBackgroundColor(colorCode)
        // Set the status bar color to 80% the specified color.
        val statusBarColor = FloatArray(3)
        Color.colorToHSV(colorCode, statusBarColor)
        // This gives a darker shade with the same hue. For example, an HSV value of 0.5 becomes
        // 0.4.
        statusBarColor[2] *= 0.8f // value
        val newColor = Color.HSVToColor(statusBarColor)
        // statusBarColor is only drawn with system bar backgrounds enabled and translucent status
        // cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = newColor
    }
}
