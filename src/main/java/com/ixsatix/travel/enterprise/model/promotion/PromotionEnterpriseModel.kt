/*
 * Describes a promotion screen as immutable data. The top-level model holds template and content
 * identifiers, an optional background color, an analytics title and an ordered list of elements.
 * Each element is one subtype of the sealed Element hierarchy. Grid, VerticalStack and TabBar
 * pages hold their own element lists, so content forms a tree of any depth. Data classes supply
 * value equality, copy and toString, and there is no other logic.
 */
package com.ixsatix.travel.enterprise.model.promotion

data class PromotionEnterpriseModel(
    val templateId: String,
    val contentId: String,
    val backgroundColor: Int?,
    val analyticsTitle: String,
    val elements: List<Element>
) {

    /**
     * Sealed, so all subtypes are declared here; a when expression over Element that covers every
     * subtype stops compiling once a new subtype is added.
     */
    sealed class Element {

        /**
         * A singleton object with no fields, so every divider is the same instance.
         */
        object Divider : Element()

        data class Header(
            val imageUrl: String?,
            val labelText: String?,
            val labelColor: Int?
        ) : Element()

        data class Image(
            val imageUrl: String,
            val alignment: Alignment?,
            val widthPercentage: Int?
        ) : Element() {

            /**
             * A separate type from Paragraph.Alignment despite identical constants, so one cannot
             * be passed where the other is expected.
             */
            enum class Alignment { Center, Left, Right }
        }

        data class Paragraph(
            val text: String,
            val fontColor: Int?,
            val fontSize: Int?,
            val textAlignment: Alignment?,
            val dataType: DataType?
        ) : Element() {

            enum class Alignment { Center, Left, Right }
            enum class DataType { String, Int, Date }
        }

        data class Title(
            val text: String,
            val titleType: TitleType
        ) : Element() {

            enum class TitleType { H1, H2, H3 }
        }

        data class Alert(
            val text: String,
            val kind: Kind
        ) : Element() {

            /**
             * Info is the only kind, so a when over Kind has a single branch.
             */
            enum class Kind { Info }
        }

        data class Icon(val imageUrl: String) : Element()

        data class Button(
            val title: String,
            val color: Int,
            val deeplink: String
        ) : Element()

        data class Spacing(val multiplier: Double) : Element()


        /**
         * Children are full Elements, so grids can nest; columns is not checked, and zero or
         * negative values are stored as given.
         */
        data class Grid(
            val columns: Int,
            val elements: List<Element>
        ) : Element()

        data class Banners(
            val banners: List<Banner>
        ) : Element() {
            data class Banner(
                val title: String,
                val subtitle: String,
                val imageUrl: String?,
                val deepLink: String?
            )
        }

        data class RadialRating(
            val title: String,
            val text: String,
            val value: String,
            val color: Int
        ) : Element()

        data class SearchBar(
            val text: String?,
            val action: Action
        ) : Element() {

            enum class Action {
                Citizenship
            }
        }

        data class TabBar(
            val tintColor: Int,
            val pages: List<Page>
        ) : Element() {

            /**
             * Each page owns its own element list, which may itself contain further TabBars.
             */
            data class Page(
                val elements: List<Element>,
                val title: String
            )
        }

        data class Tag(
            val color: Int,
            val text: String
        ) : Element()

        data class ScaleRating(
            val scales: List<Scale>
        ) : Element() {

            data class Scale(
                val range: String,
                val category: String,
                val colorStart: Int,
                val colorEnd: Int,
                val fontStyle: FontStyle
            ) {

                enum class FontStyle { Normal, Italic, Bold }
            }
        }

        data class VerticalStack(
            val elements: List<Element>
        ) : Element()

        data class PromotionList(
            val listItems: List<ListItem>
        ) : Element() {

            /**
             * Same fields as Banners.Banner but a distinct type, with no conversion between the
             * two here.
             */
            data class ListItem(
                val title: String,
                val subtitle: String,
                val imageUrl: String?,
                val deepLink: String?
            )
        }
    }
}
