package app.pritetro.mapping

import javax.inject.Inject

/**
 * Has no members; the banner fields are mapped inline in PriteTroMapper.
 */
class BannerMapper @Inject constructor()
