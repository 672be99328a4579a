/*
 * Enumerates the slice kinds that slice models report through their type property.
 */
package app.promotion2

/**
 * For example, TitleSlice returns Title.
 */
enum class SliceType {
    Header,
    LocalImageHeader,
    Banner,
    PromotionList,
    Title,
    Paragraph,
    Image,
    Divider,
    TabBar,
    Space,
    MultiSelectionToggle,
    CarbonFootprint,
    Grid,
    VerticalStack,
    Icon,
    Tag,
    SearchBar,
    Alert,
    Button,
    RadialRating,
    ScaleRating
}
