package app.bottomsheet

import android.widget.ImageView
import android.widget.Space
import app.binding.LinearSpacedImageBinding

// The photo strip item's views under their layout ids (PhotoStripAdapter builds the binding from
// endSpace, photoView and startSpace, in that order).
internal val LinearSpacedImageBinding.endSpace: Space get() = leftSpacer
internal val LinearSpacedImageBinding.photoView: ImageView get() = iconImage
internal val LinearSpacedImageBinding.startSpace: Space get() = rightSpacer
