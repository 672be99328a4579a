/*
 * Lists the content element kinds together with the string each one uses in a response's "type"
 * field. Lookups compare that string exactly, including case, so "tabbar" does not match TabBar.
 */
package app.content.elements

enum class ElementType(val typeName: String) {
    Banners("banners"),
    Divider("divider"),
    Header("header"),
    Image("image"),
    List("list"),
    Paragraph("paragraph"),
    TabBar("tabBar"),
    Title("title"),
    Grid("grid"),
    Tag("tag"),
    VerticalStack("verticalstack"),
    Icon("icon"),
    SearchBar("search"),
    Spacing("spacing"),
    Alert("alert"),
    Button("button"),
    RadialRating("ratingScaleRadial"),
    ScaleRating("ratingScaleLinear");

    companion object {
        /**
         * Scans all values in order and returns null when none matches; a null typeName never
         * matches, since every typeName is non-null.
         */
        fun fromTypeName(typeName: String?): ElementType? = values().find { it.typeName == typeName }

        /** The element type of a response's "type" value, or null when unknown. */
        fun fromValue(value: String): ElementType? = fromTypeName(value)
    }
}
