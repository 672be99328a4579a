package app.pritetro.mapping

import javax.inject.Inject

/**
 * Has no members; the sharing fields are mapped inline in PriteTroMapper.
 */
class SharingSuggestionMapper @Inject constructor() {
}
