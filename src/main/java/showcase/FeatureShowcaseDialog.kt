package showcase

/** The feature showcase ("MelroRen") shown once after an update. */
typealias FeatureShowcaseDialog = app.feature.showcase.MelroRenDialogFragment
