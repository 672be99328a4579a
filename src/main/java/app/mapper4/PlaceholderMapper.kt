/*
 * An injectable class with no body, members or constructor parameters.
 */
package app.mapper4

import javax.inject.Inject

public class PlaceholderMapper @Inject constructor()
