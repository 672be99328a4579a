package app.menu.listeners

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import databinding.ListPanelBinding

/** MenuActivity's binding is a ListPanelBinding; its version line is what this code calls titleText. */
internal val ViewBinding.titleText: TextView get() = (this as ListPanelBinding).titleText
