/*
 * Menu link value with an icon URL and a label; punchout and url are both optional.
 */
package menu

data class MenuLinkApplicationModel(
  val iconUrl: String,
  val label: String,
  val punchout: String?,
  val url: String?
)
