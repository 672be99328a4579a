/*
 * Converts a promotion response into a PromotionEnterpriseModel. map delegates to a private
 * extension, which checks the top-level identifiers and hands each raw UiElement to parseElement.
 * parseElement switches on the element's type string, casts the element to the matching class and
 * builds the model element. It calls itself again for the children of grids, tab bar pages and
 * vertical stacks. Each element yields either a model element or null, and mapNotNull drops the
 * nulls, so a bad element removes only itself from its parent list.
 */
package app.promotions

import color.toColorInt
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper
import app.content.elements.AlertElement
import app.content.elements.BannerElement
import app.content.elements.ButtonElement
import app.content.elements.ElementType
import app.content.elements.GridElement
import app.content.elements.HeaderElement
import app.content.elements.IconElement
import app.content.elements.ImageElement
import app.content.elements.ListElement
import app.content.elements.ParagraphElement
import app.content.elements.PromotionResponse
import app.content.elements.RadialRatingElement
import app.content.elements.ScaleRatingElement
import app.content.elements.SearchBarElement
import app.content.elements.SpacingElement
import app.content.elements.TabBarElement
import app.content.elements.TagElement
import app.content.elements.TitleElement
import app.content.elements.UiElement
import app.content.elements.VerticalStackElement

/**
 * Holds no fields, so one instance can map any number of responses.
 */
class PromotionMapper @Inject constructor(): Mapper<PromotionResponse, PromotionEnterpriseModel> {
    override fun map(remoteModel: PromotionResponse): PromotionEnterpriseModel {
        return remoteModel.toPromotionModel()
    }

    /**
     * The three requireNotNull checks run outside parseElement's try, so a missing templateId,
     * contentId or analyticsTitle throws IllegalArgumentException out of map instead of being
     * skipped. backgroundColor is not required and keeps whatever toColorInt yields, and a null
     * element list becomes an empty one.
     */
    private fun PromotionResponse.toPromotionModel(): PromotionEnterpriseModel {
        return PromotionEnterpriseModel(
            templateId = requireNotNull(this.templateId),
            contentId = requireNotNull(this.contentId),
            backgroundColor = this.backgroundColor.toColorInt(),
            analyticsTitle = requireNotNull(this.analyticsTitle),
            elements = elements.orEmpty().mapNotNull(::parseElement),
        )
    }

    /**
     * Wraps the parsing of each [PromotionEnterpriseModel.Element] in a context that throws
     * an [IllegalArgumentException] if any values are missing. This context is caught here,
     * returning `null` instead - which ensures that each failed parse doesn't halt
     * the mapping of the other elements.
     */
    private fun parseElement(element: UiElement): PromotionEnterpriseModel.Element? = try {
        // A missing type reaches the null branch, and the element is dropped. Each branch casts to
        // the class its type names; if the object has another class, the ClassCastException is
        // caught below and the element is dropped as well.
        when (element.type?.let { ElementType.fromValue(it) }) {
            // Header has no required field, so it is built even when every value is null.
            ElementType.Header -> (element as HeaderElement).run {
                PromotionEnterpriseModel.Element.Header(
                    imageUrl = iconImageUrl,
                    labelText = labelText,
                    labelColor = labelTextColor.toColorInt()
                )
            }
            // Only text is required. An alignment other than center, left or right gives null,
            // while an unknown or absent dataTypeOverride falls back to String.
            ElementType.Paragraph -> (element as ParagraphElement).run {
                PromotionEnterpriseModel.Element.Paragraph(
                    text = requireNotNull(text),
                    fontColor = textColor.toColorInt(),
                    fontSize = textSize,
                    textAlignment = when (alignment) {
                        "center" -> PromotionEnterpriseModel.Element.Paragraph.Alignment.Center
                        "left" -> PromotionEnterpriseModel.Element.Paragraph.Alignment.Left
                        "right" -> PromotionEnterpriseModel.Element.Paragraph.Alignment.Right
                        else -> null
                    },
                    dataType = when (dataTypeOverride) {
                        "date" -> PromotionEnterpriseModel.Element.Paragraph.DataType.Date
                        "int" -> PromotionEnterpriseModel.Element.Paragraph.DataType.Int
                        else -> PromotionEnterpriseModel.Element.Paragraph.DataType.String
                    },
                )
            }
            // A null listItems array drops the whole list. A single item missing its title or
            // subtitle is only skipped, and the other items are kept; image and deeplink may be
            // null.
            ElementType.List -> (element as ListElement).run {
                PromotionEnterpriseModel.Element.PromotionList(
                    listItems = requireNotNull(listItems)
                        .mapNotNull {
                            val title = it?.title ?: return@mapNotNull null
                            val subtitle = it.subtitle ?: return@mapNotNull null
                            PromotionEnterpriseModel.Element.PromotionList.ListItem(
                                title = title,
                                subtitle = subtitle,
                                imageUrl = it.image,
                                deepLink = it.deeplink
                            )
                        }
                )
            }
            // Any titleType other than h2 or h3, including null, renders as H1.
            ElementType.Title -> (element as TitleElement).run {
                PromotionEnterpriseModel.Element.Title(
                    text = requireNotNull(title),
                    titleType = when (titleType) {
                        "h2" -> PromotionEnterpriseModel.Element.Title.TitleType.H2
                        "h3" -> PromotionEnterpriseModel.Element.Title.TitleType.H3
                        else -> PromotionEnterpriseModel.Element.Title.TitleType.H1
                    }
                )
            }
            // columns falls back to the raw child count, taken before the children are parsed. For
            // example, five children with no maximumColumns give five columns, even if one child
            // fails and four remain.
            ElementType.Grid -> (element as GridElement).run {
                val gridElements = elements.orEmpty()
                PromotionEnterpriseModel.Element.Grid(
                    columns = maximumColumns ?: gridElements.size,
                    elements = gridElements.mapNotNull(::parseElement),
                )
            }
            // Here return null leaves parseElement itself, because run is inline. A null tint or a
            // null pages list drops the tab bar. A page without a title throws, which also drops
            // the whole tab bar, while failing page items are only removed from their own page.
            ElementType.TabBar -> (element as TabBarElement).run {
                PromotionEnterpriseModel.Element.TabBar(
                    tintColor = tintColor.toColorInt() ?: return null,
                    pages = pages?.map {
                        PromotionEnterpriseModel.Element.TabBar.Page(
                            title = it?.title ?: throw IllegalArgumentException(),
                            elements = it?.pageItems.orEmpty().mapNotNull { item -> item?.let { parseElement(it) } },
                        )
                    } ?: return null
                )
            }
            // imageUrl is required. widthPercentage is kept only within 0 to 100 inclusive, so 150
            // or -5 become null rather than failing the element.
            ElementType.Image -> (element as ImageElement).run {
                PromotionEnterpriseModel.Element.Image(
                    imageUrl = imageUrl ?: throw IllegalArgumentException(),
                    alignment = when (alignment) {
                        "center" -> PromotionEnterpriseModel.Element.Image.Alignment.Center
                        "left" -> PromotionEnterpriseModel.Element.Image.Alignment.Left
                        "right" -> PromotionEnterpriseModel.Element.Image.Alignment.Right
                        else -> null
                    },
                    widthPercentage = widthPercentage?.takeIf { it in 0..100 },
                )
            }
            // Divider carries no data, so the element is neither cast nor read.
            ElementType.Divider -> PromotionEnterpriseModel.Element.Divider
            // A null banners list yields an empty Banners element rather than dropping it. Banners
            // missing a title or subtitle are skipped one by one.
            ElementType.Banners -> PromotionEnterpriseModel.Element.Banners(
                banners = (element as BannerElement).banners.orEmpty().mapNotNull {
                    PromotionEnterpriseModel.Element.Banners.Banner(
                        title = it?.title ?: return@mapNotNull null,
                        subtitle = it.subtitle ?: return@mapNotNull null,
                        imageUrl = it.imageUrl,
                        deepLink = it.deeplink,
                    )
                }
            )
            // Both color and a non-empty text are required; an empty string drops the tag just as
            // null does.
            ElementType.Tag -> (element as TagElement).run {
                PromotionEnterpriseModel.Element.Tag(
                    color = color.toColorInt() ?: return null,
                    text = text?.takeIf { !it.isNullOrEmpty() } ?: return null,
                )
            }
            // A stack that has no children, or whose children all fail, is dropped instead of
            // producing an empty VerticalStack.
            ElementType.VerticalStack -> (element as VerticalStackElement).run {
                val stackedElements = elements?.mapNotNull { parseElement(it) }
                if (stackedElements.isNullOrEmpty()) return null
                PromotionEnterpriseModel.Element.VerticalStack(stackedElements)
            }
            // A missing imageUrl throws, and the catch below turns that into a dropped icon.
            ElementType.Icon -> PromotionEnterpriseModel.Element.Icon(
                imageUrl = (element as IconElement).imageUrl ?: throw IllegalArgumentException("missing imageurl")
            )
            // Only the citizenship action is recognised. Any other value, or none, drops the
            // search bar, while text may stay null.
            ElementType.SearchBar -> (element as SearchBarElement).run {
                PromotionEnterpriseModel.Element.SearchBar(
                    text = this.text,
                    action = when (action) {
                        "citizenship" -> PromotionEnterpriseModel.Element.SearchBar.Action.Citizenship
                        else -> return null
                    }
                )
            }
            // The !! throws a NullPointerException when spacingMultiplier is absent, and the catch
            // turns that into a dropped element. The value is converted to Double for the model.
            ElementType.Spacing -> PromotionEnterpriseModel.Element.Spacing(
                multiplier = (element as SpacingElement).spacingMultiplier!!.toDouble()
            )
            // Only the info alert type is mapped, and any other type drops the alert. Missing text
            // throws, which also drops it.
            ElementType.Alert -> (element as AlertElement).run {
                PromotionEnterpriseModel.Element.Alert(
                    text = text ?: throw IllegalArgumentException(),
                    kind = when (alertType) {
                        "info" -> PromotionEnterpriseModel.Element.Alert.Kind.Info
                        else -> return null
                    }
                )
            }
            // title, colour and deeplink are all required; if any one is missing, the button is
            // dropped.
            ElementType.Button -> (element as ButtonElement).run {
                PromotionEnterpriseModel.Element.Button(
                    title = title ?: throw IllegalArgumentException(),
                    color = buttonColor.toColorInt() ?: throw IllegalArgumentException(),
                    deeplink = deeplink ?: throw IllegalArgumentException()
                )
            }
            // All four fields are required, and description supplies the model's text.
            ElementType.RadialRating -> (element as RadialRatingElement).run {
                PromotionEnterpriseModel.Element.RadialRating(
                    title = title ?: throw IllegalArgumentException(),
                    text = description ?: throw IllegalArgumentException(),
                    value = value ?: throw IllegalArgumentException(),
                    color = color.toColorInt() ?: throw IllegalArgumentException()
                )
            }
            // A null ratingScales list gives a ScaleRating with no scales. However, one null
            // scale, or one scale missing its range, category or either colour, drops the whole
            // element. An unknown fontStyle falls back to Normal.
            ElementType.ScaleRating -> (element as ScaleRatingElement).run {
                PromotionEnterpriseModel.Element.ScaleRating(
                    scales = ratingScales?.map {
                        PromotionEnterpriseModel.Element.ScaleRating.Scale(
                            range = it?.range ?: throw IllegalArgumentException(),
                            category = it.category ?: throw IllegalArgumentException(),
                            colorStart = it.colorStart.toColorInt() ?: throw IllegalArgumentException(),
                            colorEnd = it.colorEnd.toColorInt() ?: throw IllegalArgumentException(),
                            fontStyle = when (it.fontStyle) {
                                "italic" -> PromotionEnterpriseModel.Element.ScaleRating.Scale.FontStyle.Italic
                                "bold" -> PromotionEnterpriseModel.Element.ScaleRating.Scale.FontStyle.Bold
                                else -> PromotionEnterpriseModel.Element.ScaleRating.Scale.FontStyle.Normal
                            }
                        )
                    } ?: emptyList()
                )
            }
            // Reached when the element has no type, which drops it.
            null -> null
        }
    }
    catch (e: Exception) { null }
}
