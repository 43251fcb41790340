/*
 * Runs the VK users.get method and parses the first entry of its response array into a VkUser.
 */
package vkrequest

import com.vk.api.sdk.requests.VKRequest
import org.json.JSONObject
import vkmodel.VkUser

/**
 * VK API users.get for the signed-in user, run with VK.execute.
 */
class VkUserRequest : VKRequest<VkUser>("users.get") {

    override fun parse(r: JSONObject): VkUser {
        val user = r.getJSONArray("response").getJSONObject(0)
        // optString yields an empty string, not an exception, when a name is missing.
        return VkUser(user.optString("first_name"), user.optString("last_name"))
    }
}
