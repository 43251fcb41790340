package vkmodel

/**
 * The VK user's name, as users.get returns it.
 */
data class VkUser(val firstName: String, val lastName: String)
