/*
 * Plain view holder that wraps an inflated index button row and adds no state of its own.
 */
package app.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
