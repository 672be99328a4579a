package app.adapter

import android.widget.ImageView
import android.widget.TextView
import app.binding.TitleIconBinding

// The horizontal icon row's views under their layout ids.
internal val TitleIconBinding.imageView: ImageView get() = icon
internal val TitleIconBinding.titleTextView: TextView get() = title
internal val TitleIconBinding.bodyTextView: TextView get() = subtitle
