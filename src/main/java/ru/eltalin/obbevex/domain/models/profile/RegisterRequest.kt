/*
 * Registration body with required name, password, region and two Boolean flags, and nullable
 * appInstallationId, email and phone, for Moshi and Parcelable.
 */
package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RegisterRequest(
	val appInstallationId: String?,
	val email: String?,
	val isAcceptLp: Boolean,
	val name: String,
	val password: String,
	val phone: String?,
	val region: Long,
	val retrievesSalesInfo: Boolean
) : Parcelable
