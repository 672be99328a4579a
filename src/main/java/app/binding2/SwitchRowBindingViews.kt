/*
 * Gives the switch row binding's container, toggle and icon views other names; each getter returns
 * the binding's same view object.
 */
package app.binding2

import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SwitchRowBinding

// The switch row's views under their layout ids.
internal val SwitchRowBinding.iconTextButtonContainer: ConstraintLayout get() = container
internal val SwitchRowBinding.switchButton: SwitchCompat get() = toggle
internal val SwitchRowBinding.leftIconImageView: ImageView get() = icon
