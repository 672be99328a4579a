package app.binding2

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageTextBinding2

// A segment of the segmented buttons row under its layout ids (the root is also the segment).
internal val ImageTextBinding2.rootLayout: ConstraintLayout get() = rootView
internal val ImageTextBinding2.segmentLayout: ConstraintLayout get() = contentLayout
internal val ImageTextBinding2.iconView: ImageView get() = imageView
