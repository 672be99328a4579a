package app.adapter

/** A holder that BaseListAdapter binds with its row's item (the timeline's BaseCardViewHolder). */
typealias BindableViewHolder<T> = ItemBinder<T>
