/*
 * Shared type for content elements, exposing the raw "type" string that ElementType.fromTypeName
 * resolves.
 */
package app.content.elements

interface UiElement {
    val type: String?
}
