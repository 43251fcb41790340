/*
 * Holds a required Long region and six nullable strings, among them email and names, for Moshi
 * JSON and Parcelable transfer.
 */
package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AuthorizationSocialRequest(
	val appInstallationId: String?,
	val birthday: String?,
	val email: String?,
	val firstName: String?,
	val lastName: String?,
	val region: Long,
	val userId: String?
) : Parcelable
