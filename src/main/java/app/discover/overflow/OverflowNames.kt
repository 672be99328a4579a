/*
 * Extension helpers that move a place category between its enterprise form, its application form,
 * a HomeSection and a PlaceViewModel by forwarding to mapper methods. Most nullable conversions
 * return null for a null input without calling the mapper, so an unset selection stays unset
 * across the chain.
 */
package app.discover.overflow

import app.flight.model.HomeSection
import app.mapper.TravelModeMapper
import app.mapper3.PlaceViewMapper
import app.place2.PlaceCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity
import place.category.mapping.PlaceCategoryMapper
import place.ui.PlaceViewModel

// The names the category overflow screen calls its helpers by.

fun PlaceCategoryMapper.toPlaceCategory(category: PlaceEnterpriseCategory): PlaceCategory = toApplicationCategory(category)

/** The stored selection, which may be unset. */
fun PlaceCategoryMapper.mapFromEnterprise(category: PlaceEnterpriseCategory?): PlaceCategory? =
    category?.let { toApplicationCategory(it) }

/**
 * A null category gives null without calling toPresentation.
 */
fun TravelModeMapper.toPresentationModel(category: PlaceCategory?): HomeSection? = category?.let { toPresentation(it) }

/**
 * A null section is not short-circuited here; it goes straight to toPlaceViewModel, which decides
 * the result.
 */
fun PlaceViewMapper.toPlaceCategoryModel(section: HomeSection?): PlaceViewModel? = toPlaceViewModel(section)

val DiscoverCategoryOverflowActivity.placeViewModelMapper: PlaceViewMapper get() = categoryInteractor

fun PlaceCategoryMapper.mapToEnterprise(category: PlaceCategory?): PlaceEnterpriseCategory? =
    category?.let { toEnterpriseCategory(it) }

fun TravelModeMapper.toApplicationModel(section: HomeSection?): PlaceCategory? = section?.let { toApplication(it) }
