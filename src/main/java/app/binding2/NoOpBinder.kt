package app.binding2

import android.content.Context
import app.binding.RootViewBinding

/** Row whose layout is all there is (the shadow): nothing to bind. */
class NoOpBinder(val binding: RootViewBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {}
}
