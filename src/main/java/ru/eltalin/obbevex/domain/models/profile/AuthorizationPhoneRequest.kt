/*
 * Holds a nullable confirmationCode, a required externalId, externalService and Long region, for
 * Moshi JSON and Parcelable transfer.
 */
package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AuthorizationPhoneRequest(
	val confirmationCode: String?,
	val externalId: String,
	val externalService: String,
	val region: Long
) : Parcelable
