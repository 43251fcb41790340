/*
 * The lower-case constant names are the values themselves, so renaming a constant stops it
 * matching the link_type the server sends.
 */
package links

/** What the link of a push message opens; the server sends the constant's name as link_type. */
enum class PushLinkType {
    detail, models, section, press, rateApp, url, review
}
