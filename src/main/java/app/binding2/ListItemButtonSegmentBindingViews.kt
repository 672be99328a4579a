package app.binding2

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ListItemButtonSegmentBinding

// A segment of the segmented buttons row under its layout ids (the root is also the segment).
internal val ListItemButtonSegmentBinding.rootLayout: ConstraintLayout get() = rootView
internal val ListItemButtonSegmentBinding.segmentLayout: ConstraintLayout get() = contentLayout
internal val ListItemButtonSegmentBinding.iconView: ImageView get() = imageView
