/*
 * Marker type for the payloads a Suggestion can carry; it requires only that they be Parcelable.
 */
package com.ixsatix.travel.data.mytrips.gaps

import android.os.Parcelable

interface GenericSuggestionData : Parcelable
