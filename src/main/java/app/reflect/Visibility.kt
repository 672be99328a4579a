/*
 * Lists the four visibility levels that a callable can report.
 */
package app.reflect

public enum class KVisibility {

    PUBLIC,


    PROTECTED,


    INTERNAL,


    PRIVATE,

}
