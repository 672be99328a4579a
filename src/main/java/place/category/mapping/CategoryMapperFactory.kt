package place.category.mapping

import javax.inject.Inject

/**
 * Has no members. It exists only so it can be injected through the empty constructor.
 */
class CategoryMapperFactory @Inject constructor()

/** Application category to enterprise category, as [PlaceCategoryMapper.toEnterpriseCategory]. */
fun CategoryMapperFactory.fromAppModel(category: app.place2.PlaceCategory) =
    PlaceCategoryMapper(this).toEnterpriseCategory(category)
