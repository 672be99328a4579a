/*
 * Parses timestamps with a numeric zone offset into Joda DateTime values that keep that offset.
 * The required variant throws on bad text, while the optional one returns null for null or
 * unparseable input.
 */
package app.trip.convert

import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateTimeParser @Inject constructor() {

  fun parseRequiredDateTime(dateString: String): DateTime {
    return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
      .withOffsetParsed()
      .parseDateTime(dateString)
  }

  /**
   * Returns null both when the string is missing and when it does not match the pattern, so a
   * caller cannot tell these two cases apart.
   */
  fun parseOptionalDateTime(dateString: String?): DateTime? {
    if (dateString == null) {
      return null
    }

    return try {
      DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        .withOffsetParsed()
        .parseDateTime(dateString)
    } catch (e: IllegalArgumentException) {
      null
    }
  }
}
