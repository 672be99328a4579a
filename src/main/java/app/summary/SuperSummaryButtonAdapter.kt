/*
 * Binds the index button rows of an index summary card. Each row shows an underlined title and
 * carries its target page index in its tag. The shared click listener reads that tag to switch the
 * pager.
 */
package app.summary

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.emburse.allianz.travel.R
import summary.IndexSuperSummaryButton

internal class SuperSummaryButtonAdapter(private val buttons: List<IndexSuperSummaryButton>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Set this before rows are bound; rows bound while it is null get no click listener.
	 */
	var clickListener: View.OnClickListener? = null

	override fun getItemCount(): Int {
		return buttons.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
		val button = buttons[i]
		val tv = holder.itemView as TextView
		tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
		tv.text = button.title
		// The tag holds targetIndex, which click listeners read back as the pager page.
		tv.tag = button.targetIndex
		tv.setOnClickListener(clickListener)
	}

	override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
		return ButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_index_button_super_summaries, parent, false))
	}
}
