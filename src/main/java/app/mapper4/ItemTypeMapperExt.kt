package app.mapper4

import app.mapping2.ItemTypeMapper

/** ItemTypeMapper has no mapping for the item a handler passes here (ActionHandler passes none). */
internal fun ItemTypeMapper.unsupported(item: Any?): Nothing =
    throw IllegalArgumentException("Unsupported analytics item: $item")
