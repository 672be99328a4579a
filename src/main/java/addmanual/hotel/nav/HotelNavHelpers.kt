package addmanual.hotel.nav

import android.content.Context
import android.view.View
import app.extensions.showKeyboard
import app.extensions.tintDrawableWithColorRes

// Plain-function forms of the context and view extensions that the add-hotel handlers call.

fun tintDrawableWithColorRes(context: Context, drawable: Int, color: Int) =
    context.tintDrawableWithColorRes(drawable, color)

fun showKeyboard(view: View) = view.showKeyboard()
