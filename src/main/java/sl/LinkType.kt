/*
 * Two link kinds, each matched to its server string by value.
 */
package sl

/** What a stories page link is; value is the page's link_type as the server sends it. */
enum class LinkType(val value: String) {
    DEEPLINK("deeplink"),
    URL("url")
}
