package menu.presenter

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import databinding.ListPanelBinding

/** MenuActivity's binding is a ListPanelBinding; its version line is what this code calls titleText. */
internal val ViewBinding.titleText: TextView get() = (this as ListPanelBinding).titleText

/** The legal section of the menu (ListPanelBinding.secondPanel), shown only when it has items. */
internal val ViewBinding.secondPanel: android.widget.LinearLayout get() = (this as ListPanelBinding).secondPanel
