/*
 * Holds an IP string and a server-date string, both nullable.
 */
package ru.eltalin.obbevex.domain.models.device_ip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceIp(
	val ip: String?,
	val date_server: String?
)
