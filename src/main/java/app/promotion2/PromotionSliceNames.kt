package app.promotion2

/* Names other screens use for the promotion slice classes (the slices' names before renaming). */
typealias PromotionSliceListItem = PromotionSliceListItemViewModel
typealias PromotionSliceType = SliceType
typealias SearchBarAction = SearchBarSlice.SearchAction
