package app.adapter

/** A view holder that shows one item of type [T]. */
interface ItemBinder<T> {
    fun bind(viewModel: T)
}
