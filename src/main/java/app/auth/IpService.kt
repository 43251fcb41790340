/*
 * Declares the Retrofit call that fetches the device's IP address.
 */
package app.auth

import retrofit2.Call
import retrofit2.http.GET

import ru.eltalin.obbevex.domain.models.device_ip.DeviceIp

interface IpService {
    @GET("get_ip/")
    fun getIp(): Call<DeviceIp>
}
