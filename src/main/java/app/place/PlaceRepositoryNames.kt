package app.place

import app.config.AppConfigurationModel
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository

// Property-style names the place use cases read, over the repository's and the config's own names.

internal val PlaceRepository.placeCategoryList get() = getPlaceCategoryList()
internal val PlaceRepository.latestCustomCategories get() = getLatestCustomCategories()

/** "visible" is the config's showInDiscover flag (top destinations offered as a Discover tab). */
internal val AppConfigurationModel.Features.Feature.TopDestinations.visible get() = showInDiscover
