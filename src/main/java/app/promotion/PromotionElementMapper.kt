/*
 * Turns one promotion element from the server model into an ordered list of slice view models.
 * Most visible slices are wrapped in SpaceSlice entries whose multipliers set the gap above and
 * below them. Container elements (vertical stack, tab bar, grid) map each child through a mapper
 * object's viewModelMapper and flatten the children's lists into the container slice. Paragraphs
 * use paragraphMapper.context for locale-aware number formatting and for date formatting. The
 * screen title, content id and template id only feed the tab bar's timeline events and are
 * otherwise passed down to nested calls.
 */
package app.promotion

import app.extensions.getLocale
import app.icons.DateFormats
import app.promotion2.PromotionSliceAlertViewModel as PromotionSliceAlert
import app.promotion2.PromotionSliceBannerViewModel as PromotionSliceBanner
import app.promotion2.PromotionSliceButtonViewModel as PromotionSliceButton
import app.promotion2.PromotionSliceDivider
import app.promotion2.PromotionSliceGridViewModel as PromotionSliceGrid
import app.promotion2.PromotionSliceHeaderViewModel as PromotionSliceHeader
import app.promotion2.PromotionSliceIconViewModel as PromotionSliceIcon
import app.promotion2.PromotionSliceImageViewModel as PromotionSliceImage
import app.promotion2.PromotionSliceListItemViewModel as PromotionSliceListItem
import app.promotion2.PromotionSliceModel
import app.promotion2.PromotionSliceParagraphViewModel as PromotionSliceParagraph
import app.promotion2.RadialRatingSlice
import app.promotion2.ScaleRatingSlice
import app.promotion2.SearchBarSlice
import app.promotion2.SpaceSlice
import app.promotion2.TabBarSlice
import app.promotion2.TagSlice
import app.promotion2.TitleSlice
import app.promotion2.VerticalStackSlice
import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import java.text.NumberFormat
import javax.inject.Inject
import logging.Logger
import org.joda.time.format.DateTimeFormat

/**
 * Mapper utility allowing to convert an element of type [PromotionEnterpriseModel.Element]
 * into one or more [PromotionSliceModel] elements.
 */
class PromotionElementMapper @Inject constructor(
    val headerMapper: HeaderMapper,
    val titleMapper: TitleMapper,
    val paragraphMapper: PromotionContextHolder,
    val imageMapper: ImageMapper,
    val dividerMapper: DividerMapper,
    val tabBarMapper: TabBarMapper,
    val promotionListMapper: PromotionListMapper,
    val tagMapper: TagMapper,
    val bannersMapper: BannersMapper,
    val iconMapper: IconMapper,
    val searchBarMapper: SearchBarMapper,
    val alertMapper: AlertMapper,
    val spacingMapper: SpacingMapper,
    val buttonMapper: ButtonMapper,
    val radialRatingMapper: RadialRatingMapper,
    val scaleRatingMapper: StyleSpanFactory
) {

    /**
     * Built with this instance so the Grid branch can map its children through
     * gridMapper.viewModelMapper; the vertical stack mapper below is built the same way for the
     * VerticalStack branch.
     */
    val gridMapper = GridMapper(this)
    val verticalStackMapper = VerticalStackMapper(this)

    /**
     * The when is an expression with no else branch, so every Element subtype must have a branch
     * here. The result keeps the order in which the slices appear, spacers included, and a
     * container's children come out in the order of its elements list.
     */
    fun mapElement(
        element: PromotionEnterpriseModel.Element,
        screenTitle: String,
        contentId: String,
        templateId: String
    ): List<PromotionSliceModel> = when (element) {
        is PromotionEnterpriseModel.Element.ScaleRating -> listOf(
            ScaleRatingSlice(
                element.scales.map { scale ->
                    ScaleRatingSlice.ScaleRatingRange(
                        StyleSpanFactory.createSpannable(scale.range, scale.fontStyle),
                        StyleSpanFactory.createSpannable(scale.category, scale.fontStyle),
                        scale.colorStart,
                        scale.colorEnd
                    )
                }
            ),
            SpaceSlice(1.0)
        )

        is PromotionEnterpriseModel.Element.RadialRating -> listOf(
            SpaceSlice(1.5),
            RadialRatingSlice(element.title, element.text, element.value, element.color),
            SpaceSlice(1.5)
        )

        is PromotionEnterpriseModel.Element.Button -> listOf(
            SpaceSlice(2.5),
            PromotionSliceButton(element.title, element.color, element.deeplink),
            SpaceSlice(2.5)
        )

        is PromotionEnterpriseModel.Element.Spacing -> listOf(
            SpaceSlice(element.multiplier)
        )

        is PromotionEnterpriseModel.Element.VerticalStack -> listOf(
            VerticalStackSlice(
                element.elements.map { child ->
                    verticalStackMapper.viewModelMapper.mapElement(child, screenTitle, contentId, templateId)
                }.flatten()
            )
        )

        is PromotionEnterpriseModel.Element.Banners -> listOf<PromotionSliceModel>(SpaceSlice(2.5)) +
            element.banners.map { banner ->
                val property = System.getProperty("line.separator")
                // Both fields keep the raw server text unless a line separator is available, in
                // which case the escaped forms are replaced.
                var title = banner.title
                var subtitle = banner.subtitle
                // Turn escaped "\n" sequences into real line breaks
                if (property != null) {
                    // The pattern is the two characters backslash and n, not a newline, so
                    // "Save\nnow" as sent becomes "Save", then the platform separator, then "now".
                    title = banner.title.replace("\\n", property)
                    subtitle = banner.subtitle.replace("\\n", property)
                }
                // Each banner contributes itself plus a trailing SpaceSlice(2.0), so two banners
                // flatten to four slices after the leading spacer, five in total.
                listOf(
                    PromotionSliceBanner(title, subtitle, banner.imageUrl, banner.deepLink),
                    SpaceSlice(2.0)
                )
            }.flatten()

        is PromotionEnterpriseModel.Element.PromotionList -> listOf<PromotionSliceModel>(SpaceSlice(2.0)) +
            element.listItems.mapIndexed { index, item ->
                PromotionSliceListItem(
                    item.title,
                    item.subtitle,
                    item.imageUrl,
                    item.deepLink,
                    element.listItems.size - 1 == index
                )
            }

        is PromotionEnterpriseModel.Element.Alert -> when (element.kind) {
            // Info is the only Kind handled, and it yields a bare alert with no spacing; because
            // the inner when is also an expression, any new Kind needs its own branch.
            PromotionEnterpriseModel.Element.Alert.Kind.Info -> listOf(
                PromotionSliceAlert(element.text)
            )
        }

        is PromotionEnterpriseModel.Element.SearchBar -> when (element.action) {
            // Citizenship is the only action handled, and it is carried over one-to-one into the
            // slice's own SearchAction.
            PromotionEnterpriseModel.Element.SearchBar.Action.Citizenship -> listOf(
                SearchBarSlice(element.text, SearchBarSlice.SearchAction.Citizenship)
            )
        }

        is PromotionEnterpriseModel.Element.Icon -> listOf(
            SpaceSlice(1.0),
            PromotionSliceIcon(element.imageUrl),
            SpaceSlice(0.5)
        )

        is PromotionEnterpriseModel.Element.TabBar -> {
            // tabBarMapper is a shared injected instance, and each TabBar element sets its
            // viewModelMapper to this mapper again before the pages are mapped.
            val pageHolder = tabBarMapper
            // This assignment must come before the page loop; if viewModelMapper were null there,
            // the safe call below would give an empty list, and every page would render with no
            // slices.
            pageHolder.viewModelMapper = this
            listOf(
                TabBarSlice(
                    element.tintColor,
                    element.pages.map { page ->
                        val slices = page.elements.map { child ->
                            pageHolder.viewModelMapper?.mapElement(child, screenTitle, contentId, templateId)
                                ?: emptyList()
                        }.flatten()
                        // Each page gets two TimelineEvent.Promotion.TabPage values built from
                        // identical arguments (screen title, page title, template id, content id);
                        // the 0 passed after the page list is the tab bar's initial index.
                        TabBarSlice.TabPage(
                            page.title,
                            slices,
                            TimelineEvent.Promotion.TabPage(screenTitle, page.title, templateId, contentId),
                            TimelineEvent.Promotion.TabPage(screenTitle, page.title, templateId, contentId)
                        )
                    },
                    0
                )
            )
        }

        is PromotionEnterpriseModel.Element.Divider -> listOf(
            SpaceSlice(1.0),
            PromotionSliceDivider(),
            SpaceSlice(1.0)
        )

        is PromotionEnterpriseModel.Element.Image -> {
            // A missing alignment stays null instead of taking a default, and the three server
            // values map one-to-one onto the slice's ImageAlignment.
            val alignment = when (element.alignment) {
                null -> null
                PromotionEnterpriseModel.Element.Image.Alignment.Center -> PromotionSliceImage.ImageAlignment.Center
                PromotionEnterpriseModel.Element.Image.Alignment.Left -> PromotionSliceImage.ImageAlignment.Left
                PromotionEnterpriseModel.Element.Image.Alignment.Right -> PromotionSliceImage.ImageAlignment.Right
            }
            listOf(
                SpaceSlice(1.0),
                PromotionSliceImage(element.imageUrl, alignment, element.widthPercentage),
                SpaceSlice(1.0)
            )
        }

        is PromotionEnterpriseModel.Element.Paragraph -> {
            // text is only replaced when formatting succeeds, so any unparsable input is shown
            // exactly as the server sent it.
            var text = element.text
            when (element.dataType) {
                // A missing data type is treated like String, and the text is left untouched.
                null, PromotionEnterpriseModel.Element.Paragraph.DataType.String -> Unit
                PromotionEnterpriseModel.Element.Paragraph.DataType.Int -> {
                    // The locale comes from paragraphMapper.context, so digit grouping follows the
                    // device setting; for example, "12345" with an English locale becomes
                    // "12,345".
                    val locale = paragraphMapper.context.getLocale()
                    // Non-integer text, such as "12.5" or a value beyond Int range, gives null
                    // here, and the raw text is kept.
                    val number = text.toIntOrNull()
                    if (number != null) {
                        text = NumberFormat.getNumberInstance(locale).format(number)
                    }
                }
                PromotionEnterpriseModel.Element.Paragraph.DataType.Date -> {
                    // The text must match the year-month-day pattern with dashes; it is parsed as
                    // a LocalDate and then reformatted for display through DateFormats with the
                    // same context.
                    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                    try {
                        val date = formatter.parseLocalDate(text)
                        text = DateFormats.formatDate(paragraphMapper.context, date)
                    } catch (e: Exception) {
                        // A parse failure is logged but not rethrown, so one bad date does not
                        // stop the rest of the page from being mapped.
                        Logger.error(e)
                    }
                }
            }
            // Horizontal alignment passed on as a numeric code
            val alignment = when (element.textAlignment) {
                // A missing alignment is passed on as null rather than as one of the numeric
                // codes.
                null -> null
                PromotionEnterpriseModel.Element.Paragraph.Alignment.Center -> 1
                PromotionEnterpriseModel.Element.Paragraph.Alignment.Left -> 3
                PromotionEnterpriseModel.Element.Paragraph.Alignment.Right -> 5
            }
            // Paragraphs get 1.0 of spacing on both sides, whatever their data type.
            listOf(
                SpaceSlice(1.0),
                PromotionSliceParagraph(text, element.fontColor, element.fontSize, alignment),
                SpaceSlice(1.0)
            )
        }

        is PromotionEnterpriseModel.Element.Title -> when (element.titleType) {
            // The heading level picks both font size and spacing: H1 uses 20f with 3.5 above and
            // 1.5 below, H2 uses 18f with 1.0 on each side, and H3 uses 16f with 0.5 on each side.
            PromotionEnterpriseModel.Element.Title.TitleType.H1 ->
                listOf(SpaceSlice(3.5), TitleSlice(element.text, 20f), SpaceSlice(1.5))
            PromotionEnterpriseModel.Element.Title.TitleType.H2 ->
                listOf(SpaceSlice(1.0), TitleSlice(element.text, 18f), SpaceSlice(1.0))
            PromotionEnterpriseModel.Element.Title.TitleType.H3 ->
                listOf(SpaceSlice(0.5), TitleSlice(element.text, 16f), SpaceSlice(0.5))
        }

        is PromotionEnterpriseModel.Element.Header -> listOf(
            PromotionSliceHeader(element.imageUrl, element.labelText, element.labelColor)
        )

        is PromotionEnterpriseModel.Element.Grid -> listOf(
            SpaceSlice(2.0),
            PromotionSliceGrid(
                element.columns,
                element.elements.map { child ->
                    gridMapper.viewModelMapper.mapElement(child, screenTitle, contentId, templateId)
                }.flatten()
            ),
            SpaceSlice(1.0)
        )

        is PromotionEnterpriseModel.Element.Tag -> listOf(
            SpaceSlice(1.0),
            TagSlice(element.text, element.color),
            SpaceSlice(1.5)
        )
    }
}
