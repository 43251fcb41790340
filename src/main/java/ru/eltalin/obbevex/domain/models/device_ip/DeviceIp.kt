package ru.eltalin.obbevex.domain.models.device_ip

import yc.JsonClass

/**
 * Both fields are nullable, so a response lacking either still parses.
 */
@JsonClass(generateAdapter = true)
data class DeviceIp(
	val ip: String?,
	val date_server: String?
)
