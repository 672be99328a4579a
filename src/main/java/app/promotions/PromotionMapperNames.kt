/*
 * Extension getters that give template-response element fields other names; each getter returns
 * its field unchanged. Being internal, they are visible only inside this module.
 */
package app.promotions

import app.content.elements.BannerElement
import app.content.elements.GridElement
import app.content.elements.HeaderElement
import app.content.elements.ListElement
import app.content.elements.ParagraphElement

/*
 * Names PromotionMapper reads the template response elements by; the
 * elements keep the names of their JSON fields.
 */
internal val HeaderElement.iconImageUrl get() = imageUrl
internal val HeaderElement.labelTextColor get() = labelColor
internal val ParagraphElement.textColor get() = fontColor
internal val ParagraphElement.textSize get() = fontSize
internal val ParagraphElement.alignment get() = textAlignment
internal val ParagraphElement.dataTypeOverride get() = dataType
internal val ListElement.Item.image get() = imageUrl
internal val ListElement.Item.deeplink get() = deepLink
internal val GridElement.maximumColumns get() = columns
/**
 * Returns the listItems value itself, so its items are not copied or filtered here.
 */
internal val BannerElement.banners get() = listItems
internal val BannerElement.Banner.deeplink get() = deepLink
