/*
 * Empty abstract supertype that lets palettes such as LegacyColors be stored as BaseColors.
 */
package theming

abstract class BaseColors {

}
