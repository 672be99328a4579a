package bindings

/** The trip detail screen's binding (built in TripDetailActivity.inflateBinding). */
typealias ActivityTripDetailBinding = binding.ActivityDetailTripBinding
