/*
 * Wraps one nullable Long named available, serialized with Moshi and passable as a Parcelable.
 */
package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Bonus(
	val available: Long?
) : Parcelable
